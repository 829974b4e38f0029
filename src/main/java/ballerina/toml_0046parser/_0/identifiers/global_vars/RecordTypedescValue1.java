/*
 * Keeps one shared type descriptor, a RecordTypeDesc1 over RecordType1.get(), created once at
 * class load for reuse.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.typedescs.RecordTypeDesc1;
import ballerina.toml_0046parser._0.types.record_types.RecordType1;

public class RecordTypedescValue1 {
    public static io.ballerina.runtime.internal.values.TypedescValue v = new RecordTypeDesc1(RecordType1.get());
    private RecordTypedescValue1() {}
}
