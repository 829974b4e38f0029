// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

import java.util.ArrayList;
import java.util.List;

public class BTupleType extends BType {

    private boolean isCyclic;
    private List<Type> tupleTypes = new ArrayList<>();
    private Type restType;

    /**
     * This stub ignores typeFlags and readonly, which the runtime's tuple type keeps.
     */
    public BTupleType(String typeName, Module pkg, int typeFlags, boolean isCyclic, boolean readonly) {
        super(typeName, pkg);
        this.isCyclic = isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
    }

    public void setMemberTypes(List<Type> members, Type restType) {
        this.tupleTypes = members;
        this.restType = restType;
    }

    public List<Type> getTupleTypes() {
        return tupleTypes;
    }
}
