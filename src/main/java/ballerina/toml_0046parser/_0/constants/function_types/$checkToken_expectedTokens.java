/*
 * Describes the type of the no-argument parser-module function $checkToken_expectedTokens, whose
 * result is the union type supplied by TokenKindUnionType.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.TokenKindUnionType;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the Ballerina function type of {@code $checkToken_expectedTokens}.
 */
public class $checkToken_expectedTokens {
    /**
     * The return type comes from TokenKindUnionType.get() when this class is initialized, so that
     * getter runs before the field is set.
     */
    public static FunctionType functionType = new BFunctionType(ParserModule.parserModule, new Parameter[]{}, null,
                                               TokenKindUnionType.get(), 32L, "$checkToken_expectedTokens");
}
