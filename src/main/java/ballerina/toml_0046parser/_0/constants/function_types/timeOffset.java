/*
 * Function type for timeOffset, which takes the parser state, a previous string value and a
 * datePrefixed boolean, all required, and returns JSON or a parsing error.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.JsonOrParsingErrorUnion;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class timeOffset {
    public static FunctionType timeOffsetFunction;

    static {
        // No parameter has a default, so all three must be passed. The null rest type and the
        // flags value are the same as in the other descriptors.
        timeOffsetFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get()),
            new Parameter("prevValue", false, null, PredefinedTypes.TYPE_STRING),
            new Parameter("datePrefixed", false, null, PredefinedTypes.TYPE_BOOLEAN)
        }, null, JsonOrParsingErrorUnion.get(), 536870944L, "timeOffset");
    }
}
