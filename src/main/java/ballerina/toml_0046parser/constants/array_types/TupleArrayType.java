package ballerina.toml_0046parser.constants.array_types;

import ballerina.toml_0046parser._0.constants.tuple_types.TomlTupleType;

import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Holds the Ballerina array type whose elements are of the {@link TomlTupleType} type.
 */
public class TupleArrayType {
    public static BArrayType type;
    static {
        // The array object must exist before its element is set, and size -1 means open-length.
        type = new BArrayType(6, -1, false, true);
        // The elements are TomlTupleType, with one dimension and not read-only.
        type.setElementType(TomlTupleType.get(), 1, false);
    }
    private TupleArrayType() {

    }
}
