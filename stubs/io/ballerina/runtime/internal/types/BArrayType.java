// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.Type;

public class BArrayType extends BType {

    private Type elementType;
    private final int size;

    public BArrayType(int typeFlags, int size, boolean readonly, boolean hasFillerValue) {
        super(null, null);
        this.size = size;
    }

    public BArrayType(Type elementType, int size, boolean readonly, int typeFlags) {
        this(typeFlags, size, readonly, true);
        this.elementType = elementType;
    }

    /**
     * Keeps only the element type; dimensions and elementRO are ignored, though the runtime stores
     * both.
     */
    public void setElementType(Type elementType, int dimensions, boolean elementRO) {
        this.elementType = elementType;
    }

    public Type getElementType() {
        return elementType;
    }

    @Override
    public String getName() {
        String element = elementType == null ? "" : elementType.getName();
        return element + (size < 0 ? "[]" : "[" + size + "]");
    }
}
