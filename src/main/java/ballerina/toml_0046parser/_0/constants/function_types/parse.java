/*
 * Function type for parse, which takes no parser state, unlike the descriptors beside it. It takes
 * an array of input line strings and a boolean for offset date-time parsing, and returns a JSON
 * map or an error.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.array_types.StringArrayType;
import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.JsonMapOrErrorUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class parse {
    public static FunctionType parseFunction;

    static {
        // The input-line type is read from the static field StringArrayType.type rather than from
        // a get() call. Both parameters are required.
        parseFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("inputLines", false, null, StringArrayType.type),
            new Parameter("parseOffsetDateTime", false, null, PredefinedTypes.TYPE_BOOLEAN)
        }, null, JsonMapOrErrorUnion.get(), 536870944L, "parse");
    }
}
