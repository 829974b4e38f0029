// Stand-in for the Ballerina lang.string library, written from this project's calls.
package ballerina.lang_0046string._0;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;

public class string {

    private string() {
    }

    public static long length(Strand strand, BString str) {
        return str.length();
    }

    public static boolean startsWith(Strand strand, BString str, BString prefix) {
        return str.getValue().startsWith(prefix.getValue());
    }
}
