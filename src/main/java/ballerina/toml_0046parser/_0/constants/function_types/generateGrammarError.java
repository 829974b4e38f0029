/*
 * Function type of generateGrammarError. The state and a message are required, while expected and
 * context are optional values that may be JSON or nil. The return type is GrammarError, and the
 * descriptor is created once in the static initializer.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser._0.constants.type_ref_types.GrammarError;
import ballerina.toml_0046parser.constants.union_types.JsonOrNullUnion;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class generateGrammarError {
    public static FunctionType generateGrammarErrorFunction;

    static {
        // Both optional parameters share JsonOrNullUnion as their type and each names its own
        // default-supplying function, so a caller can pass only state and message.
        generateGrammarErrorFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get()),
            new Parameter("message", false, null, PredefinedTypes.TYPE_STRING),
            new Parameter("expected", true, "$generateGrammarError_expected", JsonOrNullUnion.get()),
            new Parameter("context", true, "$generateGrammarError_context", JsonOrNullUnion.get())
        }, null, GrammarError.get(), 536870944L, "generateGrammarError"
        );
    }
}
