// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BUnionType extends BType {

    private List<Type> memberTypes = new ArrayList<>();
    private List<Type> originalMemberTypes = new ArrayList<>();

    /**
     * Ignores typeFlags, readonly and flags, which the Ballerina runtime's union type keeps.
     */
    public BUnionType(String typeName, Module pkg, int typeFlags, boolean readonly, long flags) {
        super(typeName, pkg);
    }

    public void setMemberTypes(Type[] members) {
        memberTypes = Arrays.asList(members);
    }

    public void setOriginalMemberTypes(Type[] members) {
        originalMemberTypes = Arrays.asList(members);
    }

    public List<Type> getMemberTypes() {
        return memberTypes;
    }
}
