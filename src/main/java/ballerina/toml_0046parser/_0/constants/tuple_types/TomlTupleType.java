/*
 * Builds, once and under the runtime's global type-initialization lock, a two-member tuple of the
 * string type followed by a map whose values are json, and returns that one shared instance from
 * get on every call.
 */
package ballerina.toml_0046parser._0.constants.tuple_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BTupleType;

import java.util.ArrayList;
import java.util.List;

public class TomlTupleType {

    /**
     * initialized is raised only after the members and annotations are set, so the unlocked check
     * at the top of get never returns a half-built tuple to another thread.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    public static final BTupleType tupleType = new BTupleType("", ParserModule.parserModule, 6, false, false);

    private TomlTupleType() {
    }

    public static BTupleType get() {
        if (initialized) {
            return tupleType;
        }
        // A re-entrant call during initialization gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tupleType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock because a thread that waited here may find the tuple
            // already built.
            if (!initialized) {
                initializing = true;

                tupleType.setCyclic(false);

                List<Type> memberTypes = new ArrayList<>();
                memberTypes.add(PredefinedTypes.TYPE_STRING);

                memberTypes.add(new BMapType(PredefinedTypes.TYPE_JSON, false));
                tupleType.setMemberTypes(memberTypes, null);

                TypeInitializer.loadTypeAnnotations();

                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return tupleType;
    }
}
