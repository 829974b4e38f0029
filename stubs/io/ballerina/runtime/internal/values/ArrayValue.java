// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BString;

public interface ArrayValue {

    long size();

    Object get(long index);

    BString getBString(long index);

    void add(long index, Object value);

    void append(Object value);

    Type getType();
}
