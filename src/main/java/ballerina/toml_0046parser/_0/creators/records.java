/*
 * Creates record values by name; only the empty readonly record type name is recognised, and each
 * call makes a new instance.
 */
package ballerina.toml_0046parser._0.creators;

import ballerina.toml_0046parser._0.types.record_types.RecordType0;
import ballerina.toml_0046parser._0.values.RecordValue0;

public class records {
    public static io.ballerina.runtime.internal.values.MapValue<java.lang.String, java.lang.Object> createRecordValue(java.lang.String recordName) {
        return createRecordValue0(recordName);
    }

    private static io.ballerina.runtime.internal.values.MapValue<java.lang.String, java.lang.Object> createRecordValue0(java.lang.String recordName) {
        switch (recordName) {
            // The name must match this string exactly, spaces included; any other spelling falls
            // to the default case and throws.
            case "record {| |} & readonly":
                return new RecordValue0<>(RecordType0.get());
            default:
                throw new io.ballerina.runtime.internal.values.ErrorValue(io.ballerina.runtime.api.utils.StringUtils.fromString(new java.lang.StringBuilder("No such record: ").append(recordName).toString()));
        }
    }
}
