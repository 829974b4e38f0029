/*
 * Defines the parser's token-kind type as a union of 32 single-value finite types, one per token
 * label, plus an array type, and builds it lazily on the first call to get(). Each finite type
 * holds exactly one constant taken from the shared string-constant classes. get() takes the
 * runtime's global type-initializing lock and fills the flat member list from createMembers. It
 * then fills the declared two-part list from createOriginalMembers and loads type annotations.
 * Only after that does it flag the type ready.
 */
package ballerina.toml_0046parser.constants.union_types;

import ballerina.toml_0046parser.constants.array_types.UnionArrayType;
import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.strings.BasicStringLabel;
import ballerina.toml_0046parser.constants.strings.BackslashSymbol;
import ballerina.toml_0046parser.constants.strings.BinaryLabel;
import ballerina.toml_0046parser.constants.strings.BooleanLabel;
import ballerina.toml_0046parser.constants.strings.CloseBraceSymbol;
import ballerina.toml_0046parser.constants.strings.CloseBracketSymbol;
import ballerina.toml_0046parser.constants.strings.ColonSymbol;
import ballerina.toml_0046parser.constants.strings.CommaSymbol;
import ballerina.toml_0046parser.constants.strings.DateTimeSeparator;
import ballerina.toml_0046parser.constants.strings.DecimalLabel;
import ballerina.toml_0046parser.constants.strings.Dot;
import ballerina.toml_0046parser.constants.strings.DoubleCloseBracketSymbol;
import ballerina.toml_0046parser.constants.strings.DoubleOpenBracketSymbol;
import ballerina.toml_0046parser.constants.strings.EmptyString;
import ballerina.toml_0046parser.constants.strings.EndOfLineLabel;
import ballerina.toml_0046parser.constants.strings.EqualsSymbol;
import ballerina.toml_0046parser.constants.strings.HexadecimalLabel;
import ballerina.toml_0046parser.constants.strings.InfLiteral;
import ballerina.toml_0046parser.constants.strings.LiteralStringLabel;
import ballerina.toml_0046parser.constants.strings.LowerExponentMarker;
import ballerina.toml_0046parser.constants.strings.MinusSign;
import ballerina.toml_0046parser.constants.strings.MultilineBasicStringLabel;
import ballerina.toml_0046parser.constants.strings.MultilineLiteralStringLabel;
import ballerina.toml_0046parser.constants.strings.NanLiteral;
import ballerina.toml_0046parser.constants.strings.OctalLabel;
import ballerina.toml_0046parser.constants.strings.OpenBraceSymbol;
import ballerina.toml_0046parser.constants.strings.OpenBracketSymbol;
import ballerina.toml_0046parser.constants.strings.PlusSign;
import ballerina.toml_0046parser.constants.strings.TripleDoubleQuoteSymbol;
import ballerina.toml_0046parser.constants.strings.TripleSingleQuoteSymbol;
import ballerina.toml_0046parser.constants.strings.UnquotedKeyLabel;
import ballerina.toml_0046parser.constants.strings.ZuluOffsetMarker;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class TokenKindUnionType {

    private TokenKindUnionType() {
    }

    /**
     * Volatile so the unlocked fast path in get() sees the true written by another thread at the
     * end of setup. It is set only after annotations load.
     */
    private static volatile boolean initialized = false;

    /**
     * Marks that setup is in progress on the thread holding the lock. It lets a re-entrant call
     * return early instead of rebuilding the members.
     */
    private static volatile boolean initializing = false;

    /**
     * Created with no members at class load, so this reference is reachable before get() runs. Its
     * contents are complete only after a get() call has finished the build.
     */
    public static final BUnionType tokenKindType = new BUnionType("", ParserModule.parserModule, 6, false, 0);

    /**
     * Returns the union type, filling in its member types on first use under the global type lock.
     */
    public static BUnionType get() {
        if (initialized) {
            return tokenKindType;
        }
        // A nested call from the same thread during setup, such as one made while member types are
        // being created, returns this shell rather than starting a second build.
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return tokenKindType;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try {
            if (!initialized) {
                initializing = true;
                // Sized for indices 0 to 32 written by createMembers, which holds 32 finite types
                // and the array type. A smaller array would throw ArrayIndexOutOfBoundsException,
                // and a larger one would leave null members.
                Type[] memberTypes = new Type[33];
                createMembers(memberTypes);
                tokenKindType.setMemberTypes(memberTypes);

                // The original list records the union as declared: TomlTokenUnion plus the array
                // type, rather than the 33 flattened members.
                Type[] originalMemberTypes = new Type[2];
                createOriginalMembers(originalMemberTypes);
                tokenKindType.setOriginalMemberTypes(originalMemberTypes);
                // Runs before initialized is set, so a fast-path reader never sees the type
                // without its annotations.
                TypeInitializer.loadTypeAnnotations();
                initialized = true;
                initializing = false;
            }
        } finally {
            // Released in finally so an exception from a member's setup does not leave the global
            // lock held by this thread.
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return tokenKindType;
    }

    /**
     * Builds each finite type the same way: a fresh insertion-ordered set holding one constant, a
     * generated type name of the form $anonType$LABEL$_0, and the label itself as the second
     * argument. The index of each entry fixes its place in the member list. Adding a token kind
     * means adding an entry here and growing the array in get() to match.
     */
    static void createMembers(Type[] memberTypes) {
        Set<Object> anonFiniteTypeValues0 = new LinkedHashSet<>();
        anonFiniteTypeValues0.add(ColonSymbol.text);
        // For example, index 0 pairs ColonSymbol.text with the label COLON, giving a finite type
        // whose only value is that constant.
        memberTypes[0] = new BFiniteType("$anonType$COLON$_0", "COLON", anonFiniteTypeValues0, 6);
        Set<Object> anonFiniteTypeValues1 = new LinkedHashSet<>();
        anonFiniteTypeValues1.add(ZuluOffsetMarker.text);
        memberTypes[1] = new BFiniteType("$anonType$ZULU$_0", "ZULU", anonFiniteTypeValues1, 6);
        Set<Object> anonFiniteTypeValues2 = new LinkedHashSet<>();
        anonFiniteTypeValues2.add(DateTimeSeparator.text);
        memberTypes[2] = new BFiniteType("$anonType$TIME_DELIMITER$_0", "TIME_DELIMITER", anonFiniteTypeValues2, 6);
        Set<Object> anonFiniteTypeValues3 = new LinkedHashSet<>();
        anonFiniteTypeValues3.add(PlusSign.text);
        memberTypes[3] = new BFiniteType("$anonType$PLUS$_0", "PLUS", anonFiniteTypeValues3, 6);
        Set<Object> anonFiniteTypeValues4 = new LinkedHashSet<>();
        anonFiniteTypeValues4.add(MinusSign.text);
        memberTypes[4] = new BFiniteType("$anonType$MINUS$_0", "MINUS", anonFiniteTypeValues4, 6);
        Set<Object> anonFiniteTypeValues5 = new LinkedHashSet<>();
        anonFiniteTypeValues5.add(CloseBraceSymbol.text);
        // The brace constants map to INLINE_TABLE_CLOSE and INLINE_TABLE_OPEN. The single brackets
        // at indices 10 and 11 map to CLOSE_BRACKET and OPEN_BRACKET.
        memberTypes[5] = new BFiniteType("$anonType$INLINE_TABLE_CLOSE$_0", "INLINE_TABLE_CLOSE", anonFiniteTypeValues5,
                6);
        Set<Object> anonFiniteTypeValues6 = new LinkedHashSet<>();
        anonFiniteTypeValues6.add(OpenBraceSymbol.text);
        memberTypes[6] = new BFiniteType("$anonType$INLINE_TABLE_OPEN$_0", "INLINE_TABLE_OPEN", anonFiniteTypeValues6,
                6);
        Set<Object> anonFiniteTypeValues7 = new LinkedHashSet<>();
        anonFiniteTypeValues7.add(DoubleCloseBracketSymbol.text);
        // Double brackets get their own kinds, ARRAY_TABLE_CLOSE and ARRAY_TABLE_OPEN, separate
        // from the single-bracket kinds below, so each bracket form stays a distinct member.
        memberTypes[7] = new BFiniteType("$anonType$ARRAY_TABLE_CLOSE$_0", "ARRAY_TABLE_CLOSE", anonFiniteTypeValues7,
                6);
        Set<Object> anonFiniteTypeValues8 = new LinkedHashSet<>();
        anonFiniteTypeValues8.add(DoubleOpenBracketSymbol.text);
        memberTypes[8] = new BFiniteType("$anonType$ARRAY_TABLE_OPEN$_0", "ARRAY_TABLE_OPEN", anonFiniteTypeValues8, 6);
        Set<Object> anonFiniteTypeValues9 = new LinkedHashSet<>();
        anonFiniteTypeValues9.add(CommaSymbol.text);
        memberTypes[9] = new BFiniteType("$anonType$SEPARATOR$_0", "SEPARATOR", anonFiniteTypeValues9, 6);
        Set<Object> anonFiniteTypeValues10 = new LinkedHashSet<>();
        anonFiniteTypeValues10.add(CloseBracketSymbol.text);
        memberTypes[10] = new BFiniteType("$anonType$CLOSE_BRACKET$_0", "CLOSE_BRACKET", anonFiniteTypeValues10, 6);
        Set<Object> anonFiniteTypeValues11 = new LinkedHashSet<>();
        anonFiniteTypeValues11.add(OpenBracketSymbol.text);
        memberTypes[11] = new BFiniteType("$anonType$OPEN_BRACKET$_0", "OPEN_BRACKET", anonFiniteTypeValues11, 6);
        Set<Object> anonFiniteTypeValues12 = new LinkedHashSet<>();
        anonFiniteTypeValues12.add(NanLiteral.text);
        memberTypes[12] = new BFiniteType("$anonType$NAN$_0", "NAN", anonFiniteTypeValues12, 6);
        Set<Object> anonFiniteTypeValues13 = new LinkedHashSet<>();
        anonFiniteTypeValues13.add(LowerExponentMarker.text);
        memberTypes[13] = new BFiniteType("$anonType$EXPONENTIAL$_0", "EXPONENTIAL", anonFiniteTypeValues13, 6);
        Set<Object> anonFiniteTypeValues14 = new LinkedHashSet<>();
        anonFiniteTypeValues14.add(InfLiteral.text);
        memberTypes[14] = new BFiniteType("$anonType$INFINITY$_0", "INFINITY", anonFiniteTypeValues14, 6);
        Set<Object> anonFiniteTypeValues15 = new LinkedHashSet<>();
        anonFiniteTypeValues15.add(MultilineLiteralStringLabel.text);
        memberTypes[15] = new BFiniteType("$anonType$MULTILINE_LITERAL_STRING_LINE$_0",
                "MULTILINE_LITERAL_STRING_LINE", anonFiniteTypeValues15, 6);
        Set<Object> anonFiniteTypeValues16 = new LinkedHashSet<>();
        anonFiniteTypeValues16.add(TripleSingleQuoteSymbol.text);
        // The multiline string kinds come as line, delimiter and escape members. The delimiter
        // members take the triple-quote constants, and the escape member takes
        // BackslashSymbol.text.
        memberTypes[16] = new BFiniteType("$anonType$MULTILINE_LITERAL_STRING_DELIMITER$_0",
                "MULTILINE_LITERAL_STRING_DELIMITER", anonFiniteTypeValues16, 6);
        Set<Object> anonFiniteTypeValues17 = new LinkedHashSet<>();
        anonFiniteTypeValues17.add(MultilineBasicStringLabel.text);
        memberTypes[17] = new BFiniteType("$anonType$MULTILINE_BASIC_STRING_LINE$_0", "MULTILINE_BASIC_STRING_LINE",
                anonFiniteTypeValues17, 6);
        Set<Object> anonFiniteTypeValues18 = new LinkedHashSet<>();
        anonFiniteTypeValues18.add(BackslashSymbol.text);
        memberTypes[18] = new BFiniteType("$anonType$MULTILINE_BASIC_STRING_ESCAPE$_0",
                "MULTILINE_BASIC_STRING_ESCAPE", anonFiniteTypeValues18, 6);
        Set<Object> anonFiniteTypeValues19 = new LinkedHashSet<>();
        anonFiniteTypeValues19.add(TripleDoubleQuoteSymbol.text);
        memberTypes[19] = new BFiniteType("$anonType$MULTILINE_BASIC_STRING_DELIMITER$_0",
                "MULTILINE_BASIC_STRING_DELIMITER", anonFiniteTypeValues19, 6);
        Set<Object> anonFiniteTypeValues20 = new LinkedHashSet<>();
        anonFiniteTypeValues20.add(EndOfLineLabel.text);
        memberTypes[20] = new BFiniteType("$anonType$EOL$_0", "EOL", anonFiniteTypeValues20, 6);
        Set<Object> anonFiniteTypeValues21 = new LinkedHashSet<>();
        anonFiniteTypeValues21.add(BooleanLabel.text);
        memberTypes[21] = new BFiniteType("$anonType$BOOLEAN$_0", "BOOLEAN", anonFiniteTypeValues21, 6);
        Set<Object> anonFiniteTypeValues22 = new LinkedHashSet<>();
        anonFiniteTypeValues22.add(HexadecimalLabel.text);
        memberTypes[22] = new BFiniteType("$anonType$HEXADECIMAL$_0", "HEXADECIMAL", anonFiniteTypeValues22, 6);
        Set<Object> anonFiniteTypeValues23 = new LinkedHashSet<>();
        anonFiniteTypeValues23.add(OctalLabel.text);
        memberTypes[23] = new BFiniteType("$anonType$OCTAL$_0", "OCTAL", anonFiniteTypeValues23, 6);
        Set<Object> anonFiniteTypeValues24 = new LinkedHashSet<>();
        anonFiniteTypeValues24.add(BinaryLabel.text);
        memberTypes[24] = new BFiniteType("$anonType$BINARY$_0", "BINARY", anonFiniteTypeValues24, 6);
        Set<Object> anonFiniteTypeValues25 = new LinkedHashSet<>();
        anonFiniteTypeValues25.add(DecimalLabel.text);
        memberTypes[25] = new BFiniteType("$anonType$DECIMAL$_0", "DECIMAL", anonFiniteTypeValues25, 6);
        Set<Object> anonFiniteTypeValues26 = new LinkedHashSet<>();
        anonFiniteTypeValues26.add(LiteralStringLabel.text);
        memberTypes[26] = new BFiniteType("$anonType$LITERAL_STRING$_0", "LITERAL_STRING", anonFiniteTypeValues26, 6);
        Set<Object> anonFiniteTypeValues27 = new LinkedHashSet<>();
        anonFiniteTypeValues27.add(BasicStringLabel.text);
        memberTypes[27] = new BFiniteType("$anonType$BASIC_STRING$_0", "BASIC_STRING", anonFiniteTypeValues27, 6);
        Set<Object> anonFiniteTypeValues28 = new LinkedHashSet<>();
        anonFiniteTypeValues28.add(UnquotedKeyLabel.text);
        memberTypes[28] = new BFiniteType("$anonType$UNQUOTED_KEY$_0", "UNQUOTED_KEY", anonFiniteTypeValues28, 6);
        Set<Object> anonFiniteTypeValues29 = new LinkedHashSet<>();
        // DOT reads Dot.value, while every other member reads a text field. Renaming either field
        // in its class must be matched here.
        anonFiniteTypeValues29.add(Dot.value);
        memberTypes[29] = new BFiniteType("$anonType$DOT$_0", "DOT", anonFiniteTypeValues29, 6);
        Set<Object> anonFiniteTypeValues30 = new LinkedHashSet<>();
        anonFiniteTypeValues30.add(EqualsSymbol.text);
        memberTypes[30] = new BFiniteType("$anonType$KEY_VALUE_SEPARATOR$_0", "KEY_VALUE_SEPARATOR",
                anonFiniteTypeValues30, 6);
        Set<Object> anonFiniteTypeValues31 = new LinkedHashSet<>();
        anonFiniteTypeValues31.add(EmptyString.text);
        // DUMMY's set holds EmptyString.text, so it is still a one-value finite type like the
        // others.
        memberTypes[31] = new BFiniteType("$anonType$DUMMY$_0", "DUMMY", anonFiniteTypeValues31, 6);
        // The last slot is the array type itself rather than a finite type, so index 32 is the one
        // member that is not a singleton.
        memberTypes[32] = UnionArrayType.type;
    }

    /**
     * Fills the two declared parts in order. The array must have length 2, as sized in get().
     */
    static void createOriginalMembers(Type[] originalMemberTypes) {
        originalMemberTypes[0] = TomlTokenUnion.get();
        originalMemberTypes[1] = UnionArrayType.type;
    }
}
