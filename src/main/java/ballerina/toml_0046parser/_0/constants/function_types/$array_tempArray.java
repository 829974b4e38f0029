/*
 * Describes a no-argument parser-module function that returns a json array; the array function
 * type names it as the default source for its optional tempArray parameter.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.array_types.JsonArrayType;
import ballerina.toml_0046parser.constants.modules.ParserModule;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the Ballerina function type of {@code $array_tempArray}.
 */
public class $array_tempArray {
    /**
     * Returns the same JsonArrayType.type instance that array declares for tempArray, so the
     * default and the parameter types match.
     */
    public static FunctionType functionType = new BFunctionType(ParserModule.parserModule, new Parameter[]{}, null,
                                               JsonArrayType.type, 32L, "$array_tempArray");
}
