/*
 * Creates the lexer module's LexicalError error type once, at class load; get() hands back that
 * same instance.
 */
package ballerina.toml_0046lexer._0.types.error_types;

import ballerina.toml_0046parser.constants.modules.LexerModule;

import io.ballerina.runtime.internal.types.BErrorType;

public class LexicalError {

    public static final BErrorType type = new BErrorType("LexicalError", LexerModule.lexerModule);

    private LexicalError() {
    }

    public static BErrorType get() {
        return type;
    }
}
