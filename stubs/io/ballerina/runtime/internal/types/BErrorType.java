// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.types;

import io.ballerina.runtime.api.Module;

public class BErrorType extends BType {

    public BErrorType(String typeName, Module pkg) {
        super(typeName, pkg);
    }
}
