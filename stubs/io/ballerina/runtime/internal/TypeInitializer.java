// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal;

import java.util.concurrent.locks.ReentrantLock;

public class TypeInitializer {

    public static final ReentrantLock TYPE_INITIALIZING_GLOBAL_LOCK = new ReentrantLock();

    private TypeInitializer() {
    }

    public static void loadTypeAnnotations() {
        // No annotation loader: nothing to do.
    }

    public static void loadTypeAnnotations(Runnable loader) {
        loader.run();
    }
}
