/*
 * Defines the lexer module's TOMLToken union: thirty-two single-value finite types, one per token
 * label, joined into one shared union instance. get builds it once under the runtime's global
 * type-initialization lock, filling both the member list and the original member list, each from
 * its own helper that creates a fresh array of finite-type objects in the same slot order. A
 * thread that re-enters get while still building receives the partly filled union, and initialized
 * is raised only after annotations are loaded, so other threads see only the finished union
 * through the unlocked path.
 */
package ballerina.toml_0046parser.constants.union_types;

import ballerina.toml_0046parser.constants.modules.LexerModule;
import ballerina.toml_0046parser.constants.strings.EmptyString;
import ballerina.toml_0046parser.constants.strings.UnquotedKeyLabel;
import ballerina.toml_0046parser.constants.strings.BasicStringLabel;
import ballerina.toml_0046parser.constants.strings.LiteralStringLabel;
import ballerina.toml_0046parser.constants.strings.OpenBracketSymbol;
import ballerina.toml_0046parser.constants.strings.ColonSymbol;
import ballerina.toml_0046parser.constants.strings.ZuluOffsetMarker;
import ballerina.toml_0046parser.constants.strings.DateTimeSeparator;
import ballerina.toml_0046parser.constants.strings.PlusSign;
import ballerina.toml_0046parser.constants.strings.MinusSign;
import ballerina.toml_0046parser.constants.strings.CloseBraceSymbol;
import ballerina.toml_0046parser.constants.strings.OpenBraceSymbol;
import ballerina.toml_0046parser.constants.strings.DoubleCloseBracketSymbol;
import ballerina.toml_0046parser.constants.strings.DoubleOpenBracketSymbol;
import ballerina.toml_0046parser.constants.strings.CommaSymbol;
import ballerina.toml_0046parser.constants.strings.CloseBracketSymbol;
import ballerina.toml_0046parser.constants.strings.NanLiteral;
import ballerina.toml_0046parser.constants.strings.LowerExponentMarker;
import ballerina.toml_0046parser.constants.strings.InfLiteral;
import ballerina.toml_0046parser.constants.strings.MultilineLiteralStringLabel;
import ballerina.toml_0046parser.constants.strings.TripleSingleQuoteSymbol;
import ballerina.toml_0046parser.constants.strings.MultilineBasicStringLabel;
import ballerina.toml_0046parser.constants.strings.BackslashSymbol;
import ballerina.toml_0046parser.constants.strings.TripleDoubleQuoteSymbol;
import ballerina.toml_0046parser.constants.strings.EndOfLineLabel;
import ballerina.toml_0046parser.constants.strings.BooleanLabel;
import ballerina.toml_0046parser.constants.strings.HexadecimalLabel;
import ballerina.toml_0046parser.constants.strings.OctalLabel;
import ballerina.toml_0046parser.constants.strings.BinaryLabel;
import ballerina.toml_0046parser.constants.strings.DecimalLabel;
import ballerina.toml_0046parser.constants.strings.EqualsSymbol;
import ballerina.toml_0046parser.constants.strings.Dot;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds no instances; all state is static and shared by every caller in the runtime.
 */
public class TomlTokenUnion {

    /**
     * Together these flags drive get: initialized ends all further locking, while initializing
     * marks the window in which the locking thread may re-enter and be handed the incomplete
     * union.
     */
    private static volatile boolean initialized;
    private static volatile boolean initializing;

    /**
     * Created at class load with no members yet, which lets get return this same reference from
     * any path, including the re-entrant one, before its members are set.
     */
    public static final BUnionType tokenUnion = new BUnionType("TOMLToken", LexerModule.lexerModule, 6,
                                                               false, 8589934625L);

    private TomlTokenUnion() {
    }

