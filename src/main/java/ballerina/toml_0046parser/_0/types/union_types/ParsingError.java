/*
 * Lazily builds the shared ParsingError union type, whose three members are the grammar,
 * conversion and lexical error types, the last coming from the lexer module. get takes the global
 * type-initializing lock, fills both the member and the original member arrays by calling each
 * member's own get, and hands loadAnnotations to TypeInitializer, which is where initialized gets
 * set.
 */
package ballerina.toml_0046parser._0.types.union_types;

import ballerina.toml_0046lexer._0.constants.type_ref_types.LexicalError;
import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser._0.constants.type_ref_types.ConversionError;
import ballerina.toml_0046parser._0.constants.type_ref_types.GrammarError;
import ballerina.toml_0046parser._0.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ParsingError {

    private static volatile boolean initialized = false;

    private static volatile boolean loading = false;

    public static final BUnionType type =
            new BUnionType("ParsingError", ParserModule.parserModule, 4, false, 33L);

    private ParsingError() {
    }

    //Load annotations in a separate method.
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        loading = false;
    }

    public static BUnionType get() {
        if (initialized) {
            return type;
        }

        // Member get calls may lead back here on the same thread while setup runs; in that case
        // the unfinished union is returned rather than starting setup again.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            if (!initialized) {
                loading = true;
                // Both arrays have length 3, matching the three slots filled by each create method
                // below; adding a member means growing both arrays.
                Type[] memberTypes = new Type[3];
                createMemberTypes(memberTypes);
                type.setMemberTypes(memberTypes);
                Type[] originalMemberTypes = new Type[3];
                createOriginalMemberTypes(originalMemberTypes);
                type.setOriginalMemberTypes(originalMemberTypes);

                TypeInitializer.loadTypeAnnotations(ParsingError::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;

    }

    static void createMemberTypes(Type[] memberTypes) {
        memberTypes[0] = GrammarError.get();
        memberTypes[1] = ConversionError.get();
        memberTypes[2] = LexicalError.get();

    }

    /**
     * Filled separately with fresh calls in the same order, so the original member list matches
     * the member list entry for entry.
     */
    static void createOriginalMemberTypes(Type[] originalMemberTypes) {
        originalMemberTypes[0] = GrammarError.get();
        originalMemberTypes[1] = ConversionError.get();
        originalMemberTypes[2] = LexicalError.get();

    }
}
