/*
 * Holds the lexer module's type reference LexicalError, whose referred error type is attached
 * lazily on the first get() under the runtime's global type-initialization lock. The initializing
 * flag and the lock-held check let a re-entrant call on the same thread return the half-built
 * reference instead of running the setup again. initialized becomes true only when loadAnnotations
 * runs.
 */
package ballerina.toml_0046lexer._0.constants.type_ref_types;

import ballerina.toml_0046parser.constants.modules.LexerModule;

import io.ballerina.runtime.internal.TypeInitializer;
import io.ballerina.runtime.internal.types.BTypeReferenceType;

public class LexicalError 
{

    private static volatile boolean initialized;
    private static volatile boolean initializing;

    private static BTypeReferenceType type = new BTypeReferenceType("LexicalError", LexerModule.lexerModule, 4, true);

    private LexicalError() {}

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
            // Checked again after taking the lock, because another thread may have finished the
            // setup while this one waited.
            if (!initialized) 
            {
                initializing = true;
                type.setReferredType(ballerina.toml_0046lexer._0.types.error_types.LexicalError.get());
                TypeInitializer.loadTypeAnnotations(LexicalError::loadAnnotations);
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
        // The lexer module has no annotations of its own
        initialized = true;
        initializing = false;
    }
}
