/*
 * Holds the function type of dataValue: one required parser-state parameter and a result that is
 * JSON or a parsing error, built once at class initialization.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.JsonOrParsingErrorUnion;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class dataValue {
    public static FunctionType dataValueFunction;

    static {
        // The last argument is the function name the type carries, and the null before the return
        // type leaves it with no rest parameter.
        dataValueFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get())
        }, null, JsonOrParsingErrorUnion.get(), 536870944L, "dataValue");
    }
}
