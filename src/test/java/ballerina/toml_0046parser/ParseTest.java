package ballerina.toml_0046parser;

import ballerina.toml_0046parser._0.creators.errors;
import ballerina.toml_0046parser._0.creators.function_calls;
import ballerina.toml_0046parser._0.creators.objects;
import ballerina.toml_0046parser._0.creators.records;
import ballerina.toml_0046parser.constants.array_types.StringArrayType;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BListInitialValueEntry;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValueImpl;
import io.ballerina.runtime.internal.values.ListInitialValueEntry;
import io.ballerina.runtime.internal.values.MapValueImpl;

import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * Parses TOML through {@code function_calls}, as a Ballerina caller does.
 */
class ParseTest {

    private static Object parse(boolean parseOffsetDateTime, String... lines) {
        Strand strand = new Strand();
        assertNull(function_calls.call(strand, "$moduleInit", new Object[0]));
        BListInitialValueEntry[] entries = Arrays.stream(lines)
                .map(line -> new ListInitialValueEntry.ExpressionEntry(StringUtils.fromString(line)))
                .toArray(BListInitialValueEntry[]::new);
        return function_calls.call(strand, "parse",
                new Object[]{ new ArrayValueImpl(StringArrayType.type, entries), parseOffsetDateTime });
    }

    private static String json(String... lines) {
        Object result = parse(false, lines);
        assertInstanceOf(MapValueImpl.class, result, () -> String.valueOf(result));
        return result.toString();
    }

    private static void assertError(String type, long line, String... lines) {
        Object result = parse(false, lines);
        assertInstanceOf(BError.class, result, () -> String.join("\\n", lines) + " gave " + result);
        BError error = (BError) result;
        String text = String.join("\\n", lines) + " gave " + error.getType().getName() + " " + error.getDetails();
        assertEquals(type, error.getType().getName(), text);
        assertEquals(line, ((BMap<?, ?>) error.getDetails()).get(StringUtils.fromString("line")), text);
    }

    @Test
    void keysAndPairs() {
        assertEquals("{\"bare_key-1\":1,\"quoted key\":2,\"lit.key\":3,\"a\":{\"b\":{\"c\":4}}}",
                json("bare_key-1 = 1", "\"quoted key\" = 2", "'lit.key' = 3", "a . b.\"c\" = 4"));
    }

    @Test
    void strings() {
        assertEquals("{\"b\":\"tab\\there \\\"q\\\" \u00e9\",\"l\":\"C:\\\\dir\",\"mb\":\"one\\ntwo \\\"\\\"\",\"ml\":\"raw \\\\n\\nend''\"}",
                json("b = \"tab\\there \\\"q\\\" \\u00e9\"", "l = 'C:\\dir'",
                        "mb = \"\"\"", "one", "two \\", "   \"\"\"\"\"", "ml = '''raw \\n", "end'''''"));
        // At most two quotes of the string stand before its closing delimiter
        assertError("LexicalError", 1, "mb = \"\"\"x\"\"\"\"\"\"");
        assertError("LexicalError", 1, "ml = '''x''''''");
    }

    @Test
    void integers() {
        assertEquals("{\"a\":1000,\"b\":-17,\"c\":0,\"h\":3735928559,\"o\":493,\"n\":5}",
                json("a = +1_000", "b = -17", "c = -0", "h = 0xdead_BEEF", "o = 0o755", "n = 0b101"));
    }

    @Test
    void floats() {
        assertEquals("{\"a\":3.1415,\"b\":-0.01,\"c\":2000.0,\"d\":6.626E-34,\"e\":Infinity,\"f\":-Infinity,\"g\":NaN}",
                json("a = +3.1415", "b = -0.01", "c = 2E+3", "d = 6.626e-34", "e = inf", "f = -inf", "g = +nan"));
    }

    @Test
    void booleans() {
        assertEquals("{\"t\":true,\"f\":false}", json("t = true", "f = false"));
    }

    @Test
    void dateTimes() {
        String[] doc = { "odt = 1979-05-27 07:32:00.5-07:00", "z = 1979-05-27t07:32:00Z",
            "ldt = 1979-05-27T07:32:00", "ld = 1979-05-27", "lt = 00:32:00.999" };
        assertEquals("{\"odt\":\"1979-05-27T07:32:00.5-07:00\",\"z\":\"1979-05-27T07:32:00Z\","
                + "\"ldt\":\"1979-05-27T07:32:00\",\"ld\":\"1979-05-27\",\"lt\":\"00:32:00.999\"}", json(doc));
        assertEquals("{\"odt\":[296663520,0.5],\"z\":[296638320,0.0],"
                + "\"ldt\":\"1979-05-27T07:32:00\",\"ld\":\"1979-05-27\",\"lt\":\"00:32:00.999\"}",
                parse(true, doc).toString());
    }

    @Test
    void arrays() {
        assertEquals("{\"a\":[1,\"two\",[3.0,[]],{\"x\":true}],\"b\":[1,2]}",
                json("a = [ 1, \"two\", [3.0, []], {x = true} ]", "b = [  # comment", "  1,", "", "  2, # last", "]"));
    }

    @Test
    void inlineTables() {
        assertEquals("{\"p\":{\"x\":1,\"y\":{\"z\":2},\"q\":{\"r\":{}}},\"e\":{}}",
                json("p = { x = 1, y.z = 2, q = { r = {} } }", "e = {}"));
    }

