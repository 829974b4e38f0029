/*
 * The key "expected", under which error details store the expected tokens.
 */
package ballerina.toml_0046parser.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class ExpectedDetailKey {
    public static final BString text = StringUtils.fromString("expected");
}
