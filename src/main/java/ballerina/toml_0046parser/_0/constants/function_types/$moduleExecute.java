/*
 * Describes the type of the $moduleExecute function, which takes no parameters and returns the
 * ErrorOrNullUnion type.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.union_types.ErrorOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the Ballerina function type of {@code $moduleExecute}.
 */
public class $moduleExecute {
    /**
     * The module argument is null, as in the other module lifecycle types, rather than
     * ParserModule.parserModule.
     */
    public static FunctionType functionType = new BFunctionType(null, new Parameter[]{}, null,
                                               ErrorOrNullUnion.get(), 32L, "$moduleExecute");
}
