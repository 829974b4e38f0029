/*
 * Builds, once and lazily, an unnamed parser-module union of json and nil. Unlike the json-map
 * unions, both slots reference shared predefined constants, so the member list and the
 * original-member list point to the same two objects. The build runs under the runtime's global
 * type-initializing lock.
 */
package ballerina.toml_0046parser.constants.union_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class JsonOrNullUnion {

    private JsonOrNullUnion() {}

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType type = new BUnionType("",
            ParserModule.parserModule,
             7, false, 0);

    static void createMemberTypes(Type[] memberTypes) {
        // No new objects are built here, so repeated builds, such as a retry after a failure,
        // yield identical members.
        memberTypes[0] = PredefinedTypes.TYPE_JSON;
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_JSON;
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    public static BUnionType get() {
        // Fast path once the volatile flag is true.
        if (!initialized) {
            // A re-entrant call from the initializing thread gets the partly built type.
            if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        // Marks the build as in progress, so a nested get on this thread returns
                        // the partly built union instead of rebuilding.
                        initializing = true;
                        Type[] memberTypes = new Type[2];
                        createMemberTypes(memberTypes);
                        type.setMemberTypes(memberTypes);
                
                        Type[] originalMemberTypes = new Type[2];
                        createOriginalMemberTypes(originalMemberTypes);
                        type.setOriginalMemberTypes(originalMemberTypes);
                            
                        TypeInitializer.loadTypeAnnotations();
                        // Runs last, before initialized is set, so no reader sees the union ready
                        // before annotations are loaded.
                        initialized = true;
                        initializing = false;
                    }
                } finally {
                    // The finally block frees the lock on every path out of the build.
                    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
                }
            }
        }
        return type;
    }
}
