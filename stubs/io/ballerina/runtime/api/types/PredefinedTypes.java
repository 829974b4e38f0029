// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.api.types;

import io.ballerina.runtime.internal.types.BType;

public class PredefinedTypes {

    public static final Type TYPE_STRING = new Builtin("string");
    public static final Type TYPE_INT = new Builtin("int");
    public static final Type TYPE_FLOAT = new Builtin("float");
    public static final Type TYPE_BOOLEAN = new Builtin("boolean");
    public static final Type TYPE_JSON = new Builtin("json");
    public static final Type TYPE_NULL = new Builtin("()");
    public static final Type TYPE_ERROR = new Builtin("error");
    public static final Type TYPE_ANY = new Builtin("any");

    private PredefinedTypes() {
    }

    /**
     * All constants share this module-less class; the runtime gives each kind its own class.
     */
    private static final class Builtin extends BType {

        Builtin(String name) {
            super(name, null);
        }
    }
}
