/*
 * Describes processTypeCastingError, which receives the parser state and a value that is either
 * JSON or an error, and returns JSON or a conversion error.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.JsonOrConversionErrorUnion;
import ballerina.toml_0046parser.constants.union_types.JsonOrErrorUnion;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.types.BFunctionType;

public class processTypeCastingError {
    public static FunctionType processTypeCastingErrorFunction;

    static {
        // The parameter and the return value use different unions: the input is typed
        // JsonOrErrorUnion and the result JsonOrConversionErrorUnion. Swapping the two would
        // change which values the type accepts.
        processTypeCastingErrorFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get()),
            new Parameter("value", false, null, JsonOrErrorUnion.get())
        }, null, JsonOrConversionErrorUnion.get(), 536870944L, "processTypeCastingError");
    }
}
