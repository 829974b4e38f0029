/*
 * Scans TOML source one token per call from the current line held in a lexer state object, picking
 * the scanning routine from the state's context: key, value, date-time, or the next part of a
 * multi-line basic or literal string. Each routine reads code points from the state's index.
 * tokenize then writes the index just past the token back into the state and builds a {token,
 * value} record, so repeated scan calls move left to right along the line. Errors are returned as
 * LexicalError values, not thrown; they carry the 1-based line and column and the character found
 * there. The only context change made here is in number, which switches to date-time when digits
 * are followed by '-' or ':'.
 */
package ballerina.toml_0046lexer._0;

import ballerina.toml_0046lexer._0.constants.type_ref_types.LexicalError;
import ballerina.toml_0046lexer._0.identifiers.global_vars.$td$Token;
import ballerina.toml_0046lexer.constants.strings.ActualKey;
import ballerina.toml_0046lexer.constants.strings.ColumnKey;
import ballerina.toml_0046lexer.constants.strings.IndexKey;
import ballerina.toml_0046lexer.constants.strings.LineKey;
import ballerina.toml_0046lexer.constants.strings.LineNumberKey;
import ballerina.toml_0046parser.constants.strings.BackslashSymbol;
import ballerina.toml_0046parser.constants.strings.BasicStringLabel;
import ballerina.toml_0046parser.constants.strings.BinaryLabel;
import ballerina.toml_0046parser.constants.strings.BooleanLabel;
import ballerina.toml_0046parser.constants.strings.CloseBraceSymbol;
import ballerina.toml_0046parser.constants.strings.CloseBracketSymbol;
import ballerina.toml_0046parser.constants.strings.ColonSymbol;
import ballerina.toml_0046parser.constants.strings.CommaSymbol;
import ballerina.toml_0046parser.constants.strings.ContextKey;
import ballerina.toml_0046parser.constants.strings.DateTimeSeparator;
import ballerina.toml_0046parser.constants.strings.DateTimeTokenName;
import ballerina.toml_0046parser.constants.strings.DecimalLabel;
import ballerina.toml_0046parser.constants.strings.Dot;
import ballerina.toml_0046parser.constants.strings.DoubleCloseBracketSymbol;
import ballerina.toml_0046parser.constants.strings.DoubleOpenBracketSymbol;
import ballerina.toml_0046parser.constants.strings.EmptyString;
import ballerina.toml_0046parser.constants.strings.EndOfLineLabel;
import ballerina.toml_0046parser.constants.strings.EqualsSymbol;
import ballerina.toml_0046parser.constants.strings.ExpressionKeyName;
import ballerina.toml_0046parser.constants.strings.ExpressionValueName;
import ballerina.toml_0046parser.constants.strings.HexadecimalLabel;
import ballerina.toml_0046parser.constants.strings.InfLiteral;
import ballerina.toml_0046parser.constants.strings.LiteralStringLabel;
import ballerina.toml_0046parser.constants.strings.LowerExponentMarker;
import ballerina.toml_0046parser.constants.strings.MinusSign;
import ballerina.toml_0046parser.constants.strings.MultilineBasicStringLabel;
import ballerina.toml_0046parser.constants.strings.MultilineBasicStringType;
import ballerina.toml_0046parser.constants.strings.MultilineEscape;
import ballerina.toml_0046parser.constants.strings.MultilineLiteralStringLabel;
import ballerina.toml_0046parser.constants.strings.MultilineLiteralStringType;
import ballerina.toml_0046parser.constants.strings.NanLiteral;
import ballerina.toml_0046parser.constants.strings.OctalLabel;
import ballerina.toml_0046parser.constants.strings.OpenBraceSymbol;
import ballerina.toml_0046parser.constants.strings.OpenBracketSymbol;
import ballerina.toml_0046parser.constants.strings.PlusSign;
import ballerina.toml_0046parser.constants.strings.TokenKey;
import ballerina.toml_0046parser.constants.strings.TripleDoubleQuoteSymbol;
import ballerina.toml_0046parser.constants.strings.TripleSingleQuoteSymbol;
import ballerina.toml_0046parser.constants.strings.UnquotedKeyLabel;
import ballerina.toml_0046parser.constants.strings.ValueKey;
import ballerina.toml_0046parser.constants.strings.ZuluOffsetMarker;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.utils.MathUtils;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValueImpl;
import io.ballerina.runtime.internal.values.MappingInitialValueEntry;

