package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.$2table;

public class $checkToken_expectedTokens {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue($2table::$checkToken_expectedTokens$lambda1$, ballerina.toml_0046parser._0.constants.function_types.$checkToken_expectedTokens.v, null, true);
    private $checkToken_expectedTokens() {}
}
