// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.MapValueImpl;

public abstract class BType implements Type {

    private final String name;
    private final Module pkg;
    public Object annotations;

    protected BType(String name, Module pkg) {
        this.name = name;
        this.pkg = pkg;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getZeroValue() {
        if (this instanceof BMapType || this instanceof BRecordType) {
            return new MapValueImpl<>(this);
        }
        if (this instanceof BArrayType) {
            return new ArrayValueImpl((BArrayType) this, new BListInitialValueEntry[0]);
        }
        if (this == PredefinedTypes.TYPE_STRING) {
            return StringUtils.fromString("");
        }
        if (this == PredefinedTypes.TYPE_INT) {
            return 0L;
        }
        if (this == PredefinedTypes.TYPE_FLOAT) {
            return 0.0;
        }
        if (this == PredefinedTypes.TYPE_BOOLEAN) {
            return false;
        }
        // Types not listed here, such as decimal and byte, get null in this stub, whereas the
        // runtime gives them zero values.
        return null;
    }

    public Module getPackage() {
        return pkg;
    }
}
