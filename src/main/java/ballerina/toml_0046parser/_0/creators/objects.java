/*
 * Creates the module's only named object type, ParserState, by building the instance and then
 * running its $init$ method with the caller's arguments.
 */
package ballerina.toml_0046parser._0.creators;

import ballerina.toml_0046parser._0.types.object_types.ParserState;
import ballerina.toml_0046parser._0.values.$ParserState;

import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;

public class objects {
    public static BObject createObjectValue(java.lang.String objectName, io.ballerina.runtime.internal.scheduling.Strand strand, java.lang.Object[] args) {
        return createObjectValue0(objectName, strand, args);
    }

    public static BObject createObjectValue0(java.lang.String objectName, io.ballerina.runtime.internal.scheduling.Strand strand, java.lang.Object[] args) {
        switch (objectName) {
            case "ParserState":
                BObject object = new $ParserState(ParserState.get());
                // Initialisation runs on the given strand; the instance is returned only after
                // $init$ finishes without producing an error.
                Object result = object.call(strand, "$init$", args);
                if (result instanceof BError) {
                    // A BError result from $init$ is thrown, so a half-initialised object never
                    // reaches the caller.
                    throw (BError) result;
                }
                return object;
            default:
                throw new io.ballerina.runtime.internal.values.ErrorValue(io.ballerina.runtime.api.utils.StringUtils.fromString(new java.lang.StringBuilder("No such object: ").append(objectName).toString()));
        }
    }
}
