/*
 * Builds runtime error values for the two error types this module knows, choosing the type by name
 * and attaching the given message, cause and detail map.
 */
package ballerina.toml_0046parser._0.creators;

import ballerina.toml_0046parser._0.constants.type_ref_types.ConversionError;
import ballerina.toml_0046parser._0.constants.type_ref_types.GrammarError;

import io.ballerina.runtime.api.values.BError;

public class errors {
    /**
     * Hands the same arguments straight to createErrorValue0, so both entry points behave the
     * same.
     */
    public static BError createErrorValue(java.lang.String name, io.ballerina.runtime.api.values.BString message, io.ballerina.runtime.api.values.BError cause, java.lang.Object details) {
        return createErrorValue0(name, message, cause, details);
    }

    public static BError createErrorValue0(java.lang.String name, io.ballerina.runtime.api.values.BString message, io.ballerina.runtime.api.values.BError cause, java.lang.Object details) {
        switch (name) {
            case "ConversionError":
                // details must be a BMap; any other non-null object fails the cast with
                // ClassCastException before an error value exists.
                return new io.ballerina.runtime.internal.values.ErrorValue(ConversionError.get(), message, cause, (io.ballerina.runtime.api.values.BMap) details);
            case "GrammarError":
                return new io.ballerina.runtime.internal.values.ErrorValue(GrammarError.get(), message, cause, (io.ballerina.runtime.api.values.BMap) details);
            default:
                // An unknown name is thrown, not returned, so callers get a runtime error instead
                // of a value.
                throw new io.ballerina.runtime.internal.values.ErrorValue(io.ballerina.runtime.api.utils.StringUtils.fromString(new java.lang.StringBuilder("No such error: ").append(name).toString()));
        }
    }
}
