/*
 * Holds one shared function value wrapping DefaultValueLambdas::generateDuplicateErrorValueType
 * with its matching function type from constants, built once when the class loads.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.DefaultValueLambdas;

public class $generateDuplicateError_valueType {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue(DefaultValueLambdas::generateDuplicateErrorValueType, ballerina.toml_0046parser._0.constants.function_types.$generateDuplicateError_valueType.functionType, null, true);
    private $generateDuplicateError_valueType() {}
}
