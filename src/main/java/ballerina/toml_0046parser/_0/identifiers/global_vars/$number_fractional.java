/*
 * Holds one shared function value wrapping DefaultValueLambdas::numberFractional with its function
 * type from constants, built once when the class loads.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.DefaultValueLambdas;

public class $number_fractional {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue(DefaultValueLambdas::numberFractional, ballerina.toml_0046parser._0.constants.function_types.$number_fractional.functionType, null, true);
    private $number_fractional() {}
}
