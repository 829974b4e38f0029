/*
 * A map value for a record type; each constructor gives an empty map, either of the given type or
 * of the type a typedesc describes.
 */
package ballerina.toml_0046parser._0.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Value of the empty record type {@code RecordType2}.
 */
public class RecordValue2<K, V> extends MapValueImpl<K, V> {

    public RecordValue2(Type type) {
        super(type);
    }

    public RecordValue2(TypedescValue typedesc) {
        super(typedesc.getDescribingType());
    }
}
