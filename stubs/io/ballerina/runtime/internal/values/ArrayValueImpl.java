// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BArrayType;

import java.util.Arrays;

public class ArrayValueImpl implements ArrayValue {

    private final BArrayType type;
    private Object[] values;
    private int size;

    public ArrayValueImpl(BArrayType type, BListInitialValueEntry[] entries) {
        this.type = type;
        this.values = new Object[Math.max(entries.length, 8)];
        for (BListInitialValueEntry entry : entries) {
            // Entries other than expression entries, such as spread entries, are skipped, unlike
            // the runtime, which expands their members.
            if (entry instanceof ListInitialValueEntry.ExpressionEntry) {
                append(((ListInitialValueEntry.ExpressionEntry) entry).value);
            }
        }
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public Object get(long index) {
        if (index < 0 || index >= size) {
            throw new ErrorValue(StringUtils.fromString("array index out of range: index: " + index + ", size: " + size));
        }
        return values[(int) index];
    }

    @Override
    public BString getBString(long index) {
        return (BString) get(index);
    }

    /**
     * No read-only, fixed-length or element-type check is made here, unlike the runtime's array.
     */
    @Override
    public void add(long index, Object value) {
        if (index < 0 || index >= Integer.MAX_VALUE - 8) {
            throw new ErrorValue(StringUtils.fromString("array index out of range: index: " + index + ", size: " + size));
        }
        if (index >= values.length) {
            values = Arrays.copyOf(values, (int) Math.max(index + 1, values.length * 2L));
        }
        if (index >= size) {
            Type elementType = type.getElementType();
            for (int i = size; i < index; i++) {
                values[i] = elementType == null ? null : elementType.getZeroValue();
            }
            size = (int) index + 1;
        }
        values[(int) index] = value;
    }

    @Override
    public void append(Object value) {
        add(size, value);
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public String toString() {
        return Json.write(new StringBuilder(), this).toString();
    }
}
