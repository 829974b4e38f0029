/*
 * Lazily fills in the union of json with the parser's error types and exposes it as one shared
 * BUnionType. The flat member list names json plus GrammarError, ConversionError and LexicalError.
 * The original member list keeps json and ParsingError as written, so the two arrays differ in
 * length, four against two. get() uses a double-checked pattern under the runtime's global type
 * lock and sets initialized last.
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
import io.ballerina.runtime.internal.types.BUnionType;

public class JsonOrParsingErrorUnion {

    private JsonOrParsingErrorUnion() {
    }

    private static volatile boolean initialized = false;

    private static volatile boolean initializing = false;

    public static final BUnionType jsonOrParsingErrorType = new BUnionType("", ParserModule.parserModule, 5, false, 0);

    /**
     * Returns the union type, filling in its member types on first use under the global type lock.
     */
    public static BUnionType get() {
        if (initialized) {
            return jsonOrParsingErrorType;
        }
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return jsonOrParsingErrorType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again after taking the lock because another thread may have finished setup
            // while this one waited. Without this check the member arrays would be replaced a
            // second time.
            if (!initialized) {
                initializing = true;
                Type[] memberTypes = new Type[4];
                createMembers(memberTypes);
                jsonOrParsingErrorType.setMemberTypes(memberTypes);

                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                jsonOrParsingErrorType.setOriginalMemberTypes(originalMemberTypes);
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return jsonOrParsingErrorType;
    }

    static void createMembers(Type[] memberTypes) {
        memberTypes[0] = PredefinedTypes.TYPE_JSON;
        memberTypes[1] = GrammarError.get();
        memberTypes[2] = ConversionError.get();
        // LexicalError is imported from the lexer module's constants, so the first use of this
        // union also calls that type's get().
        memberTypes[3] = LexicalError.get();
    }

    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = PredefinedTypes.TYPE_JSON;
        originalMemberTypes[1] = ParsingError.get();
    }
}
