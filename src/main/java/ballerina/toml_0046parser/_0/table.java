/*
 * Builds tables and guards against redefining them. inlineTable parses "{ ... }" through
 * pair.keyValue with the current table key temporarily pointing at the inline table. standardTable
 * and arrayTable enter tableKey, which walks a header key part by part from the document root,
 * creating or reusing tables and arrays of tables. tableKey then makes the final table the current
 * structure. Redefinition checks rely on key lists stored in the state: defined tables, temporary
 * tables, defined array tables and defined inline tables. These are searched with indexOf, and the
 * full key of a pair comes from getTomlKey.
 */
package ballerina.toml_0046parser._0;

import ballerina.lang_0046array._0.array;
import ballerina.lang_0046array._0.identifiers.global_vars.$indexOf_startIndex;
import ballerina.lang_0046string._0.string;
import ballerina.toml_0046parser.constants.array_types.JsonArrayType;
import ballerina.toml_0046parser.constants.array_types.StringArrayType;
import ballerina.toml_0046parser.constants.strings.BasicStringLabel;
import ballerina.toml_0046parser.constants.strings.BufferedKeyName;
import ballerina.toml_0046parser.constants.strings.CloseBraceSymbol;
import ballerina.toml_0046parser.constants.strings.CloseBracketSymbol;
import ballerina.toml_0046parser.constants.strings.CommaSymbol;
import ballerina.toml_0046parser.constants.strings.CurrentStructureName;
import ballerina.toml_0046parser.constants.strings.CurrentTableKeyName;
import ballerina.toml_0046parser.constants.strings.DefinedArrayTableKeys;
import ballerina.toml_0046parser.constants.strings.DefinedInlineTablesName;
import ballerina.toml_0046parser.constants.strings.DefinedTableKeys;
import ballerina.toml_0046parser.constants.strings.Dot;
import ballerina.toml_0046parser.constants.strings.DoubleCloseBracketSymbol;
import ballerina.toml_0046parser.constants.strings.EmptyString;
import ballerina.toml_0046parser.constants.strings.ExpressionKeyName;
import ballerina.toml_0046parser.constants.strings.IsArrayTableKey;
import ballerina.toml_0046parser.constants.strings.KeyStackName;
import ballerina.toml_0046parser.constants.strings.LiteralStringLabel;
import ballerina.toml_0046parser.constants.strings.TempTableKeys;
import ballerina.toml_0046parser.constants.strings.UnquotedKeyLabel;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValueImpl;


public class table {

    /**
     * The label used in duplicate-table errors.
     */
    private static final BString TABLE = StringUtils.fromString("table");

    // { key = value, ... } on one line, entered with '{' consumed (isStart) or a ',' consumed
    public static Object inlineTable(Strand strand, BObject state, MapValueImpl tempTable, Boolean isStart) {
        // The inline table's full key is the current table key plus the buffered key; for example,
        // "a" and "b.c" give "a.b.c".
        BString tableKey = getTomlKey(strand, state);
        // Saved so the outer key is restored after the loop, whether or not an error ended it.
        BString outerTableKey = (BString) state.get(CurrentTableKeyName.text);
        // The keys of the pairs are under the inline table
        state.set(CurrentTableKeyName.text, tableKey);
        // Cleared so the inline pairs' keys start directly under the inline table.
        state.set(BufferedKeyName.text, EmptyString.text);
        Object result = null;
        // Only at the start may '}' come at once, so "{}" is accepted. After a ',' a key must
        // follow, so "{a = 1,}" fails.
        boolean isFirst = isStart;
        while (result == null) {
            utils.updateLexerContext(strand, state, ExpressionKeyName.text);
            result = utils.checkToken(strand, state,
                    isFirst ? utils.tokens(UnquotedKeyLabel.text, BasicStringLabel.text, LiteralStringLabel.text,
                            CloseBraceSymbol.text) : utils.keyTokens());
            // The loop stops on an error or on the '}' of an empty table.
            if (result != null || utils.isToken(state, CloseBraceSymbol.text)) {
                break;
            }
            // Pairs go into tempTable, not into the current structure.
            result = pair.keyValue(strand, state, tempTable);
            if (!(result instanceof BError)) {
                utils.updateLexerContext(strand, state, ExpressionKeyName.text);
                // After a pair only ',' or '}' may follow.
                result = utils.checkToken(strand, state, utils.tokens(CommaSymbol.text, CloseBraceSymbol.text));
            }
            // A ',' leaves result null and the loop reads the next pair.
            if (result == null && utils.isToken(state, CloseBraceSymbol.text)) {
                break;
            }
            isFirst = false;
        }
        state.set(CurrentTableKeyName.text, outerTableKey);
        if (result != null) {
            return result;
        }
        ((ArrayValue) state.get(DefinedInlineTablesName.text)).append(tableKey);
        return tempTable;
    }

