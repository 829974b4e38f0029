/*
 * Exposes v, a Ballerina function value in the lexer module that takes no parameters, declares a
 * string return, and has $lambda$ below as its body.
 */
package ballerina.toml_0046lexer._0.identifiers.global_vars;

import ballerina.toml_0046parser.constants.modules.LexerModule;
import ballerina.toml_0046parser.constants.strings.EmptyString;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

// The default of the field `value` of the record Token: ""
public class $Token_$r$Token$r$value {
    public static FunctionType functionType = new BFunctionType(LexerModule.lexerModule, new Parameter[]{}, null,
            PredefinedTypes.TYPE_STRING, 32L, "$Token_$r$Token$r$value");
    public static FPValue v = new FPValue($Token_$r$Token$r$value::$lambda$, functionType, "$Token_$r$Token$r$value", true);
    private $Token_$r$Token$r$value() {}

    /**
     * Ignores its arguments and returns the shared empty-string constant, so every call yields the
     * same BString instance.
     */
    public static Object $lambda$(Object[] args) {
        return EmptyString.text;
    }
}
