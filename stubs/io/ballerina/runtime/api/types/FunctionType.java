// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.api.types;

public interface FunctionType extends Type {
}
