// Stand-in for the Ballerina lang.array library, written from this project's calls.
package ballerina.lang_0046array._0;

import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

public class array {

    private array() {
    }

    public static long length(Strand strand, ArrayValue arr) {
        return arr.size();
    }

    public static void push(Strand strand, ArrayValue arr, ArrayValue values) {
        long count = values.size();
        for (long i = 0; i < count; i++) {
            arr.append(values.get(i));
        }
    }

    public static Object indexOf(Strand strand, ArrayValue arr, Object value, long startIndex) {
        for (long i = startIndex; i < arr.size(); i++) {
            if (TypeChecker.isEqual(arr.get(i), value)) {
                return i;
            }
        }
        return null;
    }
}
