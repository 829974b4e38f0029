/*
 * Shared helpers the TOML parser uses to step through tokens and build the resulting document, all
 * working on one parser state object. checkToken moves to the next lexer token unless the earlier
 * one was left unused. It then tests that token against an expected kind or a list of kinds and
 * returns null or a parser error. token, value and isToken read the current token map kept in the
 * state, and tokens and keyTokens build the string[] lists that checkToken accepts.
 * buildTOMLObject hangs a finished table into the document kept in the state by following
 * keyStack, stepping into the last table of any array of tables on the way.
 */
package ballerina.toml_0046parser._0;

import ballerina.lang_0046array._0.array;
import ballerina.lang_0046array._0.identifiers.global_vars.$indexOf_startIndex;
import ballerina.toml_0046lexer._0.lexer;
import ballerina.toml_0046parser._0.creators.errors;
import ballerina.toml_0046parser._0.identifiers.global_vars.$checkToken_customMessage;
import ballerina.toml_0046parser._0.identifiers.global_vars.$checkToken_expectedTokens;
import ballerina.toml_0046parser.constants.array_types.StringArrayType;
import ballerina.toml_0046parser.constants.strings.BasicStringLabel;
import ballerina.toml_0046parser.constants.strings.CurrentTokenName;
import ballerina.toml_0046parser.constants.strings.EmptyString;
import ballerina.toml_0046parser.constants.strings.KeyStackName;
import ballerina.toml_0046parser.constants.strings.LexerStateKey;
import ballerina.toml_0046parser.constants.strings.LiteralStringLabel;
import ballerina.toml_0046parser.constants.strings.TokenConsumedName;
import ballerina.toml_0046parser.constants.strings.TokenKey;
import ballerina.toml_0046parser.constants.strings.TomlObjectKey;
import ballerina.toml_0046parser.constants.strings.UnquotedKeyLabel;
import ballerina.toml_0046parser.constants.strings.ValueKey;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class utils {

    // Moves to the next token (or keeps the consumed one) and checks it against the expected tokens
    public static Object checkToken(Strand strand, BObject state, Object expectedTokens, BString customMessage) {
        // Saved before moving on, so that an expect error can name the token that came before the
        // unexpected one.
        Object beforeToken = token(state);
        // A true flag means the current token was left unused by an earlier step, so it is checked
        // again instead of scanning; the flag is reset so that the next call scans.
        if ((Boolean) state.get(TokenConsumedName.text)) {
            state.set(TokenConsumedName.text, false);
        } else {
            Object token = lexer.scan(strand, (BObject) state.get(LexerStateKey.text));
            // Lexer errors are passed up unchanged, and the current token stays as it was.
            if (token instanceof BError) {
                return token;
            }
            state.set(CurrentTokenName.text, token);
        }
        // The empty string means there are no expected kinds, so the call only moves on.
        if (TypeChecker.isEqual(expectedTokens, EmptyString.text)) {
            return null;
        }
        Object token = token(state);
        // A list matches when indexOf finds the token, searching from indexOf's default start
        // index; any other value must equal the token, so ["=", "."] matches ".".
        boolean found = expectedTokens instanceof ArrayValue
                ? array.indexOf(strand, (ArrayValue) expectedTokens, token, TypeChecker.anyToInt($indexOf_startIndex.v
                        .function.apply(new Object[]{ strand, expectedTokens, token }))) != null
                : TypeChecker.isEqual(expectedTokens, token);
        if (found) {
            return null;
        }
        // A non-empty custom message gives a grammar error with that text; otherwise the error
        // names the expected tokens and the previous token.
        return customMessage.length() > 0 ? error.generateGrammarError(strand, state, customMessage.getValue())
                : error.generateExpectError(strand, state, expectedTokens, beforeToken);
    }

    // Places the structure of the current table at the end of keyStack in the document; the document
    public static Object buildTOMLObject(Strand strand, BObject state, MapValueImpl structure) {
        ArrayValue keys = (ArrayValue) state.get(KeyStackName.text);
        long size = array.length(strand, keys);
        // With no keys, structure becomes the whole document and replaces any earlier one.
        if (size == 0) {
            // The root table
            state.set(TomlObjectKey.text, structure);
            return structure;
        }
        MapValueImpl<BString, Object> table = (MapValueImpl<BString, Object>) state.get(TomlObjectKey.text);
        // Walks every key but the last from the document root, taking the last table of any array
        // of tables; for keyStack ["a", "b", "c"] it enters a, then b, and stores under c.
        for (long i = 0; i < size - 1; i++) {
            table = (MapValueImpl<BString, Object>) lastTable(table.get(keys.getBString(i)));
        }
        BString key = keys.getBString(size - 1);
        // Under an array of tables, structure is written at index size - 1, the slot of its last
        // table, and the array itself is kept.
        if (table.get(key) instanceof ArrayValue) {
            ArrayValue tables = (ArrayValue) table.get(key);
            tables.add(tables.size() - 1, structure);
        } else {
            table.put(key, structure);
        }
        // Returns the whole document, not the table that was changed.
        return state.get(TomlObjectKey.text);
    }

    // A failed conversion (an error) becomes a ConversionError; any other value is answered as it is
    public static Object processTypeCastingError(Strand strand, BObject state, Object value) {
        if (!(value instanceof BError)) {
            return value;
        }
        BError cause = (BError) value;
        // The original error is kept as the cause, and the details are built from the current
        // parser state.
        return errors.createErrorValue("ConversionError", cause.getErrorMessage(), cause,
                error.details(strand, state, null, null));
    }

    /**
     * Default for an omitted expectedTokens: the empty string, so checkToken checks nothing.
     */
    public static Object $checkToken_expectedTokens(Strand strand, BObject state) {
        return EmptyString.text;
    }

    /**
     * Default for an omitted customMessage: the empty string, so a mismatch gives an expect error.
     */
    public static Object $checkToken_customMessage(Strand strand, BObject state, Object expectedTokens) {
        return EmptyString.text;
    }

    // checkToken with the omitted arguments taken from their defaults
    static Object checkToken(Strand strand, BObject state) {
        // Both shorter overloads get their defaults through the global function holders, one
        // argument at a time.
        return checkToken(strand, state, $checkToken_expectedTokens.v.function.apply(new Object[]{ strand, state }));
    }

    static Object checkToken(Strand strand, BObject state, Object expectedTokens) {
        return checkToken(strand, state, expectedTokens, (BString) $checkToken_customMessage.v.function
                .apply(new Object[]{ strand, state, expectedTokens }));
    }

    static Object token(BObject state) {
        // Reads the kind of the current token; the state must already hold a token map, so
        // checkToken has to run first.
        return ((MapValue) state.get(CurrentTokenName.text)).get(TokenKey.text);
    }

    static BString value(BObject state) {
        // Reads the text of the current token as a Ballerina string.
        return (BString) ((MapValue) state.get(CurrentTokenName.text)).get(ValueKey.text);
    }

    static boolean isToken(BObject state, BString token) {
        return TypeChecker.isEqual(token(state), token);
    }

    // A string[] of token kinds, for checkToken
    static ArrayValue tokens(BString... tokens) {
        ListInitialValueEntry[] entries = new ListInitialValueEntry[tokens.length];
        for (int i = 0; i < tokens.length; i++) {
            entries[i] = new ListInitialValueEntry.ExpressionEntry(tokens[i]);
        }
        return new ArrayValueImpl(StringArrayType.type, entries);
    }

    // The tokens a key (or a part of a dotted key) begins with
    static ArrayValue keyTokens() {
        return tokens(UnquotedKeyLabel.text, BasicStringLabel.text, LiteralStringLabel.text);
    }

    // An array of tables stands for its last table
    static Object lastTable(Object value) {
        // Any other value, a single table included, is returned as it is.
        return value instanceof ArrayValue ? ((ArrayValue) value).get(((ArrayValue) value).size() - 1) : value;
    }

    static void updateLexerContext(Strand strand, BObject state, BString context) {
        // Calls the state object's own updateLexerContext method by name, passing the new context.
        state.call(strand, "updateLexerContext", new Object[]{ context });
    }
}
