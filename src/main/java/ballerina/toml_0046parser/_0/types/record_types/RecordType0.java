/*
 * Lazily sets up one shared read-only record type with no fields and attaches its annotations. get
 * takes the runtime's global type-initializing lock, empties the field map, clears the rest-field
 * type, then hands loadAnnotations to TypeInitializer, and only that callback sets initialized.
 */
package ballerina.toml_0046parser._0.types.record_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser._0.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

import java.util.LinkedHashMap;

public class RecordType0 {

    private static volatile boolean initialized = false;

    private static volatile boolean loading = false;

    public static final BRecordType type =
            new BRecordType("record {| |} & readonly", "$anonType$_0", ParserModule.parserModule, 2080L,
                    true, 6);

    private RecordType0() {
    }

    //Load annotations in a separate method.
    public static void loadAnnotations() {
        AnnotationUtils.processAnnotations($annotation_data.value, type);
        initialized = true;
        loading = false;
    }

    public static BRecordType get() {
        if (initialized) {
            return type;
        }

        // When the thread that already holds the lock re-enters get during setup, it gets the
        // partly built type rather than repeating the setup.
        if (loading && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) {
            return type;
        }

        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();

        try {
            // Rechecked under the lock, since another thread may have finished setup while this
            // one waited.
            if (!initialized) {
                loading = true;
                type.setFields(new LinkedHashMap<>());
                type.restFieldType = null;

                TypeInitializer.loadTypeAnnotations(RecordType0::loadAnnotations);
            }
        } finally {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }

        return type;

    }

}
