/*
 * Builds the closed Ballerina record type Token, whose token field holds the TOML token union and
 * whose value field holds a string. Like LexerState, the fields are set once, lazily, under the
 * runtime's global type-initializing lock, and loadAnnotations marks the type ready after
 * TypeInitializer calls it.
 */
package ballerina.toml_0046lexer._0.types.record_types;

import ballerina.toml_0046parser.constants.modules.LexerModule;
import ballerina.toml_0046parser.constants.strings.TokenKey;
import ballerina.toml_0046parser.constants.strings.ValueKey;
import ballerina.toml_0046parser.constants.union_types.TomlTokenUnion;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BRecordType;

import java.util.LinkedHashMap;
import java.util.Map;

public class Token {

    private static volatile boolean initialized = false;

    private static volatile boolean loading = false;

    // record {| TOMLToken token; string value = ""; |}
    public static final BRecordType type =
            new BRecordType("Token", "Token", LexerModule.lexerModule, 1L, true, 6);

    private Token() {
    }

    //Load annotations in a separate method.
    public static void loadAnnotations() {
        initialized = true;
        loading = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }

        // Re-entry from the same thread during field setup, such as through TomlTokenUnion.get(),
        // returns the partly built type rather than starting setup again.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Checked again after locking in case another thread completed setup meanwhile.
            if (!initialized) {
                loading = true;
                Map<String, Type> fields = new LinkedHashMap<>();
                fields.put(TokenKey.text.getValue(), TomlTokenUnion.get());
                fields.put(ValueKey.text.getValue(), PredefinedTypes.TYPE_STRING);
                type.setFields(fields);
                // No rest field type, so the record holds only token and value.
                type.restFieldType = null;

                TypeInitializer.loadTypeAnnotations(Token::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;

    }

}
