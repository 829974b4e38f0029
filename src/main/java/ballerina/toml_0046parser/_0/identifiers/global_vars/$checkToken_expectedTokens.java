/*
 * Holds one shared function value wrapping DefaultValueLambdas::checkTokenExpectedTokens with its
 * function type from constants, built once when the class loads.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.DefaultValueLambdas;

public class $checkToken_expectedTokens {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue(DefaultValueLambdas::checkTokenExpectedTokens, ballerina.toml_0046parser._0.constants.function_types.$checkToken_expectedTokens.functionType, null, true);
    private $checkToken_expectedTokens() {}
}
