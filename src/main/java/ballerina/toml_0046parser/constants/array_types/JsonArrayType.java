package ballerina.toml_0046parser.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Holds the Ballerina array type whose elements are json values.
 */
public class JsonArrayType {
    public static BArrayType type;
    static {
        // Size -1 makes the array open-length.
        type = new BArrayType(7, -1, false, true);
        // The elements are one-dimensional json and not marked read-only.
        type.setElementType(PredefinedTypes.TYPE_JSON , 1, false);
    }
    private JsonArrayType() {

    }
}
