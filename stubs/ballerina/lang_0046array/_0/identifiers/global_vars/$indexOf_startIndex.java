// Stand-in for the Ballerina lang.array library, written from this project's calls.
package ballerina.lang_0046array._0.identifiers.global_vars;

import ballerina.lang_0046array._0.constants.type_ref_types.Type;

import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BFunctionType;
import io.ballerina.runtime.internal.values.FPValue;

public class $indexOf_startIndex {

    public static FPValue v = new FPValue(args -> 0L,
            new BFunctionType(Type.get().getPackage(), new Parameter[]{
                    new Parameter("arr", false, null, new BArrayType(Type.get(), -1, false, 0)),
                    new Parameter("val", false, null, Type.get()) },
                    null, PredefinedTypes.TYPE_INT, 0L, "$indexOf_startIndex"),
            "$indexOf_startIndex", false);

    private $indexOf_startIndex() {
    }
}
