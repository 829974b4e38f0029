/*
 * Holds one shared function value wrapping DefaultValueLambdas::timeDatePrefixed with its function
 * type from constants, built once when the class loads.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.DefaultValueLambdas;

public class $time_datePrefixed {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue(DefaultValueLambdas::timeDatePrefixed, ballerina.toml_0046parser._0.constants.function_types.$time_datePrefixed.functionType, null, true);
    private $time_datePrefixed() {}
}
