/*
 * Describes getTomlKey as taking only the parser state and returning a plain string, with no error
 * in the return type.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;

public class getTomlKey {
    public static FunctionType getTomlKeyFunction;

    static {
        // Unlike most descriptors beside it, the return type is a predefined type used directly
        // rather than a union fetched through get().
        getTomlKeyFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get())
        }, null, PredefinedTypes.TYPE_STRING, 536870944L, "getTomlKey");
    }
}
