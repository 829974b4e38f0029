/*
 * Describes verifyKey, which takes the parser state and a structure that may be a JSON map or nil,
 * and returns a parse error or nil.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.JsonMapOrNullUnion;
import ballerina.toml_0046parser.constants.union_types.ParseErrorOrNullUnion;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class verifyKey {
    public static FunctionType verifyKeyFunction;

    static {
        // structure is typed with JsonMapOrNullUnion rather than a new BMapType as in keyValue and
        // standardTable, so nil is an accepted argument.
        verifyKeyFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get()),
            new Parameter("structure", false, null, JsonMapOrNullUnion.get())
        }, null, ParseErrorOrNullUnion.get(), 536870944L, "verifyKey");
    }
}
