// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

import java.util.Arrays;

public class TypedescValueImpl implements TypedescValue {

    private final Type describingType;
    private final MapValue<?, ?> annotations;

    public TypedescValueImpl(Type describingType) {
        this(describingType, null);
    }

    public TypedescValueImpl(Type describingType, MapValue<?, ?> annotations) {
        this.describingType = describingType;
        this.annotations = annotations;
    }

    @Override
    public Object instantiate(BInitialValueEntry[] initialValues) {
        Type type = describingType;
        while (type instanceof BTypeReferenceType) {
            type = ((BTypeReferenceType) type).getReferredType();
        }
        // Records become plain maps holding only the given entries, unlike the runtime, which
        // builds a record value with field defaults.
        if (type instanceof BMapType || type instanceof BRecordType) {
            MapValueImpl<Object, Object> map = new MapValueImpl<>(type);
            map.populateInitialValues(Arrays.copyOf(initialValues, initialValues.length, BMapInitialValueEntry[].class));
            return map;
        }
        if (type instanceof BArrayType) {
            return new ArrayValueImpl((BArrayType) type,
                    Arrays.copyOf(initialValues, initialValues.length, BListInitialValueEntry[].class));
        }
        // Tuples also land here, unlike the runtime, which can instantiate them.
        throw new ErrorValue(StringUtils.fromString("cannot instantiate a value of type '" + type.getName() + "'"));
    }

    @Override
    public Type getDescribingType() {
        return describingType;
    }
}
