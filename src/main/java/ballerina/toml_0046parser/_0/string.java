/*
 * Reads the body of a TOML multi-line string token by token, after the opening delimiter has been
 * consumed. Both entry points share multiline(), which switches the lexer context, checks each
 * token against the allowed set and builds the text. Chunks are appended and line ends become
 * "\n", while a line-ending backslash suspends both until the next non-empty chunk. On the closing
 * delimiter the lexer context returns to expression values and the joined text is returned. Any
 * error from checkToken or initLexer is returned immediately.
 */
package ballerina.toml_0046parser._0;

import ballerina.toml_0046parser.constants.strings.BackslashSymbol;
import ballerina.toml_0046parser.constants.strings.EndOfLineLabel;
import ballerina.toml_0046parser.constants.strings.ExpressionValueName;
import ballerina.toml_0046parser.constants.strings.MultilineBasicStringLabel;
import ballerina.toml_0046parser.constants.strings.MultilineBasicStringType;
import ballerina.toml_0046parser.constants.strings.MultilineEscape;
import ballerina.toml_0046parser.constants.strings.MultilineLiteralStringLabel;
import ballerina.toml_0046parser.constants.strings.MultilineLiteralStringType;
import ballerina.toml_0046parser.constants.strings.TripleDoubleQuoteSymbol;
import ballerina.toml_0046parser.constants.strings.TripleSingleQuoteSymbol;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

public class string {

    // Entered with the opening """ consumed
    public static Object multiBasicString(Strand strand, BObject state) {
        // Only the basic form allows a backslash token; the literal form's token set has none.
        return multiline(strand, state, MultilineBasicStringType.value, new BString[]{ MultilineBasicStringLabel.text,
                EndOfLineLabel.text, BackslashSymbol.text, TripleDoubleQuoteSymbol.text });
    }

    // Entered with the opening ''' consumed
    public static Object multiLiteralString(Strand strand, BObject state) {
        return multiline(strand, state, MultilineLiteralStringType.value, new BString[]{ MultilineLiteralStringLabel.text,
                EndOfLineLabel.text, TripleSingleQuoteSymbol.text });
    }

    // tokens: the line chunk, EOL, [the line-ending backslash,] the closing delimiter
    private static Object multiline(Strand strand, BObject state, BString context, BString[] tokens) {
        // The closing delimiter must sit in the last slot of tokens.
        BString delimiter = tokens[tokens.length - 1];
        ArrayValue expectedTokens = utils.tokens(tokens);
        // The context is switched before the first token is checked, so checkToken reads tokens in
        // the string's own context.
        utils.updateLexerContext(strand, state, context);
        StringBuilder lines = new StringBuilder();
        // A newline right after the opening delimiter is dropped
        boolean isFirstLine = true;
        // After a line-ending backslash, line breaks and whitespace are dropped up to the next non-blank token
        boolean isEscaped = false;
        while (true) {
            Object result = utils.checkToken(strand, state, expectedTokens);
            if (result instanceof BError) {
                return result;
            }
            if (utils.isToken(state, delimiter)) {
                utils.updateLexerContext(strand, state, ExpressionValueName.text);
                return StringUtils.fromString(lines.toString());
            }
            if (utils.isToken(state, EndOfLineLabel.text)) {
                // Example: """, EOL, ab, EOL, cd, """ gives "ab\ncd". The first EOL is dropped
                // while isFirstLine holds, and the second adds "\n".
                if (!isFirstLine && !isEscaped) {
                    lines.append('\n');
                }
                isFirstLine = false;
                // The error is built while the state still points at this line and is handed to
                // initLexer; an error result from initLexer is returned as it stands.
                Object err = error.generateGrammarError(strand, state, "Expected " + delimiter + " to close the multi-line string");
                result = state.call(strand, "initLexer", new Object[]{ err });
                if (result instanceof BError) {
                    return result;
                }
            } else if (utils.isToken(state, BackslashSymbol.text)) {
                isFirstLine = false;
                isEscaped = true;
                // The escape context stays until a non-empty chunk appears, so EOLs in between
                // append nothing.
                utils.updateLexerContext(strand, state, MultilineEscape.value);
            } else {
                String chunk = utils.value(state).getValue();
                lines.append(chunk);
                // An empty chunk changes no flags: it neither ends the first line nor ends an
                // escape.
                if (!chunk.isEmpty()) {
                    isFirstLine = false;
                    if (isEscaped) {
                        isEscaped = false;
                        // Goes back to the string's own context, which was replaced by
                        // MULTILINE_ESCAPE at the backslash.
                        utils.updateLexerContext(strand, state, context);
                    }
                }
            }
        }
    }
}
