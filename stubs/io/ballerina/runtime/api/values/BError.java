// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.api.types.Type;

public abstract class BError extends RuntimeException {

    public abstract BString getErrorMessage();

    public abstract Object getDetails();

    @Override
    public abstract BError getCause();

    public abstract Type getType();
}
