package ballerina.toml_0046parser.constants.array_types;

import ballerina.lang_0046array._0.constants.type_ref_types.Type;

import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Holds the Ballerina array type whose elements are of the lang.array {@code Type} type.
 */
public class AnyArrayType {
    public static BArrayType type;
    static {
        // Size -1 makes the array open-length rather than fixed.
        type = new BArrayType(1, -1, false, true);
        // The element type is set after construction, with one dimension and elements not
        // read-only.
        type.setElementType(Type.get(), 1, false);
    }
    /**
     * This class only holds the type and is never instantiated.
     */
    private AnyArrayType() {

    }
}
