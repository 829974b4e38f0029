package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.$2table;

public class $number_fractional {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue($2table::$number_fractional$lambda10$, ballerina.toml_0046parser._0.constants.function_types.$number_fractional.v, null, true);
    private $number_fractional() {}
}
