/*
 * Describes the type of the parser-module function $generateGrammarError_expected, which takes no
 * arguments and returns the JsonOrNullUnion type.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.JsonOrNullUnion;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

/**
 * Holds the Ballerina function type of {@code $generateGrammarError_expected}.
 */
public class $generateGrammarError_expected {
    /**
     * Apart from the name string, this is built exactly like the $generateGrammarError_context
     * type.
     */
    public static FunctionType functionType = new BFunctionType(ParserModule.parserModule, new Parameter[]{}, null,
                                               JsonOrNullUnion.get(), 32L, "$generateGrammarError_expected");
}