    // [a.b.c], entered with a part of the key consumed; keyName: the parts before it
    public static Object standardTable(Strand strand, BObject state, MapValueImpl structure, BString keyName) {
        return tableKey(strand, state, structure, keyName, false);
    }

    // [[a.b.c]], entered with a part of the key consumed; keyName: the parts before it
    public static Object arrayTable(Strand strand, BObject state, MapValueImpl structure, BString keyName) {
        return tableKey(strand, state, structure, keyName, true);
    }

    // A table that a dotted key extends (structure: the table, or null when there is none yet)
    public static Object verifyKey(Strand strand, BObject state, Object structure) {
        // A table the dotted key is about to create has nothing to check.
        if (structure == null) {
            return null;
        }
        BString tableKey = getTomlKey(strand, state);
        Object result = checkExtensionOfInlineTable(strand, state, tableKey);
        if (result != null) {
            return result;
        }
        // Tables that headers defined before the current table cannot be extended by its dotted keys
        BString currentTableKey = (BString) state.get(CurrentTableKeyName.text);
        // Each list is checked separately by position.
        for (BString keys : new BString[]{ DefinedTableKeys.value, TempTableKeys.value }) {
            long index = indexOf(strand, state, keys, tableKey);
            // A table listed before the current table is closed to it. For example, after [a.b]
            // then [a], writing b.c = 1 under [a] finds "a.b" at 0, before "a" at 1, so it fails.
            // A current key that is not listed gives -1, and nothing is rejected.
            if (index >= 0 && index < indexOf(strand, state, keys, currentTableKey)) {
                return error.generateDuplicateError(strand, state, tableKey, TABLE);
            }
        }
        return null;
    }

    // A table a header defines: not defined before, not an inline table
    public static Object verifyTableKey(Strand strand, BObject state, BString tableKeyName) {
        // Any earlier entry in either list makes a header a duplicate, whatever its position.
        if (indexOf(strand, state, DefinedTableKeys.value, tableKeyName) >= 0
                || indexOf(strand, state, TempTableKeys.value, tableKeyName) >= 0) {
            return error.generateDuplicateError(strand, state, tableKeyName, TABLE);
        }
        return checkExtensionOfInlineTable(strand, state, tableKeyName);
    }

    // The full key of bufferedKey under the current table
    public static BString getTomlKey(Strand strand, BObject state) {
        BString currentTableKey = (BString) state.get(CurrentTableKeyName.text);
        BString bufferedKey = (BString) state.get(BufferedKeyName.text);
        // For example, current "a" with buffered "b" gives "a.b"; when either is empty, the other
        // is used alone.
        return currentTableKey.length() == 0 ? bufferedKey : bufferedKey.length() == 0 ? currentTableKey
                : currentTableKey.concat(Dot.value).concat(bufferedKey);
    }

    public static Object checkExtensionOfInlineTable(Strand strand, BObject state, BString tableKey) {
        // The check only looks for membership among the inline table keys.
        return indexOf(strand, state, DefinedInlineTablesName.text, tableKey) < 0 ? null
                : error.generateGrammarError(strand, state, "Cannot extend the inline table '" + tableKey + "'");
    }

    public static Object $standardTable_keyName(Strand strand, BObject state, MapValueImpl structure) {
        // The standard header's key starts empty.
        return EmptyString.text;
    }

    public static Object $arrayTable_keyName(Strand strand, BObject state, MapValueImpl structure) {
        // The array header's key starts empty.
        return EmptyString.text;
    }

    public static Object $inlineTable_tempTable(Strand strand, BObject state) {
        // Each inline table starts from a new empty table.
        return newTable();
    }

    public static Object $inlineTable_isStart(Strand strand, BObject state, MapValueImpl tempTable) {
        // A new inline table may close with '}' at once.
        return true;
    }

