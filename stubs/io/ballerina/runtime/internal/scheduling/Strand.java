// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.scheduling;

public class Strand {

    public Strand() {
        // A strand carries no state in this stand-in: nothing to set up.
    }
}
