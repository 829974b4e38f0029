/*
 * Builds the runtime function type for checkToken. It takes the parser state plus two parameters
 * that have defaults, the expected token kinds and a custom message, and returns a parse error or
 * nil. It is created once in the static initializer and exposed through a public static field.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.ParseErrorOrNullUnion;
import ballerina.toml_0046parser.constants.union_types.TokenKindUnionType;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class checkToken {
    public static FunctionType checkTokenFunction;

    static {
        // The two trailing parameters are flagged true, and the quoted strings name the functions
        // that supply their defaults when a caller leaves them out.
        checkTokenFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get()),
            new Parameter("expectedTokens", true, "$checkToken_expectedTokens", TokenKindUnionType.get()),
            new Parameter("customMessage", true, "$checkToken_customMessage", PredefinedTypes.TYPE_STRING)
        }, null,
        ParseErrorOrNullUnion.get(), 536870944L, "checkToken"
        );
    }
}
