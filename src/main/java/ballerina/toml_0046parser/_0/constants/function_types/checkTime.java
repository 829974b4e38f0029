/*
 * Describes, as a Ballerina runtime function type, the parser module's checkTime function. It
 * takes five required parameters: the parser state, a string value, integer lower and upper
 * bounds, and a value name. It returns a parse error or nil. The descriptor is built once when the
 * class initializes and is read through the public static field.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.ParseErrorOrNullUnion;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class checkTime {
    public static FunctionType checkTimeFunction;

    static {
        // Each Parameter pairs false with a null default-function name, so none has a default. The
        // null after the array leaves no rest parameter, and the long is a flags value that every
        // descriptor in these files passes unchanged.
        checkTimeFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get()),
            new Parameter("value", false, null, PredefinedTypes.TYPE_STRING),
            new Parameter("lowerBound", false, null, PredefinedTypes.TYPE_INT),
            new Parameter("upperBound", false, null, PredefinedTypes.TYPE_INT),
            new Parameter("valueName", false, null, PredefinedTypes.TYPE_STRING)
        }, null,
        ParseErrorOrNullUnion.get(), 536870944L, "checkTime"
        );
    }
}
