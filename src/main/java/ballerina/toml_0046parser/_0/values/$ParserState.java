/*
 * Holds the mutable state of a TOML parser as a Ballerina runtime object: the input lines and a
 * cursor over them, the current token, the output and current maps, and lists of table keys
 * already seen. Construction goes through call("$init$"), which resets every field, builds and
 * initializes a fresh lexer state, and then delegates to init to store the lines and the
 * offset-date-time flag. After that, each initLexer call hands the lexer the next line, moving
 * lineIndex up from -1. reserveKey joins the buffered key with the current table key and passes it
 * to addTableKey, which files it as an array-table key, a key under an array table, or a plain
 * table key, depending on isArrayTable. All methods read and write this shared state through the
 * string-keyed get and set switches.
 */
package ballerina.toml_0046parser._0.values;

import ballerina.lang_0046array._0.array;
import ballerina.lang_0046array._0.identifiers.global_vars.$indexOf_startIndex;
import ballerina.lang_0046string._0.string;
import ballerina.toml_0046lexer._0.identifiers.global_vars.$Token_$r$Token$r$value;
import ballerina.toml_0046lexer._0.identifiers.global_vars.$td$Token;
import ballerina.toml_0046lexer._0.types.object_types.LexerState;
import ballerina.toml_0046lexer._0.values.$LexerState;
import ballerina.toml_0046parser.constants.array_types.AnyArrayType;
import ballerina.toml_0046parser.constants.array_types.StringArrayType;
import ballerina.toml_0046parser.constants.strings.LexerStateKey;
import ballerina.toml_0046parser.constants.strings.ContextKey;
import ballerina.toml_0046parser.constants.strings.CurrentTableKeyName;
import ballerina.toml_0046parser.constants.strings.BufferedKeyName;
import ballerina.toml_0046parser.constants.strings.EmptyString;
import ballerina.toml_0046parser.constants.strings.TokenKey;
import ballerina.toml_0046parser.constants.strings.ValueKey;
import ballerina.toml_0046parser.constants.strings.CurrentTokenName;
import ballerina.toml_0046parser.constants.strings.TomlObjectKey;
import ballerina.toml_0046parser.constants.strings.CurrentStructureName;
import ballerina.toml_0046parser.constants.strings.KeyStackName;
import ballerina.toml_0046parser.constants.strings.DefinedInlineTablesName;
import ballerina.toml_0046parser.constants.strings.LineIndexKey;
import ballerina.toml_0046parser.constants.strings.TokenConsumedName;
import ballerina.toml_0046parser.constants.strings.ParseOffsetDateTimeName;
import ballerina.toml_0046parser.constants.strings.NumLinesKey;
import ballerina.toml_0046parser.constants.strings.LinesKey;
import ballerina.toml_0046parser.constants.strings.IsArrayTableKey;
import ballerina.toml_0046parser.constants.strings.DefinedArrayTableKeys;
import ballerina.toml_0046parser.constants.strings.Dot;
import ballerina.toml_0046parser.constants.strings.TempTableKeys;
import ballerina.toml_0046parser.constants.strings.DefinedTableKeys;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.MathUtils;
import io.ballerina.runtime.internal.values.AbstractObjectValue;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public class $ParserState extends AbstractObjectValue implements BObject {

    /**
     * Input lines, read by index in initLexer and stored by init.
     */
    ArrayValue lines;

    /**
     * Length of lines, taken once in init; a later change to the lines array does not update it.
     */
    long numLines;

    long lineIndex;

    MapValue currentToken;

    MapValue tomlObject;

    MapValue currentStructure;

    ArrayValue keyStack;

    /**
     * Receives non-empty keys that do not fall under any array-table key; filled by addTableKey.
     */
    ArrayValue definedTableKeys;

    /**
     * Holds array-table keys, each at most once; also the list addTableKey scans to decide whether
     * a key falls under an array table.
     */
    ArrayValue definedArrayTableKeys;

    ArrayValue definedInlineTables;

    /**
     * Receives keys equal to, or dotted below, an entry of definedArrayTableKeys.
     */
    ArrayValue tempTableKeys;

    boolean tokenConsumed;

    /**
     * Joined with currentTableKey by reserveKey and then reset to EmptyString, but only outside
     * array-table mode.
     */
    BString bufferedKey;

    /**
     * Selects the branch addTableKey takes and whether reserveKey does anything at all.
     */
    boolean isArrayTable;

    BString currentTableKey;

    boolean parseOffsetDateTime;

    /**
     * Created and run through its own $init$ during construction; initLexer sends lines to it and
     * updateLexerContext writes its context field.
     */
    BObject lexerState;

    public ReentrantLock lock = new ReentrantLock();

    /**
     * Replaces the context field of the object held in lexerState and returns null.
     */
    public Object updateLexerContext(Strand $strand, Object context) {
        ((BObject) this.get(LexerStateKey.text)).set(ContextKey.text, context);
        return null;
    }

    /**
     * Returns null when a line was loaded and the caller's err once input is exhausted, so the
     * caller decides what running out of lines means. With two lines, successive calls move
     * lineIndex to 0 and 1, loading a line each time, then to 2, which returns err. addExact
     * throws on overflow.
     */
    public Object initLexer(Strand $strand, ErrorValue err) {
        // Move on to the next line
        this.set(LineIndexKey.text, MathUtils.addExact(TypeChecker.anyToInt(this.get(LineIndexKey.text)), 1L));
        // Lines remain while the line index is below numLines
        if (TypeChecker.anyToInt(this.get(LineIndexKey.text)) < TypeChecker.anyToInt(this.get(NumLinesKey.text))) {
            // Set the current line to the lexer
            BString line = ((ArrayValue) this.get(LinesKey.text))
                    .getBString(TypeChecker.anyToInt(this.get(LineIndexKey.text)));
            // Passed next to the line so the lexer is told which line index it holds.
            long currentLineIndex = TypeChecker.anyToInt(this.get(LineIndexKey.text));
            ((BObject) this.get(LexerStateKey.text)).call($strand, "setLine",
                    new Object[]{ line, currentLineIndex });
            return null;
        } else {
            // lineIndex stays past the end, so each later call increments it again and returns err
            // again.
            return err;
        }
    }

    /**
     * Files a key in one of three lists. Outside array-table mode, it scans definedArrayTableKeys
     * for the key itself or a dotted prefix of it, and the first match sends the key to
     * tempTableKeys. A key with no match goes to definedTableKeys. In array-table mode, it adds
     * the key to definedArrayTableKeys only if that list does not already hold it.
     */
    public Object addTableKey(Strand $strand, BString key) {
        if (!(Boolean) this.get(IsArrayTableKey.text)) {
            ArrayValue definedArrayKeys = (ArrayValue) this.get(DefinedArrayTableKeys.value);
            // Linear scan; the list length is read once before the loop.
            long index = 0L;
            long length = array.length($strand, definedArrayKeys);
            boolean isFound;
            do {
                // Reached only after every entry failed to match; an empty key is dropped here
                // instead of being recorded.
                if (index >= length) {
                    // The key is not part of any array table
                    if (string.length($strand, key) != 0L) {
                        ArrayValue target = (ArrayValue) this.get(DefinedTableKeys.value);
                        array.push($strand, target, new ArrayValueImpl(AnyArrayType.type,
                                new ListInitialValueEntry[]{
                                        new ListInitialValueEntry.ExpressionEntry(key) }));
                    }
                    return null;
                }
                // The equality test runs first, so getStringAt is reached only when key starts
                // with entry and is longer, which keeps the index in range. With entry "fruits",
                // key "fruits.apple" has "." at index 6 and matches, while "fruitsalad" has "s"
                // there and does not.
                BString entry = definedArrayKeys.getBString(index);
                index = MathUtils.addExact(index, 1L);
                // Either the array table key itself or one of its sub keys
                isFound = TypeChecker.isEqual(entry, key)
                        || (string.startsWith($strand, key, entry)
                                && TypeChecker.isEqual(StringUtils.getStringAt(key, string.length($strand, entry)),
                                        Dot.value));
            } while (!isFound);
            // A matching key is recorded here and never in definedTableKeys.
            ArrayValue target = (ArrayValue) this.get(TempTableKeys.value);
            array.push($strand, target, new ArrayValueImpl(AnyArrayType.type,
                    new ListInitialValueEntry[]{
                            new ListInitialValueEntry.ExpressionEntry(key) }));
            return null;
        } else {
            // Array-table mode: the start index comes from the default-value function of indexOf's
            // startIndex parameter. A null result means the key is absent, so it is appended once.
            // Empty keys are not filtered on this path.
            ArrayValue definedArrayKeys = (ArrayValue) this.get(DefinedArrayTableKeys.value);
            long startIndex = TypeChecker.anyToInt(
                    $indexOf_startIndex.v.function.apply(new Object[]{ $strand, definedArrayKeys, key }));
            if (TypeChecker.isEqual(array.indexOf($strand, definedArrayKeys, key, startIndex), null)) {
                ArrayValue target = (ArrayValue) this.get(DefinedArrayTableKeys.value);
                array.push($strand, target, new ArrayValueImpl(AnyArrayType.type,
                        new ListInitialValueEntry[]{
                                new ListInitialValueEntry.ExpressionEntry(key) }));
            }
        }
        return null;
    }

    /**
     * Builds the full key of the buffered key within the current table and records it through
     * call, so it goes through the same dispatch as outside callers. With currentTableKey "server"
     * and bufferedKey "port", it records "server.port"; with an empty table key, it records "port"
     * alone. In array-table mode, it does nothing and leaves bufferedKey untouched.
     */
    public Object reserveKey(Strand $strand) {
        if (!((Boolean) this.get(IsArrayTableKey.text)).booleanValue()) {
            BString tableKey;
            if (string.length($strand, (BString) this.get(CurrentTableKeyName.text)) != 0L) {
                tableKey = ((BString) this.get(CurrentTableKeyName.text)).concat(Dot.value)
                        .concat((BString) this.get(BufferedKeyName.text));
            } else {
                tableKey = (BString) this.get(BufferedKeyName.text);
            }
            this.call($strand, "addTableKey", new Object[]{ tableKey });
            // Cleared after recording so that a later reserveKey does not record the same buffered
            // key again.
            this.set(BufferedKeyName.text, EmptyString.text);
        }
        return null;
    }

    /**
     * Runs for "$init$" and writes every field through setOnInitialization, which skips
     * checkFieldUpdate. It sets defaults first and then calls init for the caller's values.
     */
    public Object initialize(Strand $strand, ArrayValue inputLines, boolean parseOffsetDateTime) {
        // -1 so that the increment at the start of initLexer lands on index 0 for the first line.
        this.setOnInitialization(LineIndexKey.text, -1L);

        // Initial token: a dummy token with the default value
        Set<Object> tokenTypeValues = new LinkedHashSet<>();
        tokenTypeValues.add(EmptyString.text);
        // Cast to a finite type whose only allowed value is the EmptyString constant, so the cast
        // succeeds and the dummy token's type holds exactly that value.
        Object tokenType = TypeChecker.checkCast(EmptyString.text,
                new BFiniteType("$anonType$DUMMY$_0", "DUMMY", tokenTypeValues, 6));
        // The token value comes from the Token record's default-value function for its value
        // field.
        BString tokenValue = (BString) $Token_$r$Token$r$value.v.function.apply(new Object[]{ $strand });
        Object initialToken = $td$Token.v.instantiate(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(TokenKey.text, tokenType),
                new MappingInitialValueEntry.KeyValueEntry(ValueKey.text, tokenValue) });
        this.setOnInitialization(CurrentTokenName.text, initialToken);

        // tomlObject and currentStructure get two separate empty map<json> instances.
        this.setOnInitialization(TomlObjectKey.text,
                new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_JSON, false))
                        .instantiate(new BMapInitialValueEntry[0]));
        this.setOnInitialization(CurrentStructureName.text,
                new TypedescValueImpl(new BMapType(PredefinedTypes.TYPE_JSON, false))
                        .instantiate(new BMapInitialValueEntry[0]));
        // Each key list gets its own empty string array, so pushing to one never affects another.
        this.setOnInitialization(KeyStackName.text, new ArrayValueImpl(StringArrayType.type,
                new ListInitialValueEntry[0]));
        this.setOnInitialization(DefinedTableKeys.value, new ArrayValueImpl(StringArrayType.type,
                new ListInitialValueEntry[0]));
        this.setOnInitialization(DefinedArrayTableKeys.value, new ArrayValueImpl(StringArrayType.type,
                new ListInitialValueEntry[0]));
        this.setOnInitialization(DefinedInlineTablesName.text, new ArrayValueImpl(StringArrayType.type,
                new ListInitialValueEntry[0]));
        this.setOnInitialization(TempTableKeys.value, new ArrayValueImpl(StringArrayType.type,
                new ListInitialValueEntry[0]));

        this.setOnInitialization(TokenConsumedName.text, false);
        this.setOnInitialization(BufferedKeyName.text, EmptyString.text);
        this.setOnInitialization(IsArrayTableKey.text, false);
        this.setOnInitialization(CurrentTableKeyName.text, EmptyString.text);

        // Each parser state gets its own lexer state. Its $init$ runs before it is stored, so it
        // is ready when initLexer calls setLine.
        $LexerState newLexerState = new $LexerState(LexerState.get());
        newLexerState.call($strand, "$init$", new Object[0]);
        this.setOnInitialization(LexerStateKey.text, newLexerState);

        // init runs last, after the defaults are in place; its result, null, is returned.
        return this.call($strand, "init", new Object[]{ inputLines, parseOffsetDateTime });
    }

    /**
     * Stores the input lines, derives numLines from their length once, and keeps the
     * offset-date-time flag.
     */
    public Object init(Strand $strand, ArrayValue inputLines, boolean parseOffsetDateTime) {
        this.setOnInitialization(LinesKey.text, inputLines);
        this.setOnInitialization(NumLinesKey.text, array.length($strand, inputLines));
        this.setOnInitialization(ParseOffsetDateTimeName.text, parseOffsetDateTime);
        return null;
    }

    public $ParserState(Type type) {
        super(type);
    }

    /**
     * Dispatches by method name and casts args by position, without checking their count.
     * initLexer passes back its null-or-error result; every other method returns null. An unknown
     * name throws ErrorValue.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "updateLexerContext":
                updateLexerContext(strand, args[0]);
                return null;
            case "initLexer":
                return initLexer(strand, (ErrorValue) args[0]);
            case "addTableKey":
                addTableKey(strand, (BString) args[0]);
                return null;
            case "reserveKey":
                reserveKey(strand);
                return null;
            case "$init$":
                initialize(strand, (ArrayValue) args[0], (Boolean) args[1]);
                return null;
            case "init":
                init(strand, (ArrayValue) args[0], (Boolean) args[1]);
                return null;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such method: " + name));
    }

    @Override
    public Object get(BString fieldName) {
        return get(fieldName.getValue());
    }

    /**
     * Returns the field for a known name. An unknown name throws ErrorValue instead of returning
     * null.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "lines":
                return lines;
            case "numLines":
                return numLines;
            case "lineIndex":
                return lineIndex;
            case "currentToken":
                return currentToken;
            case "tomlObject":
                return tomlObject;
            case "currentStructure":
                return currentStructure;
            case "keyStack":
                return keyStack;
            case "definedTableKeys":
                return definedTableKeys;
            case "definedArrayTableKeys":
                return definedArrayTableKeys;
            case "definedInlineTables":
                return definedInlineTables;
            case "tempTableKeys":
                return tempTableKeys;
            case "tokenConsumed":
                return tokenConsumed;
            case "bufferedKey":
                return bufferedKey;
            case "isArrayTable":
                return isArrayTable;
            case "currentTableKey":
                return currentTableKey;
            case "parseOffsetDateTime":
                return parseOffsetDateTime;
            case "lexerState":
                return lexerState;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Runs checkFieldUpdate on the value before assigning; setOnInitialization skips that step.
     */
    @Override
    public void set(BString fieldName, Object value) {
        String fieldNameStr = fieldName.getValue();
        checkFieldUpdate(fieldNameStr, value);
        set(fieldNameStr, fieldName, value);
    }

    /**
     * numLines and lineIndex go through anyToInt. The three maps must be MapValueImpl instances or
     * the cast throws ClassCastException. A null for a boolean field throws NullPointerException
     * on unboxing. An unknown name throws ErrorValue.
     */
    protected void set(String fieldName, BString fieldNameBString, Object value) {
        switch (fieldName) {
            case "lines":
                lines = (ArrayValue) value;
                return;
            case "numLines":
                numLines = TypeChecker.anyToInt(value);
                return;
            case "lineIndex":
                lineIndex = TypeChecker.anyToInt(value);
                return;
            case "currentToken":
                currentToken = (MapValueImpl) value;
                return;
            case "tomlObject":
                tomlObject = (MapValueImpl) value;
                return;
            case "currentStructure":
                currentStructure = (MapValueImpl) value;
                return;
            case "keyStack":
                keyStack = (ArrayValue) value;
                return;
            case "definedTableKeys":
                definedTableKeys = (ArrayValue) value;
                return;
            case "definedArrayTableKeys":
                definedArrayTableKeys = (ArrayValue) value;
                return;
            case "definedInlineTables":
                definedInlineTables = (ArrayValue) value;
                return;
            case "tempTableKeys":
                tempTableKeys = (ArrayValue) value;
                return;
            case "tokenConsumed":
                tokenConsumed = (Boolean) value;
                return;
            case "bufferedKey":
                bufferedKey = (BString) value;
                return;
            case "isArrayTable":
                isArrayTable = (Boolean) value;
                return;
            case "currentTableKey":
                currentTableKey = (BString) value;
                return;
            case "parseOffsetDateTime":
                parseOffsetDateTime = (Boolean) value;
                return;
            case "lexerState":
                lexerState = (BObject) value;
                return;
            default:
                break;
        }
        throw new ErrorValue(StringUtils.fromString("No such field: " + fieldName));
    }

    /**
     * Used by initialize and init to assign fields directly, without checkFieldUpdate.
     */
    public void setOnInitialization(BString fieldName, Object value) {
        set(fieldName.getValue(), fieldName, value);
    }
}
