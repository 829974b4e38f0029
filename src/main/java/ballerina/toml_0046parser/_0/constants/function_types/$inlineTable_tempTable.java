/*
 * Describes the type of the no-argument parser-module function $inlineTable_tempTable, which
 * returns a map whose values are json.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

/**
 * Holds the Ballerina function type of {@code $inlineTable_tempTable}.
 */
public class $inlineTable_tempTable {
    /**
     * A new BMapType with json values is built here instead of a shared instance; its false
     * argument marks the map type as not read-only.
     */
    public static FunctionType functionType = new BFunctionType(ParserModule.parserModule, new Parameter[]{}, null,
                                               new BMapType(PredefinedTypes.TYPE_JSON, false), 32L, "$inlineTable_tempTable");
}
