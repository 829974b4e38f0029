/*
 * Describes the type of the parser-module function $inlineTable_isStart, which takes no arguments
 * and returns a boolean.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the Ballerina function type of {@code $inlineTable_isStart}.
 */
public class $inlineTable_isStart {
    /**
     * Uses the shared predefined boolean type, as $number_fractional and $time_datePrefixed do,
     * with the same module and flags.
     */
    public static FunctionType functionType = new BFunctionType(ParserModule.parserModule, new Parameter[]{}, null,
                                               PredefinedTypes.TYPE_BOOLEAN, 32L, "$inlineTable_isStart");
}
