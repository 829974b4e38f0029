/*
 * Holds one shared function value wrapping DefaultValueLambdas::standardTableKeyName with its
 * function type from constants, built once when the class loads.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.DefaultValueLambdas;

public class $standardTable_keyName {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue(DefaultValueLambdas::standardTableKeyName, ballerina.toml_0046parser._0.constants.function_types.$standardTable_keyName.functionType, null, true);
    private $standardTable_keyName() {}
}
