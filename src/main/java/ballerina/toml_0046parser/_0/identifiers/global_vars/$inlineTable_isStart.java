/*
 * Holds one shared function value wrapping DefaultValueLambdas::inlineTableIsStart with its
 * function type from constants, built once when the class loads.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.lambdas.DefaultValueLambdas;

public class $inlineTable_isStart {
    public static io.ballerina.runtime.internal.values.FPValue v = new io.ballerina.runtime.internal.values.FPValue(DefaultValueLambdas::inlineTableIsStart, ballerina.toml_0046parser._0.constants.function_types.$inlineTable_isStart.functionType, null, true);
    private $inlineTable_isStart() {}
}
