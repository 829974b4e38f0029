package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.$2table;

public class $standardTable_keyName {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue($2table::$standardTable_keyName$lambda3$, ballerina.toml_0046parser._0.constants.function_types.$standardTable_keyName.v, null, true);
    private $standardTable_keyName() {}
}
