/*
 * Describes the type of the parser-module function $lambda$_0, which takes two required
 * parameters, a string message and a token of the TomlTokenUnion type, and returns a string.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.TomlTokenUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the Ballerina function type of {@code $lambda$_0}.
 */
public class $lambda$_0 {
    /**
     * The order of the parameter array is the order of the positional arguments; its flags value,
     * 536870944L, matches the function types that have parameters, not the 32L used for the
     * no-argument ones.
     */
    public static FunctionType functionType = new BFunctionType(ParserModule.parserModule, new Parameter[]{new Parameter("message", false, null, PredefinedTypes.TYPE_STRING), new Parameter("token", false, null, TomlTokenUnion.get())}, null,
                                               PredefinedTypes.TYPE_STRING, 536870944L, "$lambda$_0");
}
