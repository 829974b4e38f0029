/*
 * Keeps one shared type descriptor, a RecordTypeDesc4 over RecordType4.get(), created once at
 * class load for reuse.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.typedescs.RecordTypeDesc4;
import ballerina.toml_0046parser._0.types.record_types.RecordType4;

public class RecordTypedescValue4 {
    public static io.ballerina.runtime.internal.values.TypedescValue v = new RecordTypeDesc4(RecordType4.get());
    private RecordTypedescValue4() {}
}
