// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.scheduling.Strand;

public interface BObject {

    Object call(Strand strand, String funcName, Object[] args);

    Object get(BString fieldName);

    void set(BString fieldName, Object value);

    Type getType();
}
