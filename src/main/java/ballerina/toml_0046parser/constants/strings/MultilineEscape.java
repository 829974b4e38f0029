/*
 * Lexer context name set after a line-ending backslash in multi-line strings.
 */
package ballerina.toml_0046parser.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class MultilineEscape {
    public static final BString value = StringUtils.fromString("MULTILINE_ESCAPE");
}