    /**
     * Returns the single shared union, building its members first if no earlier call has done so;
     * every return path yields the same object.
     */
    public static BUnionType get() {
        if (initialized) {
            return tokenUnion;
        }
        // A re-entrant call during initialization gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tokenUnion;
        }
        // Taken only when the union is neither finished nor being built by this thread; threads
        // that arrive while another builds block here until it unlocks.
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            // Checked again under the lock because a thread that waited here may find that the
            // holder already finished, in which case it returns without rebuilding.
            if (!initialized) {
                initializing = true;

                // Sized to the thirty-two slots createMembers fills, indices 0 through 31; adding
                // a token means growing this and the array below and editing both helpers, since a
                // slot past 31 throws ArrayIndexOutOfBoundsException and an unfilled slot stays
                // null.
                Type[] types = new Type[32];
                createMembers(types);
                tokenUnion.setMemberTypes(types);

                // A second, separately built array with the same labels in the same order becomes
                // the original member list; the two lists share no finite-type objects.
                Type[] originalTypes = new Type[32];
                createOriginalMembers(originalTypes);
                tokenUnion.setOriginalMemberTypes(originalTypes);

                // Called with no callback here, unlike the type-reference classes, so both flags
                // are set right here in get instead of in a separate callback.
                TypeInitializer.loadTypeAnnotations();

                // Raised last, after members, original members and annotations, because the
                // unlocked check at the top trusts this flag alone.
                initialized = true;
                initializing = false;
            }
        } finally {
            // Released in finally so an exception while building leaves the lock free; in that
            // case initialized stays false and initializing stays true, so the next caller takes
            // the lock and retries the whole build.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return tokenUnion;
    }

    /**
     * Fills the given array in place and returns nothing; each slot gets a new finite type whose
     * value set holds exactly one label constant, and whose first argument is the second with an
     * $anonType$ prefix and $_0 suffix, as in $anonType$COLON$_0 for COLON.
     */
    static void createMembers(Type[] types) {
        // A LinkedHashSet per slot keeps insertion order; with one element each, every finite type
        // admits only that single value.
        Set<Object> elements0 = new LinkedHashSet<>();
        elements0.add(ColonSymbol.text);
        // Slot 0; the index each member lands at is its position in the union's member list, and
        // createOriginalMembers uses the same index for the same label.
        types[0] = new BFiniteType("$anonType$COLON$_0", "COLON", elements0, 6);
        Set<Object> elements1 = new LinkedHashSet<>();
        elements1.add(ZuluOffsetMarker.text);
        types[1] = new BFiniteType("$anonType$ZULU$_0", "ZULU", elements1, 6);
        Set<Object> elements2 = new LinkedHashSet<>();
        elements2.add(DateTimeSeparator.text);
        types[2] = new BFiniteType("$anonType$TIME_DELIMITER$_0", "TIME_DELIMITER", elements2, 6);
        Set<Object> elements3 = new LinkedHashSet<>();
        elements3.add(PlusSign.text);
        types[3] = new BFiniteType("$anonType$PLUS$_0", "PLUS", elements3, 6);
        Set<Object> elements4 = new LinkedHashSet<>();
        elements4.add(MinusSign.text);
        types[4] = new BFiniteType("$anonType$MINUS$_0", "MINUS", elements4, 6);
        Set<Object> elements5 = new LinkedHashSet<>();
        elements5.add(CloseBraceSymbol.text);
        // Slots 5 and 6 pair the inline-table close and open labels, close first; the same
        // close-before-open order recurs for the array-table pair and the bracket pair that
        // follow.
        types[5] = new BFiniteType("$anonType$INLINE_TABLE_CLOSE$_0", "INLINE_TABLE_CLOSE", elements5, 6);
        Set<Object> elements6 = new LinkedHashSet<>();
        elements6.add(OpenBraceSymbol.text);
        types[6] = new BFiniteType("$anonType$INLINE_TABLE_OPEN$_0", "INLINE_TABLE_OPEN", elements6, 6);
        Set<Object> elements7 = new LinkedHashSet<>();
        elements7.add(DoubleCloseBracketSymbol.text);
        types[7] = new BFiniteType("$anonType$ARRAY_TABLE_CLOSE$_0", "ARRAY_TABLE_CLOSE", elements7, 6);
        Set<Object> elements8 = new LinkedHashSet<>();
        elements8.add(DoubleOpenBracketSymbol.text);
        types[8] = new BFiniteType("$anonType$ARRAY_TABLE_OPEN$_0", "ARRAY_TABLE_OPEN", elements8, 6);
        Set<Object> elements9 = new LinkedHashSet<>();
        elements9.add(CommaSymbol.text);
        types[9] = new BFiniteType("$anonType$SEPARATOR$_0", "SEPARATOR", elements9, 6);
        Set<Object> elements10 = new LinkedHashSet<>();
        elements10.add(CloseBracketSymbol.text);
        types[10] = new BFiniteType("$anonType$CLOSE_BRACKET$_0", "CLOSE_BRACKET", elements10, 6);
        Set<Object> elements11 = new LinkedHashSet<>();
        elements11.add(OpenBracketSymbol.text);
        types[11] = new BFiniteType("$anonType$OPEN_BRACKET$_0", "OPEN_BRACKET", elements11, 6);
        Set<Object> elements12 = new LinkedHashSet<>();
        elements12.add(NanLiteral.text);
        types[12] = new BFiniteType("$anonType$NAN$_0", "NAN", elements12, 6);
        Set<Object> elements13 = new LinkedHashSet<>();
        elements13.add(LowerExponentMarker.text);
        types[13] = new BFiniteType("$anonType$EXPONENTIAL$_0", "EXPONENTIAL", elements13, 6);
        Set<Object> elements14 = new LinkedHashSet<>();
        elements14.add(InfLiteral.text);
        types[14] = new BFiniteType("$anonType$INFINITY$_0", "INFINITY", elements14, 6);
        Set<Object> elements15 = new LinkedHashSet<>();
        elements15.add(MultilineLiteralStringLabel.text);
        // Names too long for one line are wrapped, but the call still passes the anonymous name,
        // label, one-element set and the same trailing number as every other slot.
        types[15] = new BFiniteType("$anonType$MULTILINE_LITERAL_STRING_LINE$_0",
                                            "MULTILINE_LITERAL_STRING_LINE", elements15, 6);
        Set<Object> elements16 = new LinkedHashSet<>();
        elements16.add(TripleSingleQuoteSymbol.text);
        types[16] = new BFiniteType("$anonType$MULTILINE_LITERAL_STRING_DELIMITER$_0",
                                            "MULTILINE_LITERAL_STRING_DELIMITER", elements16, 6);
        Set<Object> elements17 = new LinkedHashSet<>();
        elements17.add(MultilineBasicStringLabel.text);
        types[17] = new BFiniteType("$anonType$MULTILINE_BASIC_STRING_LINE$_0",
                                            "MULTILINE_BASIC_STRING_LINE", elements17, 6);
        Set<Object> elements18 = new LinkedHashSet<>();
        elements18.add(BackslashSymbol.text);
        types[18] = new BFiniteType("$anonType$MULTILINE_BASIC_STRING_ESCAPE$_0",
                                            "MULTILINE_BASIC_STRING_ESCAPE", elements18, 6);
        Set<Object> elements19 = new LinkedHashSet<>();
        elements19.add(TripleDoubleQuoteSymbol.text);
        types[19] = new BFiniteType("$anonType$MULTILINE_BASIC_STRING_DELIMITER$_0",
                                            "MULTILINE_BASIC_STRING_DELIMITER", elements19, 6);
        Set<Object> elements20 = new LinkedHashSet<>();
        elements20.add(EndOfLineLabel.text);
        // EOL at slot 20 separates the multiline-string group, slots 15 to 19, from the value-kind
        // labels BOOLEAN through DECIMAL at slots 21 to 25.
        types[20] = new BFiniteType("$anonType$EOL$_0", "EOL", elements20, 6);
        Set<Object> elements21 = new LinkedHashSet<>();
        elements21.add(BooleanLabel.text);
        types[21] = new BFiniteType("$anonType$BOOLEAN$_0", "BOOLEAN", elements21, 6);
        Set<Object> elements22 = new LinkedHashSet<>();
        elements22.add(HexadecimalLabel.text);
        types[22] = new BFiniteType("$anonType$HEXADECIMAL$_0", "HEXADECIMAL", elements22, 6);
        Set<Object> elements23 = new LinkedHashSet<>();
        elements23.add(OctalLabel.text);
        types[23] = new BFiniteType("$anonType$OCTAL$_0", "OCTAL", elements23, 6);
        Set<Object> elements24 = new LinkedHashSet<>();
        elements24.add(BinaryLabel.text);
        types[24] = new BFiniteType("$anonType$BINARY$_0", "BINARY", elements24, 6);
        Set<Object> elements25 = new LinkedHashSet<>();
        elements25.add(DecimalLabel.text);
        types[25] = new BFiniteType("$anonType$DECIMAL$_0", "DECIMAL", elements25, 6);
        Set<Object> elements26 = new LinkedHashSet<>();
        elements26.add(LiteralStringLabel.text);
        types[26] = new BFiniteType("$anonType$LITERAL_STRING$_0", "LITERAL_STRING", elements26, 6);
        Set<Object> elements27 = new LinkedHashSet<>();
        elements27.add(BasicStringLabel.text);
        types[27] = new BFiniteType("$anonType$BASIC_STRING$_0", "BASIC_STRING", elements27, 6);
        Set<Object> elements28 = new LinkedHashSet<>();
        elements28.add(UnquotedKeyLabel.text);
        types[28] = new BFiniteType("$anonType$UNQUOTED_KEY$_0", "UNQUOTED_KEY", elements28, 6);
        Set<Object> elements29 = new LinkedHashSet<>();
        elements29.add(Dot.value);
        // DOT reads Dot.value where every other slot reads a text field; its single element comes
        // from that field.
        types[29] = new BFiniteType("$anonType$DOT$_0", "DOT", elements29, 6);
        Set<Object> elements30 = new LinkedHashSet<>();
        elements30.add(EqualsSymbol.text);
        types[30] = new BFiniteType("$anonType$KEY_VALUE_SEPARATOR$_0", "KEY_VALUE_SEPARATOR", elements30, 6);
        Set<Object> elements31 = new LinkedHashSet<>();
        elements31.add(EmptyString.text);
        // DUMMY takes the final slot, index 31, which is why the arrays in get are sized
        // thirty-two.
        types[31] = new BFiniteType("$anonType$DUMMY$_0", "DUMMY", elements31, 6);
    }

    /**
     * Mirrors createMembers slot for slot with new objects: the same thirty-two labels, values and
     * anonymous names in the same order, so index i names the same token in both lists; any change
     * to one helper has to be copied into the other to keep them aligned.
     */
    static void createOriginalMembers(Type[] types) {
        // Fresh sets are made here too rather than reusing those from createMembers, so the
        // original members never share a value set with the members.
        Set<Object> elements0 = new LinkedHashSet<>();
        elements0.add(ColonSymbol.text);
        types[0] = new BFiniteType("$anonType$COLON$_0", "COLON", elements0, 6);
        Set<Object> elements1 = new LinkedHashSet<>();
        elements1.add(ZuluOffsetMarker.text);
        types[1] = new BFiniteType("$anonType$ZULU$_0", "ZULU", elements1, 6);
        Set<Object> elements2 = new LinkedHashSet<>();
        elements2.add(DateTimeSeparator.text);
        types[2] = new BFiniteType("$anonType$TIME_DELIMITER$_0", "TIME_DELIMITER", elements2, 6);
        Set<Object> elements3 = new LinkedHashSet<>();
        elements3.add(PlusSign.text);
        types[3] = new BFiniteType("$anonType$PLUS$_0", "PLUS", elements3, 6);
        Set<Object> elements4 = new LinkedHashSet<>();
        elements4.add(MinusSign.text);
        types[4] = new BFiniteType("$anonType$MINUS$_0", "MINUS", elements4, 6);
        Set<Object> elements5 = new LinkedHashSet<>();
        elements5.add(CloseBraceSymbol.text);
        types[5] = new BFiniteType("$anonType$INLINE_TABLE_CLOSE$_0", "INLINE_TABLE_CLOSE", elements5, 6);
        Set<Object> elements6 = new LinkedHashSet<>();
        elements6.add(OpenBraceSymbol.text);
        types[6] = new BFiniteType("$anonType$INLINE_TABLE_OPEN$_0", "INLINE_TABLE_OPEN", elements6, 6);
        Set<Object> elements7 = new LinkedHashSet<>();
        elements7.add(DoubleCloseBracketSymbol.text);
        types[7] = new BFiniteType("$anonType$ARRAY_TABLE_CLOSE$_0", "ARRAY_TABLE_CLOSE", elements7, 6);
        Set<Object> elements8 = new LinkedHashSet<>();
        elements8.add(DoubleOpenBracketSymbol.text);
        types[8] = new BFiniteType("$anonType$ARRAY_TABLE_OPEN$_0", "ARRAY_TABLE_OPEN", elements8, 6);
        Set<Object> elements9 = new LinkedHashSet<>();
        elements9.add(CommaSymbol.text);
        types[9] = new BFiniteType("$anonType$SEPARATOR$_0", "SEPARATOR", elements9, 6);
        Set<Object> elements10 = new LinkedHashSet<>();
        elements10.add(CloseBracketSymbol.text);
        types[10] = new BFiniteType("$anonType$CLOSE_BRACKET$_0", "CLOSE_BRACKET", elements10, 6);
        Set<Object> elements11 = new LinkedHashSet<>();
        elements11.add(OpenBracketSymbol.text);
        types[11] = new BFiniteType("$anonType$OPEN_BRACKET$_0", "OPEN_BRACKET", elements11, 6);
        Set<Object> elements12 = new LinkedHashSet<>();
        elements12.add(NanLiteral.text);
        types[12] = new BFiniteType("$anonType$NAN$_0", "NAN", elements12, 6);
        Set<Object> elements13 = new LinkedHashSet<>();
        elements13.add(LowerExponentMarker.text);
        types[13] = new BFiniteType("$anonType$EXPONENTIAL$_0", "EXPONENTIAL", elements13, 6);
        Set<Object> elements14 = new LinkedHashSet<>();
        elements14.add(InfLiteral.text);
        types[14] = new BFiniteType("$anonType$INFINITY$_0", "INFINITY", elements14, 6);
        Set<Object> elements15 = new LinkedHashSet<>();
        elements15.add(MultilineLiteralStringLabel.text);
        types[15] = new BFiniteType("$anonType$MULTILINE_LITERAL_STRING_LINE$_0",
                                            "MULTILINE_LITERAL_STRING_LINE", elements15, 6);
        Set<Object> elements16 = new LinkedHashSet<>();
        elements16.add(TripleSingleQuoteSymbol.text);
        types[16] = new BFiniteType("$anonType$MULTILINE_LITERAL_STRING_DELIMITER$_0",
                                            "MULTILINE_LITERAL_STRING_DELIMITER", elements16, 6);
        Set<Object> elements17 = new LinkedHashSet<>();
        elements17.add(MultilineBasicStringLabel.text);
        types[17] = new BFiniteType("$anonType$MULTILINE_BASIC_STRING_LINE$_0",
                                            "MULTILINE_BASIC_STRING_LINE", elements17, 6);
        Set<Object> elements18 = new LinkedHashSet<>();
        elements18.add(BackslashSymbol.text);
        types[18] = new BFiniteType("$anonType$MULTILINE_BASIC_STRING_ESCAPE$_0",
                                            "MULTILINE_BASIC_STRING_ESCAPE", elements18, 6);
        Set<Object> elements19 = new LinkedHashSet<>();
        elements19.add(TripleDoubleQuoteSymbol.text);
        types[19] = new BFiniteType("$anonType$MULTILINE_BASIC_STRING_DELIMITER$_0",
                                            "MULTILINE_BASIC_STRING_DELIMITER", elements19, 6);
        Set<Object> elements20 = new LinkedHashSet<>();
        elements20.add(EndOfLineLabel.text);
        types[20] = new BFiniteType("$anonType$EOL$_0", "EOL", elements20, 6);
        Set<Object> elements21 = new LinkedHashSet<>();
        elements21.add(BooleanLabel.text);
        types[21] = new BFiniteType("$anonType$BOOLEAN$_0", "BOOLEAN", elements21, 6);
        Set<Object> elements22 = new LinkedHashSet<>();
        elements22.add(HexadecimalLabel.text);
        types[22] = new BFiniteType("$anonType$HEXADECIMAL$_0", "HEXADECIMAL", elements22, 6);
        Set<Object> elements23 = new LinkedHashSet<>();
        elements23.add(OctalLabel.text);
        types[23] = new BFiniteType("$anonType$OCTAL$_0", "OCTAL", elements23, 6);
        Set<Object> elements24 = new LinkedHashSet<>();
        elements24.add(BinaryLabel.text);
        types[24] = new BFiniteType("$anonType$BINARY$_0", "BINARY", elements24, 6);
        Set<Object> elements25 = new LinkedHashSet<>();
        elements25.add(DecimalLabel.text);
        types[25] = new BFiniteType("$anonType$DECIMAL$_0", "DECIMAL", elements25, 6);
        Set<Object> elements26 = new LinkedHashSet<>();
        elements26.add(LiteralStringLabel.text);
        // The string and key labels sit in slots 26 to 28, just before DOT and
        // KEY_VALUE_SEPARATOR, matching their slots in createMembers.
        types[26] = new BFiniteType("$anonType$LITERAL_STRING$_0", "LITERAL_STRING", elements26, 6);
        Set<Object> elements27 = new LinkedHashSet<>();
        elements27.add(BasicStringLabel.text);
        types[27] = new BFiniteType("$anonType$BASIC_STRING$_0", "BASIC_STRING", elements27, 6);
        Set<Object> elements28 = new LinkedHashSet<>();
        elements28.add(UnquotedKeyLabel.text);
        types[28] = new BFiniteType("$anonType$UNQUOTED_KEY$_0", "UNQUOTED_KEY", elements28, 6);
        Set<Object> elements29 = new LinkedHashSet<>();
        elements29.add(Dot.value);
        types[29] = new BFiniteType("$anonType$DOT$_0", "DOT", elements29, 6);
        Set<Object> elements30 = new LinkedHashSet<>();
        elements30.add(EqualsSymbol.text);
        types[30] = new BFiniteType("$anonType$KEY_VALUE_SEPARATOR$_0", "KEY_VALUE_SEPARATOR", elements30, 6);
        Set<Object> elements31 = new LinkedHashSet<>();
        // Slot 31 is the last; with it all thirty-two entries of the caller's array are non-null.
        elements31.add(EmptyString.text);
        types[31] = new BFiniteType("$anonType$DUMMY$_0", "DUMMY", elements31, 6);
    }
}
