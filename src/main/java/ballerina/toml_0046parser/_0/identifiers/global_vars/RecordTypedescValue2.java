/*
 * Keeps one shared type descriptor, a RecordTypeDesc2 over RecordType2.get(), created once at
 * class load for reuse.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.typedescs.RecordTypeDesc2;
import ballerina.toml_0046parser._0.types.record_types.RecordType2;

public class RecordTypedescValue2 {
    public static io.ballerina.runtime.internal.values.TypedescValue v = new RecordTypeDesc2(RecordType2.get());
    private RecordTypedescValue2() {}
}
