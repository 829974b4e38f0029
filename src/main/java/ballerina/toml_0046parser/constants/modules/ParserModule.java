/*
 * The module identity ballerina/toml.parser, version 0, used by parser error types.
 */
package ballerina.toml_0046parser.constants.modules;

import io.ballerina.runtime.api.Module;

public class ParserModule {
    public static final Module parserModule = new Module("ballerina", "toml.parser", "0");

    private ParserModule() {
    }
}
