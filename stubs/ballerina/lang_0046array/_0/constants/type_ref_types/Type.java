// Stand-in for the Ballerina lang.array library, written from this project's calls.
package ballerina.lang_0046array._0.constants.type_ref_types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;

public class Type {

    private static final BTypeReferenceType TYPE = create();

    private Type() {
    }

    public static BTypeReferenceType get() {
        return TYPE;
    }

    private static BTypeReferenceType create() {
        Module langArray = new Module("ballerina", "lang.array", "0.0.0");
        BUnionType anyOrError = new BUnionType("any|error", langArray, 0, false, 0L);
        anyOrError.setMemberTypes(new io.ballerina.runtime.api.types.Type[]{
                PredefinedTypes.TYPE_ANY, PredefinedTypes.TYPE_ERROR });
        BTypeReferenceType type = new BTypeReferenceType("Type", langArray, 0, false);
        type.setReferredType(anyOrError);
        return type;
    }
}
