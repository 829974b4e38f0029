/*
 * The module identity ballerina/toml.lexer, version 0, shared by the lexer's types.
 */
package ballerina.toml_0046parser.constants.modules;

import io.ballerina.runtime.api.Module;

public class LexerModule {
    public static final Module lexerModule = new Module("ballerina", "toml.lexer", "0");

    private LexerModule() {
    }
}
