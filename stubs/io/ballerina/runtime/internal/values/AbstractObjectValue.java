// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.types.BObjectType;

public abstract class AbstractObjectValue implements BObject {

    private final Type type;

    public AbstractObjectValue(Type type) {
        this.type = type;
    }

    @Override
    public Type getType() {
        return type;
    }

    /**
     * Only checks that the field exists and ignores value, unlike the runtime, which also rejects
     * updates to read-only objects and ill-typed values.
     */
    protected void checkFieldUpdate(String fieldName, Object value) {
        if (type instanceof BObjectType && !((BObjectType) type).getFields().containsKey(fieldName)) {
            throw new ErrorValue(StringUtils.fromString("no such field: '" + fieldName + "' in object of type '"
                    + type.getName() + "'"));
        }
    }
}
