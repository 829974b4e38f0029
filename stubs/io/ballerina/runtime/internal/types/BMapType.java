// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.types.MapType;
import io.ballerina.runtime.api.types.Type;

public class BMapType extends BType implements MapType {

    private final Type constraint;

    public BMapType(Type constraint, boolean readonly) {
        super("map<" + constraint.getName() + ">", null);
        this.constraint = constraint;
    }

    @Override
    public Type getConstrainedType() {
        return constraint;
    }
}
