package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.$2table;

public class $inlineTable_isStart {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue($2table::$inlineTable_isStart$lambda4$, ballerina.toml_0046parser._0.constants.function_types.$inlineTable_isStart.v, null, true);
    private $inlineTable_isStart() {}
}