// Positions are code point indexes of the line, as Ballerina strings are indexed.
public class lexer {

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private lexer() {
    }

    /**
     * Scans the next token of the current line for the context of the state.
     * Returns the token record {token, value}, or a LexicalError.
     */
    public static Object scan(Strand $strand, BObject state) {
        Object context = state.get(ContextKey.text);
        // The line is decoded into code points on every call, so a surrogate pair counts as one
        // position, matching the index stored in the state.
        int[] line = ((BString) state.get(LineKey.text)).getValue().codePoints().toArray();
        int index = (int) TypeChecker.anyToInt(state.get(IndexKey.text));

        // Multi-line contexts are handled before the whitespace skip below, because spaces and
        // tabs inside a multi-line string are content.
        if (TypeChecker.isEqual(context, MultilineBasicStringType.value)) {
            return multilineBasicString($strand, state, line, index);
        }
        if (TypeChecker.isEqual(context, MultilineEscape.value)) {
            // The line-ending backslash trims the whitespace that follows it
            return multilineBasicString($strand, state, line, skipWhitespace(line, index));
        }
        if (TypeChecker.isEqual(context, MultilineLiteralStringType.value)) {
            return multilineLiteralString($strand, state, line, index);
        }

        boolean dateTime = TypeChecker.isEqual(context, DateTimeTokenName.value);
        // Leading spaces and tabs are skipped. In date-time context, for "1979-05-27 07:32:00"
        // with the index on the space after "27", the previous '7' and next '0' are digits, so the
        // loop stops and dateTime turns that space into a separator token.
        while (index < line.length && (line[index] == ' ' || line[index] == '\t')) {
            // A space between the digits of a date and a time delimits them
            if (dateTime && line[index] == ' ' && isDigit(at(line, index - 1)) && isDigit(at(line, index + 1))) {
                break;
            }
            index++;
        }
        // End of line and a '#' comment both give an end-of-line token with the index set to the
        // line length, so any further scan of the same line returns end-of-line again.
        if (index >= line.length || line[index] == '#') {
            return tokenize($strand, state, line.length, EndOfLineLabel.text, EmptyString.text);
        }

        if (TypeChecker.isEqual(context, ExpressionKeyName.text)) {
            return expressionKey($strand, state, line, index);
        }
        if (TypeChecker.isEqual(context, ExpressionValueName.text)) {
            return expressionValue($strand, state, line, index);
        }
        if (dateTime) {
            return dateTime($strand, state, line, index);
        }
        // Reached for any context other than the five handled above; the error points at the first
        // non-blank character.
        return lexicalError($strand, state, line, index, "Unknown lexer context '" + context + "'");
    }

