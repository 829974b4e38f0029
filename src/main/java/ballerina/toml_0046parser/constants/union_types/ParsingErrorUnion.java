/*
 * Defines the named union ParsingError in the parser module, made of GrammarError, ConversionError
 * and LexicalError. Like the other unions here, it is created at class load and its members are
 * set on the first get() call while the global type-initializing lock is held. These are the three
 * types the other parser unions put in their flattened lists where their original lists name
 * ParsingError.
 */
package ballerina.toml_0046parser.constants.union_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;

public class ParsingErrorUnion {
    private static volatile boolean initialized = false;
    private static volatile boolean initializing = false;

    /**
     * The only union here given a name; the others pass an empty string.
     */
    public static final BUnionType unionType = new BUnionType("ParsingError", ParserModule.parserModule,
            4, false, 33);

    private ParsingErrorUnion() {
    }

    public static BUnionType get() {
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
                // Both lists take three entries, since none of the members is expanded further.
                unionType.setMemberTypes(createMembers(new Type[3]));
                unionType.setOriginalMemberTypes(createOriginalMembers(new Type[3]));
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
        types[0] = ballerina.toml_0046parser._0.constants.type_ref_types.GrammarError.get();
        types[1] = ballerina.toml_0046parser._0.constants.type_ref_types.ConversionError.get();
        // LexicalError comes from the lexer module's constants, the other two from the parser's.
        types[2] = ballerina.toml_0046lexer._0.constants.type_ref_types.LexicalError.get();
        return types;
    }

    static Type[] createOriginalMembers(Type[] types) {
        types[0] = ballerina.toml_0046parser._0.constants.type_ref_types.GrammarError.get();
        types[1] = ballerina.toml_0046parser._0.constants.type_ref_types.ConversionError.get();
        types[2] = ballerina.toml_0046lexer._0.constants.type_ref_types.LexicalError.get();
        return types;
    }
}
