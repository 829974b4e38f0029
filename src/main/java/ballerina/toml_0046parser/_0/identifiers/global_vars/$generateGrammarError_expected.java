/*
 * Holds one shared function value wrapping DefaultValueLambdas::generateGrammarErrorExpected with
 * its matching function type from constants, built once when the class loads.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.DefaultValueLambdas;

public class $generateGrammarError_expected {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue(DefaultValueLambdas::generateGrammarErrorExpected, ballerina.toml_0046parser._0.constants.function_types.$generateGrammarError_expected.functionType, null, true);
    private $generateGrammarError_expected() {}
}
