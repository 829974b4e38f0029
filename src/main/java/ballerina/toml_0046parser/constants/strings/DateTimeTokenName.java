/*
 * The token name DATE_TIME as one shared BString, created at class load.
 */
package ballerina.toml_0046parser.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class DateTimeTokenName {
    public static final BString value = StringUtils.fromString("DATE_TIME");
}