    /**
     * Reads one token in key context. A bare key is a run of ASCII letters, digits, '_' and '-':
     * for "key-1 = 5" at index 0 the token is an unquoted key "key-1" and the index becomes 5.
     * Quoted keys go to the single-line string readers.
     */
    private static Object expressionKey(Strand $strand, BObject state, int[] line, int index) {
        int c = line[index];
        if (isBareKeyChar(c)) {
            int end = index;
            while (isBareKeyChar(at(line, end))) {
                end++;
            }
            return tokenize($strand, state, end, UnquotedKeyLabel.text, text(line, index, end));
        }
        switch (c) {
            case '"':
                return basicString($strand, state, line, index);
            case '\'':
                return literalString($strand, state, line, index);
            case '.':
                return symbol($strand, state, index + 1, Dot.value);
            case '=':
                return symbol($strand, state, index + 1, EqualsSymbol.text);
            case '[':
                // "[[" is matched before "[" so an array-of-tables header is one token. "[ [" with
                // a space between gives two single-bracket tokens.
                if (at(line, index + 1) == '[') {
                    return symbol($strand, state, index + 2, DoubleOpenBracketSymbol.text);
                }
                return symbol($strand, state, index + 1, OpenBracketSymbol.text);
            case ']':
                if (at(line, index + 1) == ']') {
                    return symbol($strand, state, index + 2, DoubleCloseBracketSymbol.text);
                }
                return symbol($strand, state, index + 1, CloseBracketSymbol.text);
            case ',':
                return symbol($strand, state, index + 1, CommaSymbol.text);
            case '}':
                return symbol($strand, state, index + 1, CloseBraceSymbol.text);
            default:
                return lexicalError($strand, state, line, index, "Invalid character for a key");
        }
    }

    /**
     * Reads one token in value context. A triple quote returns only the opening delimiter and
     * leaves the context unchanged. A single quote reads a whole one-line string.
     */
    private static Object expressionValue(Strand $strand, BObject state, int[] line, int index) {
        int c = line[index];
        switch (c) {
            case '"':
                if (at(line, index + 1) == '"' && at(line, index + 2) == '"') {
                    return symbol($strand, state, index + 3, TripleDoubleQuoteSymbol.text);
                }
                return basicString($strand, state, line, index);
            case '\'':
                if (at(line, index + 1) == '\'' && at(line, index + 2) == '\'') {
                    return symbol($strand, state, index + 3, TripleSingleQuoteSymbol.text);
                }
                return literalString($strand, state, line, index);
            case '[':
                return symbol($strand, state, index + 1, OpenBracketSymbol.text);
            case ']':
                return symbol($strand, state, index + 1, CloseBracketSymbol.text);
            case '{':
                return symbol($strand, state, index + 1, OpenBraceSymbol.text);
            case '}':
                return symbol($strand, state, index + 1, CloseBraceSymbol.text);
            case ',':
                return symbol($strand, state, index + 1, CommaSymbol.text);
            case '.':
                return symbol($strand, state, index + 1, Dot.value);
            // The exponent marker is its own token and keeps its case. In "1e-5", number stops at
            // 'e', this case emits the marker, and signedValue then reads "-5".
            case 'e':
            case 'E':
                return tokenize($strand, state, index + 1, LowerExponentMarker.text, text(line, index, index + 1));
            // Each literal word must match in full. "trueX" yields "true", and 'X' is left for the
            // next scan, where it raises an error.
            case 't':
                return word($strand, state, line, index, index, "true", BooleanLabel.text);
            case 'f':
                return word($strand, state, line, index, index, "false", BooleanLabel.text);
            case 'i':
                return word($strand, state, line, index, index, "inf", InfLiteral.text);
            case 'n':
                return word($strand, state, line, index, index, "nan", NanLiteral.text);
            case '+':
            case '-':
                return signedValue($strand, state, line, index);
            default:
                if (isDigit(c)) {
                    return number($strand, state, line, index, index);
                }
                return lexicalError($strand, state, line, index, "Invalid character for a value");
        }
    }

    // A value that starts with a sign: a decimal, inf or nan
    private static Object signedValue(Strand $strand, BObject state, int[] line, int index) {
        // Only the character right after the sign chooses the branch. "+inf" gives an inf token
        // with value "+inf", "-5" goes to number with the sign kept, and "+x" is an error at the
        // sign.
        int next = at(line, index + 1);
        if (next == 'i') {
            return word($strand, state, line, index, index + 1, "inf", InfLiteral.text);
        }
        if (next == 'n') {
            return word($strand, state, line, index, index + 1, "nan", NanLiteral.text);
        }
        if (isDigit(next)) {
            return number($strand, state, line, index, index + 1);
        }
        return lexicalError($strand, state, line, index,
                "Expected a digit, 'inf' or 'nan' after '" + (char) line[index] + "'");
    }

