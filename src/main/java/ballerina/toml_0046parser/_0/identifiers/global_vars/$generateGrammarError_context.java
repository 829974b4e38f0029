package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.$2table;

public class $generateGrammarError_context {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue($2table::$generateGrammarError_context$lambda6$, ballerina.toml_0046parser._0.constants.function_types.$generateGrammarError_context.v, null, true);
    private $generateGrammarError_context() {}
}
