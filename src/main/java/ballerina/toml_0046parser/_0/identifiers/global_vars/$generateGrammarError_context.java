/*
 * Holds one shared function value wrapping DefaultValueLambdas::generateGrammarErrorContext with
 * its matching function type from constants, built once when the class loads.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.DefaultValueLambdas;

public class $generateGrammarError_context {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue(DefaultValueLambdas::generateGrammarErrorContext, ballerina.toml_0046parser._0.constants.function_types.$generateGrammarError_context.functionType, null, true);
    private $generateGrammarError_context() {}
}
