/*
 * Builds the union of the parser module's GrammarError type and nil once, and returns the same
 * shared BUnionType to every caller. The instance exists from class load with no members. get()
 * fills in both its flat and its original member list under the runtime's global type-initializing
 * lock, then marks it ready. The helper methods only write into arrays that get() sizes, so array
 * lengths and the indices they fill must match.
 */
package ballerina.toml_0046parser.constants.union_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser._0.constants.type_ref_types.GrammarError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class GrammarErrorOrNullUnionType {

    private GrammarErrorOrNullUnionType() {
    }

    /**
     * Set only after both member lists and the annotations are in place, so a reader who sees true
     * never gets a half-filled type.
     */
    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType grammarErrorOrNullType = new BUnionType("", ParserModule.parserModule, 5, false, 32);

    /**
     * Returns the union type, filling in its member types on first use under the global type lock.
     */
    public static BUnionType get() {
        if (initialized) {
            return grammarErrorOrNullType;
        }
        // Member setup may call back into get() on this thread while the lock is held. Returning
        // the unfinished instance here stops the members from being built a second time.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return grammarErrorOrNullType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[2];
                createMembers(memberTypes);
                grammarErrorOrNullType.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                grammarErrorOrNullType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return grammarErrorOrNullType;
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = GrammarError.get();
        memberTypes[1] = PredefinedTypes.TYPE_NULL;
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = GrammarError.get();
        originalMemberTypes[1] = PredefinedTypes.TYPE_NULL;
    }
}