    @Test
    void standardTables() {
        assertEquals("{\"a\":{\"b\":{\"c\":{\"d\":1},\"x\":2}},\"top\":{\"k\":\"v\"}}",
                json("[a.b.\"c\"]", "d = 1", "[a.b]", "x = 2", "[ top ] # header", "k = \"v\""));
    }

    @Test
    void arrayTables() {
        assertEquals("{\"fruit\":[{\"name\":\"apple\",\"physical\":{\"color\":\"red\"},\"variety\":[{\"name\":\"red delicious\"}]},"
                + "{\"name\":\"banana\"}]}",
                json("[[fruit]]", "name = \"apple\"", "[fruit.physical]", "color = \"red\"", "[[fruit.variety]]",
                        "name = \"red delicious\"", "[[fruit]]", "name = \"banana\""));
    }

    @Test
    void errorsComeBackTypedWithTheirLine() {
        assertError("GrammarError", 2, "a = 1", "b = ");
        assertError("LexicalError", 3, "a = 1", "", "b = @");
        assertError("ConversionError", 1, "a = 9223372036854775808");
        BError error = (BError) parse(false, "x = 1", "y = \"a\\qb\"");
        BMap<?, ?> details = (BMap<?, ?>) error.getDetails();
        assertEquals(8L, details.get(StringUtils.fromString("column")));
        assertEquals("q", details.get(StringUtils.fromString("actual")).toString());
    }

    @Test
    void moduleEntryPointsAndCreators() {
        Strand strand = new Strand();
        assertNull(function_calls.call(strand, "$moduleInit", new Object[0]));
        assertNull(function_calls.call(strand, "$moduleStart", new Object[0]));
        ArrayValueImpl lines = new ArrayValueImpl(StringArrayType.type, new BListInitialValueEntry[0]);
        BObject state = objects.createObjectValue("ParserState", strand, new Object[]{ lines, false });
        assertEquals("ParserState", state.getType().getName());
        assertEquals(-1L, state.get(StringUtils.fromString("lineIndex")));
        assertEquals("GrammarError", errors.createErrorValue("GrammarError", StringUtils.fromString("m"), null,
                new MapValueImpl<>()).getType().getName());
        assertEquals("ConversionError", errors.createErrorValue("ConversionError", StringUtils.fromString("m"), null,
                new MapValueImpl<>()).getType().getName());
        assertEquals("record {| |} & readonly", records.createRecordValue("record {| |} & readonly").getType().getName());
    }

    @Test
    void duplicateAndRedefinedKeysAndTables() {
        assertError("GrammarError", 2, "a = 1", "a = 2");
        assertError("GrammarError", 2, "a.b = 1", "a.b = 2");
        assertError("GrammarError", 2, "a = 1", "a.b = 2");
        assertError("GrammarError", 3, "[t]", "x = 1", "[t]");
        assertError("GrammarError", 2, "a = 1", "[a]");
        assertError("GrammarError", 2, "a = 1", "[[a]]");
        assertError("GrammarError", 2, "[a]", "[[a]]");
        assertError("GrammarError", 1, "a = \"x\" \"y\"");
        assertError("GrammarError", 1, "= 1");
    }

    @Test
    void leadingZerosAndUnderscores() {
        assertError("GrammarError", 1, "a = 012");
        assertError("GrammarError", 1, "a = 0x");
        assertError("LexicalError", 1, "a = 1__2");
        assertError("LexicalError", 1, "a = 1_");
        assertError("GrammarError", 1, "a = 1.");
        assertError("GrammarError", 1, "a = .5");
        assertError("GrammarError", 1, "a = 1e");
        assertError("GrammarError", 1, "d = 1_979-05-27");
    }

    @Test
    void outOfRangeDatesAndTimes() {
        assertEquals("{\"d\":\"2024-02-29\"}", json("d = 2024-02-29"));
        assertError("GrammarError", 1, "d = 2023-02-29");
        assertError("GrammarError", 1, "d = 1979-13-01");
        assertError("GrammarError", 1, "d = 79-05-27");
        assertError("GrammarError", 1, "t = 24:00:00");
        assertError("GrammarError", 1, "t = 07:60:00");
        assertError("GrammarError", 1, "t = 07:32:00Z");
    }

    @Test
    void unclosedStringsAndArrays() {
        assertError("LexicalError", 1, "s = \"abc");
        assertError("LexicalError", 1, "s = 'abc");
        assertError("GrammarError", 2, "s = \"\"\"abc", "def");
        assertError("GrammarError", 2, "a = [1,", "2");
        assertError("GrammarError", 1, "a = [1 2]");
        assertError("GrammarError", 1, "a = [1,,2]");
    }

    @Test
    void badEscapesAndCharacters() {
        assertError("LexicalError", 1, "s = \"\\u12\"");
        assertError("LexicalError", 1, "s = \"\\UFFFFFFFF\"");
        assertError("LexicalError", 1, "s = 'a\u0001b'");
        assertError("LexicalError", 1, "a = +");
    }

    @Test
    void inlineTablesAreClosed() {
        assertError("GrammarError", 2, "a = { b = 1 }", "[a]");
        assertError("GrammarError", 2, "a = { b = 1 }", "a.c = 2");
        assertError("GrammarError", 1, "a = { b = 1, }");
        assertError("GrammarError", 1, "a = { b = 1, b = 2 }");
    }
}
