/*
 * Builds, once and lazily, an unnamed parser-module union from 32 finite types, then
 * UnionArrayType.type and plain string. Each finite type admits exactly one string constant and
 * carries its kind name. The original-member list is shorter: the union from TomlTokenUnion.get,
 * then the same array type and string. get fills both lists under the runtime's global
 * type-initializing lock, loads type annotations, and only then sets initialized. Slot order comes
 * from the indices written, and the array lengths in get (34 and 3) must match them.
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
import ballerina.toml_0046parser.constants.strings.DoubleCloseBracketSymbol;
import ballerina.toml_0046parser.constants.strings.DoubleOpenBracketSymbol;
import ballerina.toml_0046parser.constants.strings.Dot;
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

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BUnionType;

import java.util.LinkedHashSet;
import java.util.Set;

public class TokenKindUnion {

    private TokenKindUnion() {}

    /**
     * Volatile, so a reader that sees true also sees both member lists written during the build.
     */
    private static volatile boolean initialized = false;

    /**
     * True only during a build on the lock-holding thread. This lets a nested get from that thread
     * return at once.
     */
    private static volatile boolean initializing = false;

    /**
     * Holds no members until get completes, so callers should obtain it through get.
     */
    public static final BUnionType type = new BUnionType("",
            ParserModule.parserModule,
             6, false, 0);

    /**
     * Slots 0 to 31 each receive a BFiniteType whose set holds one constant. The kind name appears
     * twice: once wrapped in the "$anonType$...$_0" form, and once plain. Adding a kind means
     * using a free slot below 32 or shifting the later ones, and raising the length 34 in get.
     */
    static void createMemberTypes(Type[] memberTypes) {
        {
            // Every block creates its own LinkedHashSet, so no two finite members share a value
            // set.
            Set value2 = new LinkedHashSet<>();
            value2.add(ColonSymbol.text);
            memberTypes[0] =
                    new BFiniteType("$anonType$COLON$_0", "COLON",
                            value2, 6
                    );
        }
        {
            Set value3 = new LinkedHashSet<>();
            value3.add(ZuluOffsetMarker.text);
            memberTypes[1] =
                    new BFiniteType("$anonType$ZULU$_0", "ZULU",
                            value3, 6
                    );
        }
        {
            Set value4 = new LinkedHashSet<>();
            value4.add(DateTimeSeparator.text);
            memberTypes[2] =
                    new BFiniteType("$anonType$TIME_DELIMITER$_0", "TIME_DELIMITER",
                            value4, 6
                    );
        }
        {
            Set value5 = new LinkedHashSet<>();
            value5.add(PlusSign.text);
            memberTypes[3] =
                    new BFiniteType("$anonType$PLUS$_0", "PLUS",
                            value5, 6
                    );
        }
        {
            Set value6 = new LinkedHashSet<>();
            value6.add(MinusSign.text);
            memberTypes[4] =
                    new BFiniteType("$anonType$MINUS$_0", "MINUS",
                            value6, 6
                    );
        }
        {
            // INLINE_TABLE_CLOSE takes the slot before INLINE_TABLE_OPEN. The same close-then-open
            // order repeats for the array-table pair in slots 7 and 8, and the bracket pair in
            // slots 10 and 11.
            Set value7 = new LinkedHashSet<>();
            value7.add(CloseBraceSymbol.text);
            memberTypes[5] =
                    new BFiniteType("$anonType$INLINE_TABLE_CLOSE$_0", "INLINE_TABLE_CLOSE",
                            value7, 6
                    );
        }
        {
            Set value8 = new LinkedHashSet<>();
            value8.add(OpenBraceSymbol.text);
            memberTypes[6] =
                    new BFiniteType("$anonType$INLINE_TABLE_OPEN$_0", "INLINE_TABLE_OPEN",
                            value8, 6
                    );
        }
        {
            Set value9 = new LinkedHashSet<>();
            value9.add(DoubleCloseBracketSymbol.text);
            memberTypes[7] =
                    new BFiniteType("$anonType$ARRAY_TABLE_CLOSE$_0", "ARRAY_TABLE_CLOSE",
                            value9, 6
                    );
        }
        {
            Set value10 = new LinkedHashSet<>();
            value10.add(DoubleOpenBracketSymbol.text);
            memberTypes[8] =
                    new BFiniteType("$anonType$ARRAY_TABLE_OPEN$_0", "ARRAY_TABLE_OPEN",
                            value10, 6
                    );
        }
        {
            // SEPARATOR in slot 9 sits between the array-table pair and the bracket pair.
            Set value11 = new LinkedHashSet<>();
            value11.add(CommaSymbol.text);
            memberTypes[9] =
                    new BFiniteType("$anonType$SEPARATOR$_0", "SEPARATOR",
                            value11, 6
                    );
        }
        {
            Set value12 = new LinkedHashSet<>();
            value12.add(CloseBracketSymbol.text);
            memberTypes[10] =
                    new BFiniteType("$anonType$CLOSE_BRACKET$_0", "CLOSE_BRACKET",
                            value12, 6
                    );
        }
        {
            Set value13 = new LinkedHashSet<>();
            value13.add(OpenBracketSymbol.text);
            memberTypes[11] =
                    new BFiniteType("$anonType$OPEN_BRACKET$_0", "OPEN_BRACKET",
                            value13, 6
                    );
        }
        {
            // Slots 12 to 14 hold NAN, EXPONENTIAL and INFINITY, built from NanLiteral,
            // LowerExponentMarker and InfLiteral.
            Set value14 = new LinkedHashSet<>();
            value14.add(NanLiteral.text);
            memberTypes[12] =
                    new BFiniteType("$anonType$NAN$_0", "NAN",
                            value14, 6
                    );
        }
        {
            Set value15 = new LinkedHashSet<>();
            value15.add(LowerExponentMarker.text);
            memberTypes[13] =
                    new BFiniteType("$anonType$EXPONENTIAL$_0", "EXPONENTIAL",
                            value15, 6
                    );
        }
        {
            Set value16 = new LinkedHashSet<>();
            value16.add(InfLiteral.text);
            memberTypes[14] =
                    new BFiniteType("$anonType$INFINITY$_0", "INFINITY",
                            value16, 6
                    );
        }
        {
            // Slots 15 to 19 cover the multiline string kinds. The literal-string kinds are line
            // then delimiter; the basic-string kinds are line, escape, then delimiter.
            Set value17 = new LinkedHashSet<>();
            value17.add(MultilineLiteralStringLabel.text);
            memberTypes[15] =
                    new BFiniteType("$anonType$MULTILINE_LITERAL_STRING_LINE$_0", "MULTILINE_LITERAL_STRING_LINE",
                            value17, 6
                    );
        }
        {
            Set value18 = new LinkedHashSet<>();
            value18.add(TripleSingleQuoteSymbol.text);
            memberTypes[16] =
                    new BFiniteType("$anonType$MULTILINE_LITERAL_STRING_DELIMITER$_0", "MULTILINE_LITERAL_STRING_DELIMITER",
                            value18, 6
                    );
        }
        {
            Set value19 = new LinkedHashSet<>();
            value19.add(MultilineBasicStringLabel.text);
            memberTypes[17] =
                    new BFiniteType("$anonType$MULTILINE_BASIC_STRING_LINE$_0", "MULTILINE_BASIC_STRING_LINE",
                            value19, 6
                    );
        }
        {
            Set value20 = new LinkedHashSet<>();
            value20.add(BackslashSymbol.text);
            memberTypes[18] =
                    new BFiniteType("$anonType$MULTILINE_BASIC_STRING_ESCAPE$_0", "MULTILINE_BASIC_STRING_ESCAPE",
                            value20, 6
                    );
        }
        {
            Set value21 = new LinkedHashSet<>();
            value21.add(TripleDoubleQuoteSymbol.text);
            memberTypes[19] =
                    new BFiniteType("$anonType$MULTILINE_BASIC_STRING_DELIMITER$_0", "MULTILINE_BASIC_STRING_DELIMITER",
                            value21, 6
                    );
        }
        {
            // EOL takes slot 20, before the value kinds that follow in slots 21 to 25.
            Set value22 = new LinkedHashSet<>();
            value22.add(EndOfLineLabel.text);
            memberTypes[20] =
                    new BFiniteType("$anonType$EOL$_0", "EOL",
                            value22, 6
                    );
        }
        {
            Set value23 = new LinkedHashSet<>();
            value23.add(BooleanLabel.text);
            memberTypes[21] =
                    new BFiniteType("$anonType$BOOLEAN$_0", "BOOLEAN",
                            value23, 6
                    );
        }
        {
            // HEXADECIMAL, OCTAL, BINARY and DECIMAL occupy slots 22 to 25 in that order.
            Set value24 = new LinkedHashSet<>();
            value24.add(HexadecimalLabel.text);
            memberTypes[22] =
                    new BFiniteType("$anonType$HEXADECIMAL$_0", "HEXADECIMAL",
                            value24, 6
                    );
        }
        {
            Set value25 = new LinkedHashSet<>();
            value25.add(OctalLabel.text);
            memberTypes[23] =
                    new BFiniteType("$anonType$OCTAL$_0", "OCTAL",
                            value25, 6
                    );
        }
        {
            Set value26 = new LinkedHashSet<>();
            value26.add(BinaryLabel.text);
            memberTypes[24] =
                    new BFiniteType("$anonType$BINARY$_0", "BINARY",
                            value26, 6
                    );
        }
        {
            Set value27 = new LinkedHashSet<>();
            value27.add(DecimalLabel.text);
            memberTypes[25] =
                    new BFiniteType("$anonType$DECIMAL$_0", "DECIMAL",
                            value27, 6
                    );
        }
        {
            // Slots 26 to 28 hold LITERAL_STRING, BASIC_STRING and UNQUOTED_KEY.
            Set value28 = new LinkedHashSet<>();
            value28.add(LiteralStringLabel.text);
            memberTypes[26] =
                    new BFiniteType("$anonType$LITERAL_STRING$_0", "LITERAL_STRING",
                            value28, 6
                    );
        }
        {
            Set value29 = new LinkedHashSet<>();
            value29.add(BasicStringLabel.text);
            memberTypes[27] =
                    new BFiniteType("$anonType$BASIC_STRING$_0", "BASIC_STRING",
                            value29, 6
                    );
        }
        {
            Set value30 = new LinkedHashSet<>();
            value30.add(UnquotedKeyLabel.text);
            memberTypes[28] =
                    new BFiniteType("$anonType$UNQUOTED_KEY$_0", "UNQUOTED_KEY",
                            value30, 6
                    );
        }
        {
            // DOT reads Dot.value, while every other member here reads a text field.
            Set value31 = new LinkedHashSet<>();
            value31.add(Dot.value);
            memberTypes[29] =
                    new BFiniteType("$anonType$DOT$_0", "DOT",
                            value31, 6
                    );
        }
        {
            Set value32 = new LinkedHashSet<>();
            value32.add(EqualsSymbol.text);
            memberTypes[30] =
                    new BFiniteType("$anonType$KEY_VALUE_SEPARATOR$_0", "KEY_VALUE_SEPARATOR",
                            value32, 6
                    );
        }
        {
            // DUMMY in slot 31 is the last finite member; its one-element set holds
            // EmptyString.text.
            Set value33 = new LinkedHashSet<>();
            value33.add(EmptyString.text);
            memberTypes[31] =
                    new BFiniteType("$anonType$DUMMY$_0", "DUMMY",
                            value33, 6
                    );
        }
        // These two slots reuse existing types instead of building new ones, and both also appear
        // in the original-member list.
        memberTypes[32] = UnionArrayType.type;
        memberTypes[33] = PredefinedTypes.TYPE_STRING;
    }

    /**
     * TomlTokenUnion.get runs while this union's initializing flag is true and the lock is held. A
     * nested TokenKindUnion.get on this thread therefore takes the early-return path. It sees a
     * union whose member list is already set, because setMemberTypes runs before this method.
     */
    static void createOriginalMemberTypes(Type[] memberTypes) {
        memberTypes[0] = TomlTokenUnion.get();
        memberTypes[1] = UnionArrayType.type;
        memberTypes[2] = PredefinedTypes.TYPE_STRING;
    }

    public static BUnionType get() {
        // Returns without locking once a build has been published.
        if (!initialized) {
            // A re-entrant call from the initializing thread gets the partly built type.
            if (!initializing || !TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
                // Threads other than the builder wait here until the build ends, then skip it
                // because initialized is true.
                TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
                try {
                    // Rechecked under the lock so that only one of several racing threads builds
                    // the lists.
                    if (!initialized) {
                        initializing = true;
                        // Length 34 matches slots 0 to 33 written by createMemberTypes; a longer
                        // array would leave null members.
                        Type[] memberTypes = new Type[34];
                        createMemberTypes(memberTypes);
                        type.setMemberTypes(memberTypes);
                
                        // Three slots: the TomlTokenUnion union, the array type and string.
                        Type[] originalMemberTypes = new Type[3];
                        createOriginalMemberTypes(originalMemberTypes);
                        type.setOriginalMemberTypes(originalMemberTypes);
                            
                        // Loaded after both lists are set and before initialized turns true, so a
                        // ready flag implies loaded annotations.
                        TypeInitializer.loadTypeAnnotations();
                        initialized = true;
                        initializing = false;
                    }
                } finally {
                    // Unlocked in finally, so a throwing builder does not hold the global lock.
                    // The flag stays false and the next call builds again.
                    TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
                }
            }
        }
        return type;
    }
}
