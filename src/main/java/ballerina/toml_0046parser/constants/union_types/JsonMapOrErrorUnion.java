/*
 * Builds, once and lazily, an unnamed parser-module union of a json map type and error types, with
 * the same lock-guarded build as the other unions in this package. Its member list holds four
 * entries: the map, GrammarError, ConversionError and LexicalError. Its original-member list holds
 * two entries: a map of the same kind, and ParsingError.
 */
package ballerina.toml_0046parser.constants.union_types;

import ballerina.toml_0046lexer._0.constants.type_ref_types.LexicalError;
import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser._0.constants.type_ref_types.ConversionError;
import ballerina.toml_0046parser._0.constants.type_ref_types.GrammarError;
import ballerina.toml_0046parser._0.constants.type_ref_types.ParsingError;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BUnionType;

public class JsonMapOrErrorUnion {

    private JsonMapOrErrorUnion() {}

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    /**
     * The name is empty, and the members stay unset until get completes.
     */
    public static final BUnionType type = new BUnionType("",
            ParserModule.parserModule,
             4, false, 0);

    /**
     * The three error members are obtained through their own get calls. The four writes must fit
     * the length-4 array that get allocates.
     */
    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = new BMapType(PredefinedTypes.TYPE_JSON, false);
        memberTypes[1] = GrammarError.get();
        memberTypes[2] = ConversionError.get();
        memberTypes[3] = LexicalError.get();
    }

    /**
     * Builds a fresh BMapType rather than reusing the one in the member list. Only two slots are
     * written, matching the length-2 array in get.
     */
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = new BMapType(PredefinedTypes.TYPE_JSON, false);
        memberTypes[1] = ParsingError.get();
    }

    public static BUnionType get() {
        if (!initialized) {
            // A re-entrant call from the initializing thread gets the partly built type.
            if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    if (!initialized) {
                        initializing = true;
                        Type[] memberTypes = new Type[4];
                        createMemberTypes(memberTypes);
                        type.setMemberTypes(memberTypes);
                
                        // The original-member list is shorter than the member list, so it has its
                        // own length. Changing either builder means changing the matching length
                        // here or above.
                        Type[] originalMemberTypes = new Type[2];
                        createOriginalMemberTypes(originalMemberTypes);
                        type.setOriginalMemberTypes(originalMemberTypes);
                            
                        TypeInitializer.loadTypeAnnotations();
                        // Written after annotations are loaded, so readers that skip the lock see
                        // only a finished union.
                        initialized = true;
                        initializing = false;
                    }
                } finally {
                    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
                }
            }
        }
        return type;
    }
}