    // The literal word at wordStart; the token value is the text from start (a sign kept)
    private static Object word(Strand $strand, BObject state, int[] line, int start, int wordStart, String word,
                               BString token) {
        // at returns -1 past the end, so a word cut short, such as "fa" at the end of a line,
        // fails at the first missing position, here two places after the 'f'.
        for (int i = 0; i < word.length(); i++) {
            if (at(line, wordStart + i) != word.charAt(i)) {
                return lexicalError($strand, state, line, wordStart + i, "Expected '" + word + "'");
            }
        }
        int end = wordStart + word.length();
        return tokenize($strand, state, end, token, text(line, start, end));
    }

    // Decimal, hexadecimal, octal or binary digits from start (a sign at start when digitsStart > start)
    private static Object number(Strand $strand, BObject state, int[] line, int start, int digitsStart) {
        // A radix prefix is recognised only on an unsigned number starting with '0'. "0x1F" gives
        // a hexadecimal token with value "1F", prefix dropped. "+0x1" is read as decimal "+0",
        // leaving 'x' for the next scan. "0x" followed by no hex digit gives a hexadecimal token
        // with an empty value.
        if (start == digitsStart && line[start] == '0') {
            int prefix = at(line, start + 1);
            BString token = prefix == 'x' ? HexadecimalLabel.text : prefix == 'o' ? OctalLabel.text
                    : prefix == 'b' ? BinaryLabel.text : null;
            if (token != null) {
                int radix = prefix == 'x' ? 16 : prefix == 'o' ? 8 : 2;
                StringBuilder value = new StringBuilder();
                // digits returns either an Integer end index or an ErrorValue, so the result is
                // type-tested before use.
                Object end = digits($strand, state, line, start + 2, radix, value);
                if (end instanceof ErrorValue) {
                    return end;
                }
                return tokenize($strand, state, (Integer) end, token, StringUtils.fromString(value.toString()));
            }
        }
        StringBuilder value = new StringBuilder();
        // The sign is kept in the value and underscores are dropped, so "-1_000" gives the value
        // "-1000".
        if (digitsStart > start) {
            value.appendCodePoint(line[start]);
        }
        Object end = digits($strand, state, line, digitsStart, 10, value);
        if (end instanceof ErrorValue) {
            return end;
        }
        // For "07:32:00" the digits "07" are followed by ':', so the context becomes date-time and
        // stays so for the following scans until it is set elsewhere.
        int next = at(line, (Integer) end);
        if (next == '-' || next == ':') {
            // The digits begin a date or a time: their text as written, which the parser checks for digits only
            state.set(ContextKey.text, DateTimeTokenName.value);
            return tokenize($strand, state, (Integer) end, DecimalLabel.text, text(line, start, (Integer) end));
        }
        return tokenize($strand, state, (Integer) end, DecimalLabel.text, StringUtils.fromString(value.toString()));
    }

    // Digits of the radix, with single underscores between digits; answers the end index or a LexicalError
    private static Object digits(Strand $strand, BObject state, int[] line, int index, int radix,
                                 StringBuilder value) {
        // An underscore needs a digit of the same radix on both sides. "1_000" passes. "1__0"
        // fails at the first underscore because its right neighbour is '_'. A trailing "1_" fails
        // because at returns -1 past the end. "0x_1" fails because 'x' is not a hexadecimal digit.
        while (index < line.length) {
            int c = line[index];
            if (isDigitOf(c, radix)) {
                value.appendCodePoint(c);
            } else if (c == '_') {
                if (!isDigitOf(at(line, index - 1), radix) || !isDigitOf(at(line, index + 1), radix)) {
                    return lexicalError($strand, state, line, index, "An underscore must be between two digits");
                }
            } else {
                break;
            }
            index++;
        }
        return index;
    }

