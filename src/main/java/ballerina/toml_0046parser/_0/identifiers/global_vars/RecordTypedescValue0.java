/*
 * Keeps one shared type descriptor, a RecordTypeDesc0 over RecordType0.get(), created once at
 * class load for reuse.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.typedescs.RecordTypeDesc0;
import ballerina.toml_0046parser._0.types.record_types.RecordType0;

public class RecordTypedescValue0 {
    public static io.ballerina.runtime.internal.values.TypedescValue v = new RecordTypeDesc0(RecordType0.get());
    private RecordTypedescValue0() {}
}
