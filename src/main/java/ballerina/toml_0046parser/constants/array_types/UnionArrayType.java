package ballerina.toml_0046parser.constants.array_types;

import ballerina.toml_0046parser.constants.union_types.TomlTokenUnion;

import io.ballerina.runtime.internal.types.BArrayType;

/**
 * Holds the Ballerina array type whose elements are of the {@link TomlTokenUnion} type.
 */
public class UnionArrayType {
    public static BArrayType type;
    static {
        // Size -1 makes the array open-length.
        type = new BArrayType(6, -1, false, true);
        // The token-union elements are marked read-only (true), unlike the tuple array.
        type.setElementType(TomlTokenUnion.get(), 1, true);
    }
    private UnionArrayType() {

    }
}
