/*
 * Keeps one shared union of json and the predefined error type, with members filled in by the
 * first get() call under the global type-initializing lock. Both members are predefined runtime
 * types, so the flattened and original lists match.
 */
package ballerina.toml_0046parser.constants.union_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class JsonOrErrorUnion {
    /**
     * Volatile, so the unlocked read at the top of get() sees the write made under the lock by
     * another thread.
     */
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    public static final BUnionType unionType = new BUnionType("", ParserModule.parserModule,
            5, false, 0);

    private JsonOrErrorUnion() {
    }

    public static BUnionType get() {
        // After the build, calls return here without touching the lock.
        if (initialized) {
            return unionType;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return unionType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                unionType.setMemberTypes(createMembers(new Type[2]));
                unionType.setOriginalMemberTypes(createOriginalMembers(new Type[2]));
                TypeInitializer.loadTypeAnnotations();

                initialized = true;
                initializing = false;
            }
            return unionType;
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
    }

    static Type[] createMembers(Type[] types) {
        types[0] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_JSON;
        types[1] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_ERROR;
        return types;
    }

    /**
     * get() passes a fresh array to each create method, so the two lists do not share one array.
     */
    static Type[] createOriginalMembers(Type[] types) {
        types[0] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_JSON;
        types[1] = io.ballerina.runtime.api.types.PredefinedTypes.TYPE_ERROR;
        return types;
    }
}
