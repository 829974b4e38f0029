/*
 * A map value for a record type, created empty from a type or from the type that a typedesc
 * describes.
 */
package ballerina.toml_0046parser._0.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.TypedescValue;

/**
 * Value of the empty record type {@code RecordType3}.
 */
public class RecordValue3<K, V> extends MapValueImpl<K, V> {

    public RecordValue3(Type type) {
        super(type);
    }

    public RecordValue3(TypedescValue typedesc) {
        super(typedesc.getDescribingType());
    }
}
