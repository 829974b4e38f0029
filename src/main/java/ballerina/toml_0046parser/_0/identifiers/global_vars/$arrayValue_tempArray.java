/*
 * Holds one shared function value wrapping DefaultValueLambdas::arrayValueTempArray with its
 * function type from constants, built once when the class loads.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.DefaultValueLambdas;

public class $arrayValue_tempArray {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue(DefaultValueLambdas::arrayValueTempArray, ballerina.toml_0046parser._0.constants.function_types.$arrayValue_tempArray.functionType, null, true);
    private $arrayValue_tempArray() {}
}
