/*
 * A map value for a record type. Both constructors give an empty map of that type, and the second
 * takes the type its typedesc describes.
 */
package ballerina.toml_0046parser._0.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Value of the empty record type {@code RecordType1}.
 */
public class RecordValue1<K, V> extends MapValueImpl<K, V> {

    public RecordValue1(Type type) {
        super(type);
    }

    public RecordValue1(TypedescValue typedesc) {
        super(typedesc.getDescribingType());
    }
}
