package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.$2table;

public class $time_datePrefixed {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue($2table::$time_datePrefixed$lambda9$, ballerina.toml_0046parser._0.constants.function_types.$time_datePrefixed.v, null, true);
    private $time_datePrefixed() {}
}
