/*
 * Creates the parser module's GrammarError error type once, at class load; get() always returns
 * that single instance.
 */
package ballerina.toml_0046parser._0.types.error_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;

import io.ballerina.runtime.internal.types.BErrorType;

public class GrammarError {

    private static final BErrorType type = new BErrorType("GrammarError", ParserModule.parserModule);

    private GrammarError() {
    }

    public static BErrorType get() {
        return type;
    }
}
