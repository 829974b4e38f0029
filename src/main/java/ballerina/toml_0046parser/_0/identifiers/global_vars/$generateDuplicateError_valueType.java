package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.$2table;

public class $generateDuplicateError_valueType {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue($2table::$generateDuplicateError_valueType$lambda8$, ballerina.toml_0046parser._0.constants.function_types.$generateDuplicateError_valueType.v, null, true);
    private $generateDuplicateError_valueType() {}
}
