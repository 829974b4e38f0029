// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.api.types.Type;

import java.util.Map;

public interface BMap<K, V> extends Map<K, V> {

    Type getType();
}
