/*
 * Holds one typedesc value for the lexer's Token record type, created when this class loads.
 */
package ballerina.toml_0046lexer._0.identifiers.global_vars;

import ballerina.toml_0046lexer._0.types.record_types.Token;

public class $td$Token {
    public static io.ballerina.runtime.internal.values.TypedescValue v = new io.ballerina.runtime.internal.values.TypedescValueImpl(Token.get());
    private $td$Token() {}
}
