/*
 * Type descriptor for the record type returned by RecordType2.get(). It creates either that type's
 * zero value or a RecordValue2 filled from initial entries.
 */
package ballerina.toml_0046parser._0.typedescs;

import ballerina.toml_0046parser._0.types.record_types.RecordType2;
import ballerina.toml_0046parser._0.values.RecordValue2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BInitialValueEntry;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

public class RecordTypeDesc2 extends TypedescValueImpl implements TypedescValue {

    public RecordTypeDesc2(Type type) {
        super(type);
    }

    /**
     * Stays null when the one-argument constructor is used, as for the shared instance; otherwise
     * it holds the same map given to the superclass.
     */
    MapValue annotations;

    public RecordTypeDesc2(Type type, MapValue annotations){
        super(type, annotations);

        this.annotations = annotations;
    }

    public static TypedescValue instance = new RecordTypeDesc2(RecordType2.get());

    public Object instantiate(){
        
        return RecordType2.get().getZeroValue();
    }

    @Override
    public Object instantiate(BInitialValueEntry[] recordValues){
        // The new value refers to this descriptor. The array cast throws ClassCastException unless
        // the array's runtime type is BMapInitialValueEntry[].
        RecordValue2 value = new RecordValue2<>(this);

        value.populateInitialValues((BMapInitialValueEntry[]) recordValues);

        return value;
    }

}
