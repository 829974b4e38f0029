/*
 * Holds the key "column" as one shared BString, used as an error detail key.
 */
package ballerina.toml_0046lexer.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class ColumnKey {
    public static final BString text = StringUtils.fromString("column");
}