    /**
     * Reads one date-time piece. A digit run is returned as written, with no underscore handling,
     * and each separator is a token of its own. A ',', ']' or '}' ends the value within the line.
     */
    private static Object dateTime(Strand $strand, BObject state, int[] line, int index) {
        int c = line[index];
        if (isDigit(c)) {
            int end = index;
            while (isDigit(at(line, end))) {
                end++;
            }
            return tokenize($strand, state, end, DecimalLabel.text, text(line, index, end));
        }
        switch (c) {
            case '-':
                return symbol($strand, state, index + 1, MinusSign.text);
            case '+':
                return symbol($strand, state, index + 1, PlusSign.text);
            case ':':
                return symbol($strand, state, index + 1, ColonSymbol.text);
            case '.':
                return symbol($strand, state, index + 1, Dot.value);
            case 'Z':
            case 'z':
                return tokenize($strand, state, index + 1, ZuluOffsetMarker.text, text(line, index, index + 1));
            case 'T':
            case 't':
            // A space reaches this case only when the whitespace skip in scan stopped at a space
            // between two digits.
            case ' ':
                return tokenize($strand, state, index + 1, DateTimeSeparator.text, text(line, index, index + 1));
            case ',':
                return symbol($strand, state, index + 1, CommaSymbol.text);
            case ']':
                return symbol($strand, state, index + 1, CloseBracketSymbol.text);
            case '}':
                return symbol($strand, state, index + 1, CloseBraceSymbol.text);
            default:
                return lexicalError($strand, state, line, index, "Invalid character for a date or a time");
        }
    }

    // A basic string "..." on one line, escapes resolved
    private static Object basicString(Strand $strand, BObject state, int[] line, int index) {
        StringBuilder value = new StringBuilder();
        int i = index + 1;
        while (i < line.length && line[i] != '"') {
            if (line[i] == '\\') {
                Object next = escape($strand, state, line, i, value);
                if (next instanceof ErrorValue) {
                    return next;
                }
                i = (Integer) next;
                continue;
            }
            if (isControl(line[i])) {
                return lexicalError($strand, state, line, i, "Control characters are not allowed in a string");
            }
            value.appendCodePoint(line[i]);
            i++;
        }
        // No closing quote on the line: the error column is one past the last character, and the
        // actual character is empty.
        if (i >= line.length) {
            return lexicalError($strand, state, line, i, "Expected '\"' to close the basic string");
        }
        return tokenize($strand, state, i + 1, BasicStringLabel.text, StringUtils.fromString(value.toString()));
    }

    // A literal string '...' on one line, as written
    private static Object literalString(Strand $strand, BObject state, int[] line, int index) {
        // No escapes are read, so a backslash stays in the value. Tabs are allowed because
        // isControl excludes them.
        int i = index + 1;
        while (i < line.length && line[i] != '\'') {
            if (isControl(line[i])) {
                return lexicalError($strand, state, line, i, "Control characters are not allowed in a string");
            }
            i++;
        }
        if (i >= line.length) {
            return lexicalError($strand, state, line, i, "Expected ''' to close the literal string");
        }
        return tokenize($strand, state, i + 1, LiteralStringLabel.text, text(line, index + 1, i));
    }

