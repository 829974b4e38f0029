/*
 * Builds, once and on demand, the runtime object type that describes the TOML parser's state
 * fields, and caches it in a static field. get() uses double-checked locking on the shared global
 * type-initialization lock: a quick unlocked check of initialized, then a second check once the
 * lock is held. It fills in the field types, loads type annotations, and only then marks the type
 * as ready.
 */
package ballerina.toml_0046parser._0.types.object_types;

import ballerina.toml_0046lexer._0.types.object_types.LexerState;
import ballerina.toml_0046lexer._0.types.record_types.Token;
import ballerina.toml_0046parser.constants.array_types.StringArrayType;
import ballerina.toml_0046parser.constants.modules.ParserModule;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BObjectType;

import java.util.LinkedHashMap;
import java.util.Map;

public class ParserState {

    /**
     * Volatile, so a thread that reads true without taking the lock also sees the fields set
     * before the flag was written.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * Created with no fields; get() attaches them on first use and always returns this same
     * instance.
     */
    private static final BObjectType type = new BObjectType("ParserState", ParserModule.parserModule, 0L);

    private ParserState() {
    }

    public static BObjectType get() {
        if (initialized) {
            return type;
        }
        // A re-entrant call during initialization gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Rechecked under the lock because another thread may have finished initialization
            // between the unlocked check and acquiring the lock.
            if (!initialized) {
                initializing = true;
                // Insertion order is kept, so the fields are registered in the order listed here.
                Map<String, Type> fields = new LinkedHashMap<>();
                fields.put("lines", StringArrayType.type);
                fields.put("numLines", PredefinedTypes.TYPE_INT);
                fields.put("lineIndex", PredefinedTypes.TYPE_INT);
                fields.put("currentToken", Token.get());
                fields.put("tomlObject", new BMapType(PredefinedTypes.TYPE_JSON, false));
                fields.put("currentStructure", new BMapType(PredefinedTypes.TYPE_JSON, false));
                fields.put("keyStack", StringArrayType.type);
                fields.put("definedTableKeys", StringArrayType.type);
                fields.put("definedArrayTableKeys", StringArrayType.type);
                fields.put("definedInlineTables", StringArrayType.type);
                fields.put("tempTableKeys", StringArrayType.type);
                fields.put("tokenConsumed", PredefinedTypes.TYPE_BOOLEAN);
                fields.put("bufferedKey", PredefinedTypes.TYPE_STRING);
                fields.put("isArrayTable", PredefinedTypes.TYPE_BOOLEAN);
                fields.put("currentTableKey", PredefinedTypes.TYPE_STRING);
                fields.put("parseOffsetDateTime", PredefinedTypes.TYPE_BOOLEAN);
                fields.put("lexerState", LexerState.get());
                type.setFields(fields);
                // Runs while initializing is still true, so any same-thread call back into get()
                // takes the early return.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Released even when building a field type throws; initialized then stays false, so
            // the next call retries.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }
}
