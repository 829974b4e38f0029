/*
 * Builds once, at class initialization, the shared open array type whose elements are strings.
 */
package ballerina.toml_0046parser.constants.array_types;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Holds the Ballerina array type whose elements are strings.
 */
public class StringArrayType {
    public static BArrayType type;
    static {
        // A size of -1 leaves the array without a fixed length.
        type = new BArrayType(PredefinedTypes.TYPE_STRING, -1, false, 6);
        // Unlike the other array holders, this passes true, so the string elements are marked
        // read-only.
        type.setElementType(PredefinedTypes.TYPE_STRING , 1, true);
    }
    private StringArrayType() {

    }
}
