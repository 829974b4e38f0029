/*
 * Describes keyValue, which takes the parser state and a structure that is a map of JSON values
 * and returns a JSON map or an error. The descriptor is built once at class initialization.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.JsonMapOrErrorUnion;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class keyValue {
    public static FunctionType keyValueFunction;

    static {
        // structure is required and typed as a newly built, non-read-only map-of-JSON type,
        // matching the tempTable parameter of inlineTable.
        keyValueFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get()),
            new Parameter("structure", false, null, new BMapType(PredefinedTypes.TYPE_JSON, false))
        }, null, JsonMapOrErrorUnion.get(), 536870944L, "keyValue");
    }
}
