// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.types.BMapType;

import java.util.LinkedHashMap;

public class MapValueImpl<K, V> extends LinkedHashMap<K, V> implements MapValue<K, V> {

    private static final Type MAP_OF_ANY = new BMapType(PredefinedTypes.TYPE_ANY, false);

    private final Type type;

    public MapValueImpl() {
        this(MAP_OF_ANY);
    }

    public MapValueImpl(Type type) {
        this.type = type;
    }

    @Override
    public Type getType() {
        return type;
    }

    @SuppressWarnings("unchecked")
    public void populateInitialValues(BMapInitialValueEntry[] entries) {
        for (BMapInitialValueEntry entry : entries) {
            // Spread field entries are skipped, unlike the runtime, which copies every field of
            // the spread mapping.
            if (entry instanceof MappingInitialValueEntry.KeyValueEntry) {
                MappingInitialValueEntry.KeyValueEntry keyValue = (MappingInitialValueEntry.KeyValueEntry) entry;
                put((K) keyValue.key, (V) keyValue.value);
            }
        }
    }

    @Override
    public String toString() {
        return Json.write(new StringBuilder(), this).toString();
    }
}