    // A chunk of a multi-line basic string, its closing delimiter or a line-ending backslash
    private static Object multilineBasicString(Strand $strand, BObject state, int[] line, int index) {
        if (index >= line.length) {
            return tokenize($strand, state, line.length, EndOfLineLabel.text, EmptyString.text);
        }
        StringBuilder value = new StringBuilder();
        int i = index;
        while (i < line.length) {
            int c = line[i];
            if (c == '"') {
                // Quote runs are counted together. One or two quotes are content, three close the
                // string, four or five put one or two quotes into the content before the
                // delimiter, and more than five is an error.
                int quotes = run(line, i, '"');
                if (quotes > 5) {
                    return lexicalError($strand, state, line, i + 5, "Too many quotes before the closing delimiter");
                }
                if (quotes >= 3) {
                    // One or two quotes right before the closing delimiter belong to the string
                    int inString = Math.min(quotes - 3, 2);
                    for (int k = 0; k < inString; k++) {
                        value.append('"');
                    }
                    i += inString;
                    if (i > index) {
                        return tokenize($strand, state, i, MultilineBasicStringLabel.text,
                                StringUtils.fromString(value.toString()));
                    }
                    return symbol($strand, state, i + 3, TripleDoubleQuoteSymbol.text);
                }
                for (int k = 0; k < quotes; k++) {
                    value.append('"');
                }
                i += quotes;
            } else if (c == '\\') {
                // A backslash followed only by spaces or tabs to the end of the line is a
                // line-ending backslash; the escape-context branch of scan skips the leading
                // whitespace of a later line. A fully blank line there then yields only
                // end-of-line.
                if (skipWhitespace(line, i + 1) >= line.length) {
                    // A backslash that ends the line
                    if (i > index) {
                        return tokenize($strand, state, i, MultilineBasicStringLabel.text,
                                StringUtils.fromString(value.toString()));
                    }
                    return symbol($strand, state, line.length, BackslashSymbol.text);
                }
                Object next = escape($strand, state, line, i, value);
                if (next instanceof ErrorValue) {
                    return next;
                }
                i = (Integer) next;
            } else if (isControl(c)) {
                return lexicalError($strand, state, line, i, "Control characters are not allowed in a string");
            } else {
                value.appendCodePoint(c);
                i++;
            }
        }
        // The line ends inside the string, so the content so far is one chunk; no newline is added
        // to it.
        return tokenize($strand, state, i, MultilineBasicStringLabel.text, StringUtils.fromString(value.toString()));
    }

    // A chunk of a multi-line literal string, as written, or its closing delimiter
    private static Object multilineLiteralString(Strand $strand, BObject state, int[] line, int index) {
        // Same pieces and quote rules as the basic form, but the content is taken as written, with
        // no escapes.
        if (index >= line.length) {
            return tokenize($strand, state, line.length, EndOfLineLabel.text, EmptyString.text);
        }
        int i = index;
        while (i < line.length) {
            int c = line[i];
            if (c == '\'') {
                int quotes = run(line, i, '\'');
                if (quotes > 5) {
                    return lexicalError($strand, state, line, i + 5, "Too many quotes before the closing delimiter");
                }
                if (quotes >= 3) {
                    // Up to two quotes before the closing three belong to the content, so the
                    // slice ends after them.
                    i += Math.min(quotes - 3, 2);
                    if (i > index) {
                        return tokenize($strand, state, i, MultilineLiteralStringLabel.text, text(line, index, i));
                    }
                    return symbol($strand, state, i + 3, TripleSingleQuoteSymbol.text);
                }
                i += quotes;
            } else if (isControl(c)) {
                return lexicalError($strand, state, line, i, "Control characters are not allowed in a string");
            } else {
                i++;
            }
        }
        return tokenize($strand, state, i, MultilineLiteralStringLabel.text, text(line, index, i));
    }

    // Resolves the escape at the backslash at index into value; answers the index after it or a LexicalError
    private static Object escape(Strand $strand, BObject state, int[] line, int index, StringBuilder value) {
        // A backslash at the end of the line makes c equal -1. That matches no simple escape and
        // reaches case -1.
        int c = at(line, index + 1);
        // \b \t \n \f \r \" \\ stand for one character each
        int simple = "btnfr\"\\".indexOf(c);
        if (simple >= 0) {
            value.append("\b\t\n\f\r\"\\".charAt(simple));
            return index + 2;
        }
        switch (c) {
            case 'u':
            case 'U':
                int length = c == 'u' ? 4 : 8;
                int codePoint = 0;
                for (int i = index + 2; i < index + 2 + length; i++) {
                    if (!isDigitOf(at(line, i), 16)) {
                        return lexicalError($strand, state, line, i,
                                "Expected " + length + " hexadecimal digits after '\\" + (char) c + "'");
                    }
                    codePoint = codePoint * 16 + Character.digit(line[i], 16);
                }
                // Eight digits may overflow an int: a negative value is no code point either
                if (codePoint < 0 || codePoint > Character.MAX_CODE_POINT
                        || (codePoint >= Character.MIN_SURROGATE && codePoint <= Character.MAX_SURROGATE)) {
                    // Surrogate values are not characters on their own and are rejected. This
                    // error points at the backslash, whereas missing digits are reported at the
                    // first bad digit.
                    return lexicalError($strand, state, line, index, "Invalid unicode code point '"
                            + text(line, index + 2, index + 2 + length) + "'");
                }
                value.appendCodePoint(codePoint);
                return index + 2 + length;
            case -1:
                return lexicalError($strand, state, line, index + 1, "Expected an escape character after '\\'");
            default:
                return lexicalError($strand, state, line, index + 1, "Invalid escape sequence");
        }
    }

