/*
 * Function type for generateDuplicateError, which takes the parser state, a string value and an
 * optional valueType string. Its return type is the GrammarError type reference, not a union with
 * nil as in the check descriptors.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser._0.constants.type_ref_types.GrammarError;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class generateDuplicateError {
    public static FunctionType generateDuplicateErrorFunction;

    static {
        // valueType is the only parameter with a default, and the function named in its third
        // argument supplies that default. state and value must always be passed.
        generateDuplicateErrorFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get()),
            new Parameter("value", false, null, PredefinedTypes.TYPE_STRING),
            new Parameter("valueType", true, "$generateDuplicateError_valueType", PredefinedTypes.TYPE_STRING)
        }, null, GrammarError.get(), 536870944L, "generateDuplicateError"
        );
    }
}
