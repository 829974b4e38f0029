// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.FunctionType;

import java.util.function.Function;

public class FPValue {

    public final Function<Object[], Object> function;
    private final FunctionType type;
    private final String name;
    private final boolean isConcurrent;

    public FPValue(Function<Object[], Object> function, FunctionType type, String name, boolean isConcurrent) {
        this.function = function;
        this.type = type;
        this.name = name;
        this.isConcurrent = isConcurrent;
    }

    public FunctionType getType() {
        return type;
    }
}
