package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.$2table;

public class $array_tempArray {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue($2table::$array_tempArray$lambda12$, ballerina.toml_0046parser._0.constants.function_types.$array_tempArray.v, null, true);
    private $array_tempArray() {}
}
