/*
 * Builds the union type named Context in the lexer module once, on first demand, from six finite
 * types that each admit exactly one string constant. The type object exists from class load with
 * no members. get fills its member list and its original-member list while holding the runtime's
 * global type-initializing lock, then loads type annotations and marks the union ready. The two
 * builder methods write separate but equal instances into the arrays they are given, in the same
 * slot order.
 */
package ballerina.toml_0046parser.constants.union_types;

import ballerina.toml_0046parser.constants.modules.LexerModule;
import ballerina.toml_0046parser.constants.strings.DateTimeTokenName;
import ballerina.toml_0046parser.constants.strings.ExpressionKeyName;
import ballerina.toml_0046parser.constants.strings.ExpressionValueName;
import ballerina.toml_0046parser.constants.strings.MultilineBasicStringType;
import ballerina.toml_0046parser.constants.strings.MultilineEscape;
import ballerina.toml_0046parser.constants.strings.MultilineLiteralStringType;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class ContextUnion {

    private ContextUnion() {}

    /**
     * Set true only after a build has finished. Because the field is volatile, a thread that reads
     * true also sees the member lists written before it.
     */
    private static volatile boolean initialized = false;

    /**
     * True while a build is running on the thread that holds the lock. It exists only so that this
     * same thread can return early from a nested get.
     */
    private static volatile boolean initializing = false;

    /**
     * Created without members when the class loads. Reading this public field directly, instead of
     * calling get, can therefore see a union whose member lists are not yet set.
     */
    public static final BUnionType type = new BUnionType("Context",
            LexerModule.lexerModule,
             6, false, 8589934625L);

    /**
     * Writes slots 0 to 5, so the array must have at least six slots, or a write throws
     * ArrayIndexOutOfBoundsException. Each member gets its own one-element LinkedHashSet, so no
     * two finite types share a value set.
     */
    static void createMemberTypes(Type[] memberTypes) {
        {
            Set value2 = new LinkedHashSet<>();
            value2.add(MultilineEscape.value);
            memberTypes[0] =
                    new BFiniteType("$anonType$MULTILINE_ESCAPE$_0", "MULTILINE_ESCAPE",
                            value2, 6
                    );
        }
        {
            Set value3 = new LinkedHashSet<>();
            value3.add(MultilineLiteralStringType.value);
            memberTypes[1] =
                    new BFiniteType("$anonType$MULTILINE_LITERAL_STRING$_0", "MULTILINE_LITERAL_STRING",
                            value3, 6
                    );
        }
        {
            Set value4 = new LinkedHashSet<>();
            value4.add(MultilineBasicStringType.value);
            memberTypes[2] =
                    new BFiniteType("$anonType$MULTILINE_BASIC_STRING$_0", "MULTILINE_BASIC_STRING",
                            value4, 6
                    );
        }
        {
            Set value5 = new LinkedHashSet<>();
            value5.add(DateTimeTokenName.value);
            memberTypes[3] =
                    new BFiniteType("$anonType$DATE_TIME$_0", "DATE_TIME",
                            value5, 6
                    );
        }
        {
            Set value6 = new LinkedHashSet<>();
            value6.add(ExpressionValueName.text);
            memberTypes[4] =
                    new BFiniteType("$anonType$EXPRESSION_VALUE$_0", "EXPRESSION_VALUE",
                            value6, 6
                    );
        }
        {
            Set value7 = new LinkedHashSet<>();
            value7.add(ExpressionKeyName.text);
            memberTypes[5] =
                    new BFiniteType("$anonType$EXPRESSION_KEY$_0", "EXPRESSION_KEY",
                            value7, 6
                    );
        }
    }

    /**
     * Writes the same six kinds in the same order as createMemberTypes, but as new objects, so the
     * two arrays never share a member instance.
     */
    static void createOriginalMemberTypes(Type[] memberTypes) {
        {
            Set value8 = new LinkedHashSet<>();
            value8.add(MultilineEscape.value);
            memberTypes[0] =
                    new BFiniteType("$anonType$MULTILINE_ESCAPE$_0", "MULTILINE_ESCAPE",
                            value8, 6
                    );
        }
        {
            Set value9 = new LinkedHashSet<>();
            value9.add(MultilineLiteralStringType.value);
            memberTypes[1] =
                    new BFiniteType("$anonType$MULTILINE_LITERAL_STRING$_0", "MULTILINE_LITERAL_STRING",
                            value9, 6
                    );
        }
        {
            Set value10 = new LinkedHashSet<>();
            value10.add(MultilineBasicStringType.value);
            memberTypes[2] =
                    new BFiniteType("$anonType$MULTILINE_BASIC_STRING$_0", "MULTILINE_BASIC_STRING",
                            value10, 6
                    );
        }
        {
            Set value11 = new LinkedHashSet<>();
            value11.add(DateTimeTokenName.value);
            memberTypes[3] =
                    new BFiniteType("$anonType$DATE_TIME$_0", "DATE_TIME",
                            value11, 6
                    );
        }
        {
            Set value12 = new LinkedHashSet<>();
            value12.add(ExpressionValueName.text);
            memberTypes[4] =
                    new BFiniteType("$anonType$EXPRESSION_VALUE$_0", "EXPRESSION_VALUE",
                            value12, 6
                    );
        }
        {
            Set value13 = new LinkedHashSet<>();
            value13.add(ExpressionKeyName.text);
            memberTypes[5] =
                    new BFiniteType("$anonType$EXPRESSION_KEY$_0", "EXPRESSION_KEY",
                            value13, 6
                    );
        }
    }

    public static BUnionType get() {
        // Once initialized is true, every call returns the finished type without touching the
        // lock.
        if (!initialized) {
            // A re-entrant call from the initializing thread gets the partly built type.
            if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                // Another thread arriving during a build waits here, then finds initialized true
                // below and skips the build. Without the initializing test above, the building
                // thread could take this reentrant lock again, see initialized still false, and
                // start a second build inside the first.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    // Several threads can pass the first check before any build completes, so the
                    // check is repeated under the lock.
                    if (!initialized) {
                        initializing = true;
                        Type[] memberTypes = new Type[6];
                        createMemberTypes(memberTypes);
                        type.setMemberTypes(memberTypes);
                
                
                        Type[] originalMemberTypes = new Type[6];
                        createOriginalMemberTypes(originalMemberTypes);
                        type.setOriginalMemberTypes(originalMemberTypes);
                
                        
                        // Runs after both member lists are set and before initialized is written,
                        // so a thread that sees initialized true never finds this step still
                        // pending.
                        TypeInitializer.loadTypeAnnotations();
                        initialized = true;
                        initializing = false;
                    }
                } finally {
                    // The unlock sits in finally, so a failing builder does not leave the lock
                    // held. In that case initialized stays false and the next call runs the whole
                    // build again.
                    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
                }
            }
        }
        return type;
    }
}
