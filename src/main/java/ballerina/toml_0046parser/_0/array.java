/*
 * Parses a TOML array value once pair.dataValue has seen its '['. array reads one token and
 * answers the empty array on ']'; otherwise arrayValue loops, handing each element to
 * pair.dataValue and appending the result to the json array it was given. nextToken moves across
 * line ends by asking the state object to load the next line. Between values it insists on ',' or
 * ']'. Every element temporarily gets its own buffered key in the state, and the outer key is
 * restored after each element.
 */
package ballerina.toml_0046parser._0;

import ballerina.toml_0046parser.constants.array_types.JsonArrayType;
import ballerina.toml_0046parser.constants.strings.BufferedKeyName;
import ballerina.toml_0046parser.constants.strings.CloseBracketSymbol;
import ballerina.toml_0046parser.constants.strings.CommaSymbol;
import ballerina.toml_0046parser.constants.strings.EndOfLineLabel;
import ballerina.toml_0046parser.constants.strings.ExpressionValueName;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;

public class array {

    // An array, entered with '[' consumed: empty, or its values
    public static Object array(Strand strand, BObject state, ArrayValue tempArray) {
        // isSeparator is false, so any token is accepted: either ']' for an empty array or the
        // first token of a value.
        Object result = nextToken(strand, state, false);
        if (result instanceof BError) {
            return result;
        }
        return utils.isToken(state, CloseBracketSymbol.text) ? tempArray : arrayValue(strand, state, tempArray);
    }

    // The values of an array up to its ']', entered with the first token of a value consumed
    public static Object arrayValue(Strand strand, BObject state, ArrayValue tempArray) {
        // The outer key is saved so it can be put back after each element. With key "a" and two
        // values already appended, the next element is parsed under "a[2]".
        BString arrayKey = (BString) state.get(BufferedKeyName.text);
        while (true) {
            // Each value has a key of its own, so that the inline tables of the values are told apart
            state.set(BufferedKeyName.text, StringUtils.fromString(arrayKey + "[" + tempArray.size() + "]"));
            Object value = pair.dataValue(strand, state);
            // The key is restored before the error check, so the state is reset even when the
            // value failed.
            state.set(BufferedKeyName.text, arrayKey);
            if (value instanceof BError) {
                return value;
            }
            tempArray.append(value);
            // After a value only ',' or ']' may follow; anything else becomes an expect error.
            Object result = nextToken(strand, state, true);
            // After a comma, the next token is read without the separator rule, so it may be ']'
            // (a trailing comma) or the first token of the next value, which the loop then parses.
            if (result == null && utils.isToken(state, CommaSymbol.text)) {
                result = nextToken(strand, state, false);
            }
            if (result instanceof BError) {
                return result;
            }
            // A trailing comma is allowed
            if (utils.isToken(state, CloseBracketSymbol.text)) {
                return tempArray;
            }
        }
    }

    /**
     * The default for tempArray is a new empty json array on every call, so arrays never share
     * storage.
     */
    public static Object $array_tempArray(Strand strand, BObject state) {
        return new ArrayValueImpl(JsonArrayType.type, new ListInitialValueEntry[0]);
    }

    /**
     * arrayValue uses the same default as array: a fresh empty json array.
     */
    public static Object $arrayValue_tempArray(Strand strand, BObject state) {
        return $array_tempArray(strand, state);
    }

    // The next token of the array across lines and comments; after a value, a ',' or the ']'
    private static Object nextToken(Strand strand, BObject state, boolean isSeparator) {
        // The token before the search is kept so that an expect error can name what preceded the
        // bad token.
        Object beforeToken = utils.token(state);
        while (true) {
            // Value mode is set again before every token, including right after a new line has
            // been loaded.
            utils.updateLexerContext(strand, state, ExpressionValueName.text);
            Object result = utils.checkToken(strand, state);
            if (result != null) {
                return result;
            }
            // Any token other than end-of-line ends the skipping of blank and comment lines.
            if (!utils.isToken(state, EndOfLineLabel.text)) {
                break;
            }
            // The error is built before the call and handed to initLexer. A non-null answer,
            // returned here, means no further line could be loaded.
            result = state.call(strand, "initLexer", new Object[]{ error.generateGrammarError(strand,
                    state, "Expected ']' to close the array") });
            if (result != null) {
                return result;
            }
        }
        // Without the separator rule, any token passes; with it, only ',' or ']' pass, e.g. "[1
        // 2]" fails at 2.
        return !isSeparator || utils.isToken(state, CommaSymbol.text) || utils.isToken(state, CloseBracketSymbol.text)
                ? null : error.generateExpectError(strand, state,
                        utils.tokens(CommaSymbol.text, CloseBracketSymbol.text), beforeToken);
    }
}
