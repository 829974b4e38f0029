/*
 * Holds one shared map of any, empty when the class loads; every reader of value sees and changes
 * the same instance.
 */
package ballerina.toml_0046parser._0.identifiers.global_vars;

public class $annotation_data {
    public static io.ballerina.runtime.internal.values.MapValue value = (io.ballerina.runtime.internal.values.MapValue) new io.ballerina.runtime.internal.values.TypedescValueImpl(new io.ballerina.runtime.internal.types.BMapType(io.ballerina.runtime.api.types.PredefinedTypes.TYPE_ANY, false)).instantiate(new io.ballerina.runtime.api.values.BMapInitialValueEntry[0]);
    private $annotation_data() {}
}
