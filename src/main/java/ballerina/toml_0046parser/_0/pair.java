/*
 * Parses key = value pairs and single values. keyValue walks a dotted key part by part through
 * nested json maps, creating the missing tables, checking them with table.verifyKey and rejecting
 * duplicates. It then reads the value with dataValue and, after success, reserves the tables its
 * dots walked through. dataValue chooses by the kind of the current token: strings, numbers via
 * digits, radix integers via processInteger, inf, nan, booleans, arrays via array, and inline
 * tables via table. The key built so far is kept in the state's bufferedKey, which the table
 * checks and the nested array and inline-table parsers read.
 */
package ballerina.toml_0046parser._0;

import ballerina.toml_0046parser._0.identifiers.global_vars.$array_tempArray;
import ballerina.toml_0046parser._0.identifiers.global_vars.$inlineTable_isStart;
import ballerina.toml_0046parser._0.identifiers.global_vars.$inlineTable_tempTable;
import ballerina.toml_0046parser._0.identifiers.global_vars.$number_fractional;
import ballerina.toml_0046parser.constants.strings.BasicStringLabel;
import ballerina.toml_0046parser.constants.strings.BinaryLabel;
import ballerina.toml_0046parser.constants.strings.BooleanLabel;
import ballerina.toml_0046parser.constants.strings.BufferedKeyName;
import ballerina.toml_0046parser.constants.strings.DecimalLabel;
import ballerina.toml_0046parser.constants.strings.Dot;
import ballerina.toml_0046parser.constants.strings.EmptyString;
import ballerina.toml_0046parser.constants.strings.EqualsSymbol;
import ballerina.toml_0046parser.constants.strings.ExpressionKeyName;
import ballerina.toml_0046parser.constants.strings.ExpressionValueName;
import ballerina.toml_0046parser.constants.strings.HexadecimalLabel;
import ballerina.toml_0046parser.constants.strings.InfLiteral;
import ballerina.toml_0046parser.constants.strings.LiteralStringLabel;
import ballerina.toml_0046parser.constants.strings.NanLiteral;
import ballerina.toml_0046parser.constants.strings.OctalLabel;
import ballerina.toml_0046parser.constants.strings.OpenBraceSymbol;
import ballerina.toml_0046parser.constants.strings.OpenBracketSymbol;
import ballerina.toml_0046parser.constants.strings.TripleDoubleQuoteSymbol;
import ballerina.toml_0046parser.constants.strings.TripleSingleQuoteSymbol;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class pair {

    // key = value, entered with the first part of the key consumed; answers the structure with the pair added
    public static Object keyValue(Strand strand, BObject state, MapValueImpl structure) {
        // target moves down into nested tables as the dotted parts are read, while structure stays
        // the outer map that is returned.
        MapValueImpl<BString, Object> target = structure;
        // Collects the full key of each table a dot passed through; these are reserved only after
        // the value parsed.
        List<BString> dottedTables = new ArrayList<>();
        BString key = EmptyString.text;
        BString part;
        while (true) {
            part = utils.value(state);
            // bufferedKey: the key read so far, under the current table
            key = key.length() == 0 ? part : key.concat(Dot.value).concat(part);
            // For a.b.c = 1 the buffered key grows as a, a.b, a.b.c; getTomlKey adds the current
            // table's key in front.
            state.set(BufferedKeyName.text, key);
            utils.updateLexerContext(strand, state, ExpressionKeyName.text);
            // After each part only '.' or '=' may follow.
            Object result = utils.checkToken(strand, state, utils.tokens(Dot.value, EqualsSymbol.text));
            if (result instanceof BError) {
                return result;
            }
            Object value = target.get(part);
            boolean isLast = utils.isToken(state, EqualsSymbol.text);
            // The last part must be new, and an inner part may only reuse an existing table. For
            // example, a = 1 followed by a.b = 2 fails on "a".
            if (value != null && (isLast || !(value instanceof MapValueImpl))) {
                return error.generateDuplicateError(strand, state, table.getTomlKey(strand, state));
            }
            if (isLast) {
                break;
            }
            // A dotted key: the part names a table, made here or extended
            result = table.verifyKey(strand, state, value);
            if (result != null) {
                return result;
            }
            if (value == null) {
                // A missing table is created as an empty json map in the current target.
                target.put(part, value = table.newTable());
            }
            target = (MapValueImpl<BString, Object>) value;
            dottedTables.add(key);
            // After a dot, the next part must be a key token.
            result = utils.checkToken(strand, state, utils.keyTokens());
            if (result instanceof BError) {
                return result;
            }
        }
        // After '=' the lexer reads in value mode; the value's first token is read here, and
        // dataValue chooses by its kind.
        utils.updateLexerContext(strand, state, ExpressionValueName.text);
        Object value = utils.checkToken(strand, state);
        if (!(value instanceof BError)) {
            value = dataValue(strand, state);
        }
        if (value instanceof BError) {
            return value;
        }
        // The pair is stored only after its value parsed without error.
        target.put(part, value);
        // The tables made by the dotted key cannot be defined again by a header
        for (BString dottedTable : dottedTables) {
            state.set(BufferedKeyName.text, dottedTable);
            state.call(strand, "reserveKey", new Object[0]);
        }
        // Clearing the buffered key makes getTomlKey fall back to the current table's key alone.
        state.set(BufferedKeyName.text, EmptyString.text);
        // The outer structure is returned, not the nested target, and the caller stores it as the
        // current structure.
        return structure;
    }

    // One value of any kind, entered with its first token consumed
    public static Object dataValue(Strand strand, BObject state) {
        // The token's text, used directly for strings and booleans and passed on to numbers.
        BString value = utils.value(state);
        // For single-line strings the token value already holds the finished string.
        if (utils.isToken(state, BasicStringLabel.text) || utils.isToken(state, LiteralStringLabel.text)) {
            return value;
        }
        if (utils.isToken(state, TripleDoubleQuoteSymbol.text)) {
            return string.multiBasicString(strand, state);
        }
        if (utils.isToken(state, TripleSingleQuoteSymbol.text)) {
            return string.multiLiteralString(strand, state);
        }
        if (utils.isToken(state, DecimalLabel.text)) {
            // fractional takes its default, false, through the registered default function.
            return digits.number(strand, state, value,
                    (Boolean) $number_fractional.v.function.apply(new Object[]{ strand, state, value }));
        }
        // The radix comes from the token kind; 0 means none of hexadecimal, octal or binary
        // matched.
        long radix = utils.isToken(state, HexadecimalLabel.text) ? 16L : utils.isToken(state, OctalLabel.text) ? 8L
                : utils.isToken(state, BinaryLabel.text) ? 2L : 0L;
        if (radix > 0) {
            return processInteger(strand, state, radix);
        }
        if (utils.isToken(state, InfLiteral.text)) {
            // The sign is read from the value text, so "inf" and "+inf" are positive and "-inf" is
            // negative.
            return value.getValue().startsWith("-") ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
        }
        if (utils.isToken(state, NanLiteral.text)) {
            return Double.NaN;
        }
        if (utils.isToken(state, BooleanLabel.text)) {
            // Boolean.valueOf gives true only for "true" (in any letter case) and false for any
            // other text.
            return Boolean.valueOf(value.getValue());
        }
        if (utils.isToken(state, OpenBracketSymbol.text)) {
            // Each array value gets a fresh json array from the default function.
            return array.array(strand, state,
                    (ArrayValue) $array_tempArray.v.function.apply(new Object[]{ strand, state }));
        }
        if (utils.isToken(state, OpenBraceSymbol.text)) {
            // Each inline table gets a fresh table and isStart true, so "{}" is accepted right
            // away.
            MapValueImpl tempTable = (MapValueImpl) $inlineTable_tempTable.v.function.apply(new Object[]{ strand, state });
            return table.inlineTable(strand, state, tempTable,
                    (Boolean) $inlineTable_isStart.v.function.apply(new Object[]{ strand, state, tempTable }));
        }
        // Any other token cannot start a value.
        return error.generateGrammarError(strand, state, "Expected a value, but found '" + error.actual(state) + "'");
    }

    // The digits of a hexadecimal, octal or binary integer (numberSystem: its radix) as an int
    public static Object processInteger(Strand strand, BObject state, long numberSystem) {
        // An empty digit string is answered with a grammar error before BigInteger could reject
        // it.
        Object result = checkEmptyInteger(strand, state);
        if (result != null) {
            return result;
        }
        String digits = utils.value(state).getValue();
        // The token value holds only the digits, e.g. "ff" in base 16 gives 255.
        BigInteger value = new BigInteger(digits, (int) numberSystem);
        // A bitLength below 64 fits a signed long: "7fffffffffffffff" has 63 bits and passes,
        // while "8000000000000000" has 64 and fails.
        return value.bitLength() < 64 ? value.longValue() : utils.processTypeCastingError(strand, state,
                new ErrorValue(StringUtils.fromString("'" + digits + "' (base " + numberSystem
                        + ") is out of the range of 'int'")));
    }

    // A prefix (0x, 0o, 0b) with no digits after it
    public static Object checkEmptyInteger(Strand strand, BObject state) {
        // The message names the token kind, e.g. the hexadecimal token, when its prefix has no
        // digits.
        return utils.value(state).length() > 0 ? null : error.generateGrammarError(strand, state,
                "Expected " + utils.token(state) + " digits after the prefix");
    }
}