    static MapValueImpl<BString, Object> newTable() {
        // A mutable map constrained to json values.
        return new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_JSON, false));
    }

    // One part of a header key: a table on the way (then the next part), or the table the header defines
    private static Object tableKey(Strand strand, BObject state, MapValueImpl<BString, Object> structure,
                                   BString keyName, boolean isArrayTable) {
        BString part = utils.value(state);
        // keyName holds the parts read so far; keyName "a" with part "b" gives "a.b".
        BString tableKey = keyName.length() == 0 ? part : keyName.concat(Dot.value).concat(part);
        ((ArrayValue) state.get(KeyStackName.text)).append(part);
        BString close = isArrayTable ? DoubleCloseBracketSymbol.text : CloseBracketSymbol.text;
        // Only '.' or the closing bracket that matches the header kind may follow a part.
        Object result = utils.checkToken(strand, state, utils.tokens(Dot.value, close));
        if (result != null) {
            return result;
        }
        Object value = structure.get(part);
        // An array counts as an array of tables only if a [[ ]] header made it; an array value
        // written as a pair does not.
        boolean isArray = value instanceof ArrayValue
                && indexOf(strand, state, DefinedArrayTableKeys.value, tableKey) >= 0;
        if (!utils.isToken(state, close)) {
            // A table on the way: made here, the last table of an array of tables, or a table to pass through
            if (value == null) {
                structure.put(part, value = newTable());
            } else if (isArray) {
                // A header passes through the latest table of an array of tables; after [[a]]
                // twice, [a.b] goes into the second table.
                value = utils.lastTable(value);
            } else if (!(value instanceof MapValueImpl)) {
                // The part names a plain value, which cannot hold tables.
                return error.generateDuplicateError(strand, state, tableKey);
            } else if ((result = checkExtensionOfInlineTable(strand, state, tableKey)) != null) {
                return result;
            }
            // After a dot, the next part must be a key token, and tableKey is entered again one
            // level deeper.
            result = utils.checkToken(strand, state, utils.keyTokens());
            return result != null ? result
                    : tableKey(strand, state, (MapValueImpl<BString, Object>) value, tableKey, isArrayTable);
        }
        // [a] defines a new table or one that only its sub-tables made; [[a]] adds a table to an array of tables
        if (value != null && !(isArrayTable ? isArray : value instanceof MapValueImpl)) {
            // The error names a "table" when the existing value is a table or an array of tables,
            // and a "key" otherwise. For example, [a] after a = 1 reports a key.
            return error.generateDuplicateError(strand, state, tableKey,
                    StringUtils.fromString(isArray || value instanceof MapValueImpl ? "table" : "key"));
        }
        // Only standard headers are checked here; array headers skip it so that [[a]] can repeat.
        if (!isArrayTable && (result = verifyTableKey(strand, state, tableKey)) != null) {
            return result;
        }
        if (value == null) {
            // The first [[a]] creates the array and [a] creates the table.
            structure.put(part, value = isArrayTable ? new ArrayValueImpl(JsonArrayType.type,
                    new ListInitialValueEntry[0]) : newTable());
        }
        if (isArrayTable) {
            ((ArrayValue) value).append(value = newTable());
            // The keys under the previous table of the array are free again in the new one
            for (BString keys : new BString[]{ TempTableKeys.value, DefinedArrayTableKeys.value,
                    DefinedInlineTablesName.text }) {
                ArrayValue list = (ArrayValue) state.get(keys);
                ArrayValue kept = new ArrayValueImpl(StringArrayType.type,
                        new ListInitialValueEntry[0]);
                for (long i = 0; i < list.size(); i++) {
                    // The dot makes this a prefix match on whole parts: with tableKey "a", "a.b"
                    // is dropped while "ab" is kept.
                    if (!string.startsWith(strand, list.getBString(i), tableKey.concat(Dot.value))) {
                        kept.append(list.getBString(i));
                    }
                }
                state.set(keys, kept);
            }
        }
        // IsArrayTable is true only around the addTableKey call and is reset right after it.
        state.set(IsArrayTableKey.text, isArrayTable);
        state.call(strand, "addTableKey", new Object[]{ tableKey });
        state.set(IsArrayTableKey.text, false);
        // The pairs that follow the header go into its table
        state.set(CurrentTableKeyName.text, tableKey);
        // For [[a]] the current structure is the newly appended table, not the array.
        state.set(CurrentStructureName.text, value);
        // Null marks success for the header.
        return null;
    }

    private static long indexOf(Strand strand, BObject state, BString keys, BString key) {
        ArrayValue list = (ArrayValue) state.get(keys);
        // The search uses the default start index; a missing key gives null, which becomes -1.
        Object index = array.indexOf(strand, list, key,
                (Long) $indexOf_startIndex.v.function.apply(new Object[]{ strand, list, key }));
        return index == null ? -1L : (Long) index;
    }
}
