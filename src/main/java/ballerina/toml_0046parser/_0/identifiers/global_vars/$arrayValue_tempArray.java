package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.$2table;

public class $arrayValue_tempArray {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue($2table::$arrayValue_tempArray$lambda11$, ballerina.toml_0046parser._0.constants.function_types.$arrayValue_tempArray.v, null, true);
    private $arrayValue_tempArray() {}
}