    // A token whose value is its own text
    private static Object symbol(Strand $strand, BObject state, int next, BString token) {
        return tokenize($strand, state, next, token, token);
    }

    /**
     * Every successful token passes through here, and this is the only place in this class that
     * advances the stored index. It is stored as a long to fit the state's int field.
     */
    private static Object tokenize(Strand $strand, BObject state, int next, BString token, BString value) {
        state.set(IndexKey.text, (long) next);
        return $td$Token.v.instantiate(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(TokenKey.text, token),
                new MappingInitialValueEntry.KeyValueEntry(ValueKey.text, value) });
    }

    // A LexicalError at the code point index of the current line (1-based line and column in its details)
    private static ErrorValue lexicalError(Strand $strand, BObject state, int[] line, int index, String message) {
        // An error at or past the end of the line, such as an unclosed string, reports an empty
        // actual character. The stored index is left unchanged on error.
        BString actual = index >= 0 && index < line.length ? text(line, index, index + 1) : EmptyString.text;
        MapValueImpl<BString, Object> details = new MapValueImpl<>();
        details.populateInitialValues(new BMapInitialValueEntry[]{
                new MappingInitialValueEntry.KeyValueEntry(LineKey.text,
                        MathUtils.addExact(TypeChecker.anyToInt(state.get(LineNumberKey.text)), 1L)),
                new MappingInitialValueEntry.KeyValueEntry(ColumnKey.text, index + 1L),
                new MappingInitialValueEntry.KeyValueEntry(ActualKey.text, actual) });
        return new ErrorValue(LexicalError.get(), StringUtils.fromString(message), null, details);
    }

    private static int at(int[] line, int index) {
        // -1 stands for a position outside the line. It is not a code point, so comparisons with
        // any character are false.
        return index >= 0 && index < line.length ? line[index] : -1;
    }

    private static BString text(int[] line, int start, int end) {
        // Builds a string from code points start to end-1.
        return StringUtils.fromString(new String(line, start, end - start));
    }

    private static int run(int[] line, int index, int c) {
        // Counts equal code points from index onward, e.g. 4 for `""""x` at 0.
        int end = index;
        while (at(line, end) == c) {
            end++;
        }
        return end - index;
    }

    private static int skipWhitespace(int[] line, int index) {
        // Skips spaces and tabs only, never other whitespace.
        while (at(line, index) == ' ' || at(line, index) == '\t') {
            index++;
        }
        return index;
    }

    private static boolean isDigit(int c) {
        return c >= '0' && c <= '9';
    }

    private static boolean isDigitOf(int c, int radix) {
        // Limited to ASCII because Character.digit also accepts non-ASCII digits. For radix 16
        // both letter cases count.
        return c >= 0 && c < 128 && Character.digit(c, radix) >= 0;
    }

    private static boolean isBareKeyChar(int c) {
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || isDigit(c) || c == '_' || c == '-';
    }

    // Control characters other than tab
    private static boolean isControl(int c) {
        // Covers U+0000 to U+001F and U+007F.
        return (c >= 0 && c < 0x20 && c != '\t') || c == 0x7F;
    }
}
