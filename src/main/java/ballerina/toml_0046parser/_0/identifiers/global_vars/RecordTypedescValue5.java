/*
 * Keeps one shared type descriptor, a RecordTypeDesc5 over RecordType5.get(), created once at
 * class load for reuse.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

import ballerina.toml_0046parser._0.typedescs.RecordTypeDesc5;
import ballerina.toml_0046parser._0.types.record_types.RecordType5;

public class RecordTypedescValue5 {
    public static io.ballerina.runtime.internal.values.TypedescValue v = new RecordTypeDesc5(RecordType5.get());
    private RecordTypedescValue5() {}
}
