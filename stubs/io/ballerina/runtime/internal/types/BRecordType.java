// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

import java.util.LinkedHashMap;
import java.util.Map;

public class BRecordType extends BType {

    public Type restFieldType;
    private Map<String, Type> fields = new LinkedHashMap<>();

    /**
     * This stub ignores internalName, flags, sealed and typeFlags, unlike the runtime.
     */
    public BRecordType(String typeName, String internalName, Module pkg, long flags, boolean sealed, int typeFlags) {
        super(typeName, pkg);
    }

    public void setFields(Map<String, Type> fields) {
        this.fields = fields;
    }

    public Map<String, Type> getFields() {
        return fields;
    }
}
