/*
 * Describes generateExpectError, which takes the parser state, the expected token kinds and a
 * beforeToken of the TOML token union, and returns a GrammarError. The descriptor is built once at
 * class initialization.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser._0.constants.type_ref_types.GrammarError;
import ballerina.toml_0046parser.constants.union_types.TokenKindUnion;
import ballerina.toml_0046parser.constants.union_types.TomlTokenUnion;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class generateExpectError {
    public static FunctionType generateExpectErrorFunction;

    static {
        // Unlike checkToken, expectedTokens here is required and typed with TokenKindUnion rather
        // than TokenKindUnionType. All three parameters must be supplied.
        generateExpectErrorFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get()),
            new Parameter("expectedTokens", false, null, TokenKindUnion.get()),
            new Parameter("beforeToken", false, null, TomlTokenUnion.get())
        }, null, GrammarError.get(), 536870944L, "generateExpectError"
        );
    }
}
