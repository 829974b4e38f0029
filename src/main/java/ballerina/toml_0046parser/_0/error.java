/*
 * Builds the parser's GrammarError values, each with a JSON-typed detail map read from the parser
 * state object: a 1-based line, the lexer's index as the column, the current token text, and the
 * expected and context values. generateExpectError and generateDuplicateError only compose the
 * message text and then delegate to generateGrammarError. The package-private overloads fill
 * omitted arguments by applying function values held in global vars. The public $generate...
 * methods return null, null and "key" for those same arguments.
 */
package ballerina.toml_0046parser._0;

import ballerina.lang_0046array._0.array;
import ballerina.toml_0046lexer.constants.strings.ActualKey;
import ballerina.toml_0046lexer.constants.strings.ColumnKey;
import ballerina.toml_0046lexer.constants.strings.IndexKey;
import ballerina.toml_0046lexer.constants.strings.LineKey;
import ballerina.toml_0046parser._0.constants.function_types.$lambda$_0;
import ballerina.toml_0046parser._0.creators.errors;
import ballerina.toml_0046parser._0.identifiers.global_vars.$generateDuplicateError_valueType;
import ballerina.toml_0046parser._0.identifiers.global_vars.$generateGrammarError_context;
import ballerina.toml_0046parser._0.identifiers.global_vars.$generateGrammarError_expected;
import ballerina.toml_0046parser._0.lambdas.ErrorLambdas;
import ballerina.toml_0046parser.constants.strings.ContextKey;
import ballerina.toml_0046parser.constants.strings.CurrentTokenName;
import ballerina.toml_0046parser.constants.strings.EmptyString;
import ballerina.toml_0046parser.constants.strings.ExpectedDetailKey;
import ballerina.toml_0046parser.constants.strings.LexerStateKey;
import ballerina.toml_0046parser.constants.strings.LineIndexKey;
import ballerina.toml_0046parser.constants.strings.TokenKey;
import ballerina.toml_0046parser.constants.strings.ValueKey;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.utils.MathUtils;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.FPValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.MapValueImpl;

public class error {

    // A GrammarError at the current token
    public static Object generateGrammarError(Strand strand, BObject state, BString message, Object expected,
                                              Object context) {
        // The cause is always null; line and column reflect the state at the moment of the call.
        return errors.createErrorValue("GrammarError", message, null, details(strand, state, expected, context));
    }

    // "Expected 'X' or 'Y' after 'Z', but found 'W'"
    public static Object generateExpectError(Strand strand, BObject state, Object expectedTokens, Object beforeToken) {
        // expected gets a leading space on both paths, so the message reads "Expected 'a' or 'b'
        // after ...".
        String expected;
        if (expectedTokens instanceof ArrayValue) {
            ArrayValue tokens = (ArrayValue) expectedTokens;
            FPValue reducer = new FPValue(ErrorLambdas::errorLambda0, $lambda$_0.functionType, "$lambda$_0", false);
            Object message = EmptyString.text;
            for (long i = 0; i < array.length(strand, tokens); i++) {
                // If each step appends " 'token' or", as $lambda$_0 does, then ["=", "]"] folds ""
                // into " '=' or" and then " '=' or ']' or".
                message = reducer.function.apply(new Object[]{ strand, message, tokens.get(i) });
            }
            // Cuts the last three characters, the trailing " or", so that example reads " '=' or
            // ']'".
            expected = message.toString().substring(0, message.toString().length() - 3);
        } else {
            // A single expected value is quoted as it stands; for example, = gives " '='".
            expected = " '" + expectedTokens + "'";
        }
        // Example: expected "=", beforeToken key and current token value 1 give "Expected '='
        // after 'key', but found '1'".
        BString message = StringUtils.fromString("Expected" + expected + " after '" + beforeToken
                + "', but found '" + actual(state) + "'");
        // The detail keeps the original expectedTokens rather than the text, and the context
        // function receives the finished message.
        return generateGrammarError(strand, state, message, expectedTokens,
                $generateGrammarError_context.v.function.apply(new Object[]{ strand, state, message, expectedTokens }));
    }

    public static Object generateDuplicateError(Strand strand, BObject state, BString value, BString valueType) {
        // Example: value a.b with valueType table gives "Duplicate table 'a.b'"; expected and
        // context are filled by the overload below.
        return generateGrammarError(strand, state, "Duplicate " + valueType + " '" + value + "'");
    }

    // The reducer of generateExpectError
    public static Object $lambda$_0(Strand strand, BString message, Object token) {
        // Each step adds one quoted token and a trailing " or", so cutting three characters
        // removes only the last " or".
        return message.concat(StringUtils.fromString(" '" + token + "' or"));
    }

    public static Object $generateGrammarError_expected(Strand strand, BObject state, BString message) {
        return null;
    }

    public static Object $generateGrammarError_context(Strand strand, BObject state, BString message,
                                                       Object expected) {
        return null;
    }

    /**
     * With this value, a duplicate message reads "Duplicate key 'x'".
     */
    public static Object $generateDuplicateError_valueType(Strand strand, BObject state, BString value) {
        return StringUtils.fromString("key");
    }

    // generateGrammarError with expected and context omitted
    static Object generateGrammarError(Strand strand, BObject state, String text) {
        BString message = StringUtils.fromString(text);
        // expected is computed first because the context function takes it as its fourth argument.
        Object expected = $generateGrammarError_expected.v.function.apply(new Object[]{ strand, state, message });
        return generateGrammarError(strand, state, message, expected,
                $generateGrammarError_context.v.function.apply(new Object[]{ strand, state, message, expected }));
    }

    // generateDuplicateError with valueType omitted
    static Object generateDuplicateError(Strand strand, BObject state, BString value) {
        // The cast to BString throws ClassCastException if the function value returns anything
        // else.
        return generateDuplicateError(strand, state, value, (BString) $generateDuplicateError_valueType.v.function
                .apply(new Object[]{ strand, state, value }));
    }

    // {line, column, actual, expected, context} of the current token
    static MapValueImpl<BString, Object> details(Strand strand, BObject state, Object expected, Object context) {
        // The map is typed as map<json>, so each stored value is meant to be JSON.
        MapValueImpl<BString, Object> details = new MapValueImpl<>(new BMapType(PredefinedTypes.TYPE_JSON, false));
        details.put(LineKey.text, MathUtils.addExact(TypeChecker.anyToInt(state.get(LineIndexKey.text)), 1L));
        // The column is the lexer state's index taken as it stands, with no +1 as the line gets.
        details.put(ColumnKey.text,
                TypeChecker.anyToInt(((BObject) state.get(LexerStateKey.text)).get(IndexKey.text)));
        details.put(ActualKey.text, actual(state));
        details.put(ExpectedDetailKey.text, expected);
        details.put(ContextKey.text, context);
        return details;
    }

    // The value of the current token, or its kind when the value is empty
    static BString actual(BObject state) {
        // The current token is read as a map that must hold string value and token fields.
        MapValue token = (MapValue) state.get(CurrentTokenName.text);
        BString value = (BString) token.get(ValueKey.text);
        return value.length() > 0 ? value : (BString) token.get(TokenKey.text);
    }
}
