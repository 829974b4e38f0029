/*
 * Lifecycle entry points of the toml.parser module, each returning null on success or an error
 * value on failure. $moduleExecute chains init and start and runs start only when init gave null.
 */
package ballerina.toml_0046parser._0;

import ballerina.toml_0046lexer._0.types.error_types.LexicalError;
import ballerina.toml_0046parser._0.identifiers.global_vars.$annotation_data;
import ballerina.toml_0046parser._0.types.error_types.ConversionError;
import ballerina.toml_0046parser._0.types.error_types.GrammarError;
import ballerina.toml_0046parser._0.types.object_types.ParserState;
import ballerina.toml_0046parser._0.types.union_types.ParsingError;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.scheduling.Strand;

public class $_init {

    public static Object $moduleInit(Strand strand) {
        return $gen$_0046_0060init_0062_2(strand);
    }

    // No listeners to start
    public static Object $moduleStart(Strand strand) {
        return $gen$_0046_0060start_0062_2(strand);
    }

    // No main function: the module is initialized and started
    public static Object $moduleExecute(Strand strand) {
        Object result = $moduleInit(strand);
        return result != null ? result : $moduleStart(strand);
    }

    // Loads the types and the globals of the module; null, or the error met
    public static Object $gen$_0046_0060init_0062_2(Strand strand) {
        try {
            // The array only forces each get() and the class loading of $annotation_data; it is
            // discarded right after.
            Object[] loaded = { GrammarError.get(), ConversionError.get(), LexicalError.get(), ParsingError.get(),
                    ParserState.get(), $annotation_data.value };
            return null;
        } catch (BError e) {
            return e;
        } catch (ExceptionInInitializerError e) {
            if (e.getCause() instanceof BError) {
                return e.getCause();
            }
            throw e;
        }
    }

    /**
     * Start and stop have nothing to do for this module and always succeed.
     */
    public static Object $gen$_0046_0060start_0062_2(Strand strand) {
        return null;
    }

    public static Object $gen$_0046_0060stop_0062_2(Strand strand) {
        return null;
    }
}
