// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal.utils;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.internal.types.BType;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.lang.reflect.Field;

public class AnnotationUtils {

    private AnnotationUtils() {
    }

    public static void processAnnotations(MapValue<?, ?> globalAnnotMap, Type type) {
        Object annotations = globalAnnotMap.get(StringUtils.fromString(type.getName()));
        if (annotations == null || !(type instanceof BType)) {
            return;
        }
        try {
            // BType keeps its annotations in a package-private field, out of this package's reach.
            Field field = BType.class.getDeclaredField("annotations");
            field.setAccessible(true);
            field.set(type, annotations);
        } catch (ReflectiveOperationException e) {
            throw new ErrorValue(StringUtils.fromString("cannot keep annotations of '" + type.getName() + "'"));
        }
    }
}
