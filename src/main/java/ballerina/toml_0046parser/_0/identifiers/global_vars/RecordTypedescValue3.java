/*
 * Keeps one shared type descriptor, a RecordTypeDesc3 over RecordType3.get(), created once at
 * class load for reuse.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.typedescs.RecordTypeDesc3;
import ballerina.toml_0046parser._0.types.record_types.RecordType3;

public class RecordTypedescValue3 {
    public static io.ballerina.runtime.internal.values.TypedescValue v = new RecordTypeDesc3(RecordType3.get());
    private RecordTypedescValue3() {}
}
