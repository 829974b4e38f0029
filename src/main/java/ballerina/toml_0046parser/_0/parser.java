/*
 * Parses a whole TOML document given as lines. parse creates the parser state with the lines and
 * the offset date-time flag, then calls expression once per loop. Each expression reads a key =
 * value pair into the current structure, or switches tables on a [table] or [[array table]]
 * header, and then insists on the end of the line. The state object carries the current structure,
 * the document being built, and the key stack between calls. The first error stops parsing and is
 * returned; otherwise the last table is built into the document.
 */
package ballerina.toml_0046parser._0;

import ballerina.toml_0046parser._0.creators.objects;
import ballerina.toml_0046parser._0.identifiers.global_vars.$arrayTable_keyName;
import ballerina.toml_0046parser._0.identifiers.global_vars.$standardTable_keyName;
import ballerina.toml_0046parser.constants.array_types.StringArrayType;
import ballerina.toml_0046parser.constants.strings.BasicStringLabel;
import ballerina.toml_0046parser.constants.strings.CurrentStructureName;
import ballerina.toml_0046parser.constants.strings.DoubleOpenBracketSymbol;
import ballerina.toml_0046parser.constants.strings.EndOfLineLabel;
import ballerina.toml_0046parser.constants.strings.ExpressionKeyName;
import ballerina.toml_0046parser.constants.strings.KeyStackName;
import ballerina.toml_0046parser.constants.strings.LineIndexKey;
import ballerina.toml_0046parser.constants.strings.LiteralStringLabel;
import ballerina.toml_0046parser.constants.strings.NumLinesKey;
import ballerina.toml_0046parser.constants.strings.OpenBracketSymbol;
import ballerina.toml_0046parser.constants.strings.TomlObjectKey;
import ballerina.toml_0046parser.constants.strings.UnquotedKeyLabel;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class parser {

    // The TOML document of the lines as a map<json>, or the first ParsingError
    public static Object parse(Strand strand, ArrayValue inputLines, Boolean parseOffsetDateTime) {
        // All parsing functions share this one state object for the lexer, the keys and the
        // structures.
        BObject state = objects.createObjectValue("ParserState", strand,
                new Object[]{ inputLines, parseOffsetDateTime });
        // The loop ends only as initLexer moves lineIndex forward; it runs while lineIndex is
        // below numLines - 1.
        while (TypeChecker.anyToInt(state.get(LineIndexKey.text))
                < TypeChecker.anyToInt(state.get(NumLinesKey.text)) - 1) {
            // A line remains, so initLexer has no error to answer
            state.call(strand, "initLexer", new Object[]{ null });
            // expression answers null for a good line and an error otherwise; the first error ends
            // parsing.
            Object result = expression(strand, state);
            if (result != null) {
                return result;
            }
        }
        // The table of the last header, or of the root, is only built into the document here,
        // after the last line.
        return utils.buildTOMLObject(strand, state, (MapValueImpl) state.get(CurrentStructureName.text));
    }

    // One line: a pair, a [table] or an [[array table]] header, or nothing; then at most a comment
    private static Object expression(Strand strand, BObject state) {
        // Each line starts in key mode, since it may begin with a key or a header.
        utils.updateLexerContext(strand, state, ExpressionKeyName.text);
        Object result = utils.checkToken(strand, state);
        // A lexer error is returned as is. A blank or comment-only line yields end-of-line and
        // counts as success (null).
        if (result != null || utils.isToken(state, EndOfLineLabel.text)) {
            return result;
        }
        if (utils.isToken(state, UnquotedKeyLabel.text) || utils.isToken(state, BasicStringLabel.text)
                || utils.isToken(state, LiteralStringLabel.text)) {
            // keyValue returns the same structure with the pair added, and it is stored back as
            // the current structure.
            result = pair.keyValue(strand, state, (MapValueImpl) state.get(CurrentStructureName.text));
            if (result instanceof BError) {
                return result;
            }
            state.set(CurrentStructureName.text, result);
        } else if (utils.isToken(state, OpenBracketSymbol.text)
                || utils.isToken(state, DoubleOpenBracketSymbol.text)) {
            // The table before the header is complete
            boolean isArrayTable = utils.isToken(state, DoubleOpenBracketSymbol.text);
            // The current table is built into the document before the header replaces it.
            result = utils.buildTOMLObject(strand, state, (MapValueImpl) state.get(CurrentStructureName.text));
            if (result instanceof BError) {
                return result;
            }
            // The key stack is emptied for each header; tableKey appends each part of the header
            // key to it.
            state.set(KeyStackName.text, new ArrayValueImpl(StringArrayType.type,
                    new ListInitialValueEntry[0]));
            // The header must begin with a key part.
            result = utils.checkToken(strand, state, utils.keyTokens());
            if (result != null) {
                return result;
            }
            // Header keys resolve from the document root, not from the current table.
            MapValueImpl document = (MapValueImpl) state.get(TomlObjectKey.text);
            // keyName takes its default, the empty string, because no parts have been read yet.
            result = isArrayTable ? table.arrayTable(strand, state, document, (BString) $arrayTable_keyName.v
                    .function.apply(new Object[]{ strand, state, document }))
                    : table.standardTable(strand, state, document, (BString) $standardTable_keyName.v.function
                    .apply(new Object[]{ strand, state, document }));
            if (result != null) {
                return result;
            }
        } else {
            // Any other token cannot start a line.
            return error.generateGrammarError(strand, state,
                    "Expected a key or a table header, but found '" + error.actual(state) + "'");
        }
        // After a pair or a header, only the end of the line, or a comment before it, may remain.
        utils.updateLexerContext(strand, state, ExpressionKeyName.text);
        return utils.checkToken(strand, state, EndOfLineLabel.text);
    }
}
