// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BString;

public class ErrorValue extends BError {

    private final Type type;
    private final BString message;
    private final BError cause;
    private final BMap<?, ?> details;

    public ErrorValue(BString message) {
        this(PredefinedTypes.TYPE_ERROR, message, null, null);
    }

    public ErrorValue(Type type, BString message, BError cause, BMap<?, ?> details) {
        this.type = type;
        this.message = message;
        this.cause = cause;
        this.details = details != null ? details : new MapValueImpl<>();
    }

    @Override
    public String getMessage() {
        return message == null ? null : message.getValue();
    }

    @Override
    public BString getErrorMessage() {
        return message;
    }

    @Override
    public Object getDetails() {
        return details;
    }

    @Override
    public BError getCause() {
        return cause;
    }

    @Override
    public Type getType() {
        return type;
    }
}
