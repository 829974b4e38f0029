// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.types;

import java.util.Set;

public class BFiniteType extends BType {

    private final String originalName;
    private final Set<Object> values;

    public BFiniteType(String typeName, String originalName, Set<Object> values, int typeFlags) {
        super(typeName, null);
        this.originalName = originalName;
        this.values = values;
    }

    public Set<Object> getValueSpace() {
        return values;
    }
}
