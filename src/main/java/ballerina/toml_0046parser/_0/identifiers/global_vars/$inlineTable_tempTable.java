package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.$2table;

public class $inlineTable_tempTable {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue($2table::$inlineTable_tempTable$lambda5$, ballerina.toml_0046parser._0.constants.function_types.$inlineTable_tempTable.v, null, true);
    private $inlineTable_tempTable() {}
}
