/*
 * Describes the type of the parser-module function arrayValue, which takes a required ParserState
 * and an optional json array tempArray, and returns the ArrayOrErrorUnion type.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.array_types.JsonArrayType;
import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.ArrayOrErrorUnion;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the Ballerina function type of {@code arrayValue}.
 */
public class arrayValue {
    /**
     * tempArray is defaultable through the name "$arrayValue_tempArray", and it shares
     * JsonArrayType.type with that function's return type. It has the same shape as the array type
     * but a different default.
     */
    public static FunctionType functionType = new BFunctionType(ParserModule.parserModule, new Parameter[]{new Parameter("state", false, null, ParserState.get()), new Parameter("tempArray", true, "$arrayValue_tempArray", JsonArrayType.type)}, null,
                                               ArrayOrErrorUnion.get(), 536870944L, "arrayValue");
}
