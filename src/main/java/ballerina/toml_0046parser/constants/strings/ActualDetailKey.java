package ballerina.toml_0046parser.constants.strings;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BString;

public class ActualDetailKey {
    public static final BString text = StringUtils.fromString("actual");
}
