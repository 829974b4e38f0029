/*
 * Function type for inlineTable. It takes the parser state plus two parameters with defaults: a
 * temporary table typed as a map of JSON values, and an isStart flag. It returns a JSON map or an
 * error.
 */
package ballerina.toml_0046parser._0.constants.function_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.JsonMapOrErrorUnion;
import ballerina.toml_0046parser._0.types.object_types.ParserState;

import io.ballerina.runtime.api.types.FunctionType;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.types.BMapType;

public class inlineTable {
    public static FunctionType inlineTableFunction;

    static {
        // The map type for tempTable is constructed here rather than shared, and the false passed
        // to BMapType leaves it not read-only. Both trailing parameters take their defaults from
        // the functions named in the quoted strings.
        inlineTableFunction = new BFunctionType(ParserModule.parserModule, new Parameter[] {
            new Parameter("state", false, null, ParserState.get()),
            new Parameter("tempTable", true, "$inlineTable_tempTable", new BMapType(PredefinedTypes.TYPE_JSON, false)),
            new Parameter("isStart", true, "$inlineTable_isStart", PredefinedTypes.TYPE_BOOLEAN)
        }, null, JsonMapOrErrorUnion.get(), 536870944L, "inlineTable"
        );
    }
}
