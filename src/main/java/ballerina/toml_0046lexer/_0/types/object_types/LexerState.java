/*
 * Builds the Ballerina object type LexerState, with a string line, int lineNumber and index, and a
 * context of the context union. The type object is created eagerly but gets its fields only on the
 * first get() call, under the runtime's global type-initializing lock. loadAnnotations, run by
 * TypeInitializer, then marks it initialized.
 */
package ballerina.toml_0046lexer._0.types.object_types;

import ballerina.toml_0046lexer.constants.strings.IndexKey;
import ballerina.toml_0046lexer.constants.strings.LineKey;
import ballerina.toml_0046lexer.constants.strings.LineNumberKey;
import ballerina.toml_0046parser.constants.modules.LexerModule;
import ballerina.toml_0046parser.constants.strings.ContextKey;
import ballerina.toml_0046parser.constants.union_types.ContextUnion;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BObjectType;

import java.util.LinkedHashMap;
import java.util.Map;

public class LexerState {

    private static volatile boolean initialized = false;

    private static volatile boolean loading = false;

    /**
     * Created at class load with no fields; get() fills them in.
     */
    public static final BObjectType type = new BObjectType("LexerState", LexerModule.lexerModule, 1L);

    private LexerState() {
    }

    public static void loadAnnotations() {
        initialized = true;
        loading = false;
    }

    public static BObjectType get() {
        if (initialized) {
            return type;
        }

        // A call from the same thread while the fields are being built, for example through
        // ContextUnion.get(), gets the type as it stands instead of building the fields again.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again under the lock, because another thread may have finished
            // initialization while this one waited.
            if (!initialized) {
                loading = true;
                Map<String, Type> fields = new LinkedHashMap<>();
                fields.put(LineKey.text.getValue(), PredefinedTypes.TYPE_STRING);
                fields.put(LineNumberKey.text.getValue(), PredefinedTypes.TYPE_INT);
                fields.put(IndexKey.text.getValue(), PredefinedTypes.TYPE_INT);
                fields.put(ContextKey.text.getValue(), ContextUnion.get());
                type.setFields(fields);

                TypeInitializer.loadTypeAnnotations(LexerState::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;
    }
}
