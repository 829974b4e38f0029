package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.$2table;

public class $arrayTable_keyName {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue($2table::$arrayTable_keyName$lambda2$, ballerina.toml_0046parser._0.constants.function_types.$arrayTable_keyName.v, null, true);
    private $arrayTable_keyName() {}
}
