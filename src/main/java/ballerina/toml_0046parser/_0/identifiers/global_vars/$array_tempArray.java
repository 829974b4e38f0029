/*
 * Holds one shared function value wrapping DefaultValueLambdas::arrayTempArray with its function
 * type from constants, built once at class load.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.DefaultValueLambdas;

public class $array_tempArray {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue(DefaultValueLambdas::arrayTempArray, ballerina.toml_0046parser._0.constants.function_types.$array_tempArray.functionType, null, true);
    private $array_tempArray() {}
}
