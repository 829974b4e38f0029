/*
 * Sets up the ParsingError type reference once under the global type-initialization lock, pointing
 * it at the union from ParsingErrorUnion and passing loadAnnotations to
 * TypeInitializer.loadTypeAnnotations. Only that callback applies the annotation data and raises
 * initialized, so get keeps entering the lock until it has run.
 */
package ballerina.toml_0046parser._0.constants.type_ref_types;

import ballerina.toml_0046parser.constants.modules.ParserModule;
import ballerina.toml_0046parser.constants.union_types.ParsingErrorUnion;
import ballerina.toml_0046parser._0.identifiers.global_vars.$annotation_data;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.utils.AnnotationUtils;

public class ParsingError 
{

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private static BTypeReferenceType type = new BTypeReferenceType("ParsingError", ParserModule.parserModule, 4, true);

    private ParsingError() {}

    public static BTypeReferenceType get() 
    {
        if (initialized) 
        {
            return type;
        }
        // A re-entrant call during initialization gets the partially built type
        if (initializing && TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.isHeldByCurrentThread()) 
        {
            return type;
        }
        TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.lock();
        try 
        {
            if (!initialized) 
            {
                initializing = true;
                // ParsingErrorUnion.get may build that union on this thread while the lock is
                // held; the isHeldByCurrentThread check is what lets a nested request for this
                // reference return early.
                type.setReferredType(ParsingErrorUnion.get());
                TypeInitializer.loadTypeAnnotations(ParsingError::loadAnnotations);
            }
        } 
        finally 
        {
            TypeInitializer.TYPE_INITIALIZING_GLOBAL_LOCK.unlock();
        }
        return type;
    }

    public static void loadAnnotations() 
    {
        AnnotationUtils.processAnnotations($annotation_data.value, type);

        initialized = true;
        initializing = false;
    }
}
