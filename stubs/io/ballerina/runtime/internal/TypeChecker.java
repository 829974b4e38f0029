// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BErrorType;
import io.ballerina.runtime.internal.types.BFiniteType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.types.BObjectType;
import io.ballerina.runtime.internal.types.BRecordType;
import io.ballerina.runtime.internal.types.BTupleType;
import io.ballerina.runtime.internal.types.BTypeReferenceType;
import io.ballerina.runtime.internal.types.BUnionType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;

import java.util.List;
import java.util.Map;

public class TypeChecker {

    private TypeChecker() {
    }

    public static long anyToInt(Object value) {
        if (isIntegral(value)) {
            return ((Number) value).longValue();
        }
        throw new ErrorValue(StringUtils.fromString("incompatible types"));
    }

    public static boolean isEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (isIntegral(a) && isIntegral(b)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        if (a instanceof Double && b instanceof Double) {
            double x = (Double) a;
            double y = (Double) b;
            return x == y || (Double.isNaN(x) && Double.isNaN(y));
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> left = (Map<?, ?>) a;
            Map<?, ?> right = (Map<?, ?>) b;
            if (left.size() != right.size()) {
                return false;
            }
            for (Map.Entry<?, ?> entry : left.entrySet()) {
                if (!right.containsKey(entry.getKey()) || !isEqual(entry.getValue(), right.get(entry.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof ArrayValue && b instanceof ArrayValue) {
            ArrayValue left = (ArrayValue) a;
            ArrayValue right = (ArrayValue) b;
            if (left.size() != right.size()) {
                return false;
            }
            for (long i = 0; i < left.size(); i++) {
                if (!isEqual(left.get(i), right.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return a.equals(b);
    }

    public static boolean checkIsType(Object value, Type type) {
        if (type instanceof BErrorType) {
            if (!(value instanceof BError)) {
                return false;
            }
            Type actual = ((BError) value).getType();
            while (actual instanceof BTypeReferenceType && actual != type) {
                actual = ((BTypeReferenceType) actual).getReferredType();
            }
            return actual == type;
        }
        if (type instanceof BTypeReferenceType) {
            return checkIsType(value, ((BTypeReferenceType) type).getReferredType());
        }
        if (type instanceof BFiniteType) {
            for (Object member : ((BFiniteType) type).getValueSpace()) {
                if (isEqual(value, member)) {
                    return true;
                }
            }
            return false;
        }
        if (type instanceof BUnionType) {
            for (Type member : ((BUnionType) type).getMemberTypes()) {
                if (checkIsType(value, member)) {
                    return true;
                }
            }
            return false;
        }
        // Maps and arrays are judged here by each member's value; the runtime checks the value's
        // inherent type instead.
        if (type instanceof BMapType) {
            return value instanceof MapValue
                    && allOfType(((MapValue<?, ?>) value).values(), ((BMapType) type).getConstrainedType());
        }
        if (type instanceof BArrayType) {
            return value instanceof ArrayValue && allOfType((ArrayValue) value, ((BArrayType) type).getElementType());
        }
        if (type instanceof BTupleType) {
            List<Type> members = ((BTupleType) type).getTupleTypes();
            if (!(value instanceof ArrayValue) || ((ArrayValue) value).size() != members.size()) {
                return false;
            }
            for (int i = 0; i < members.size(); i++) {
                if (!checkIsType(((ArrayValue) value).get(i), members.get(i))) {
                    return false;
                }
            }
            return true;
        }
        // Any map value passes for any record type in this stub, whereas the runtime checks the
        // record's fields.
        if (type instanceof BRecordType) {
            return value instanceof MapValue;
        }
        // Object types match here only by identity; the runtime also accepts structurally
        // equivalent object types.
        if (type instanceof BObjectType) {
            return value instanceof BObject && ((BObject) value).getType() == type;
        }
        if (type == PredefinedTypes.TYPE_STRING) {
            return value instanceof BString;
        }
        if (type == PredefinedTypes.TYPE_INT) {
            return value instanceof Long;
        }
        if (type == PredefinedTypes.TYPE_FLOAT) {
            return value instanceof Double;
        }
        if (type == PredefinedTypes.TYPE_BOOLEAN) {
            return value instanceof Boolean;
        }
        if (type == PredefinedTypes.TYPE_NULL) {
            return value == null;
        }
        if (type == PredefinedTypes.TYPE_ANY) {
            return !(value instanceof BError);
        }
        if (type == PredefinedTypes.TYPE_ERROR) {
            return value instanceof BError;
        }
        if (type == PredefinedTypes.TYPE_JSON) {
            return isJson(value);
        }
        return false;
    }

    /**
     * This stub never converts values, whereas the runtime's checkCast also converts between
     * numeric types, such as float to int.
     */
    public static Object checkCast(Object value, Type type) {
        if (checkIsType(value, type)) {
            return value;
        }
        throw new ErrorValue(StringUtils.fromString("incompatible types"));
    }

    private static boolean isIntegral(Object value) {
        return value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte;
    }

    private static boolean isJson(Object value) {
        if (value == null || value instanceof Boolean || value instanceof Long || value instanceof Double
                || value instanceof BString) {
            return true;
        }
        if (value instanceof MapValue) {
            return allOfType(((MapValue<?, ?>) value).values(), PredefinedTypes.TYPE_JSON);
        }
        return value instanceof ArrayValue && allOfType((ArrayValue) value, PredefinedTypes.TYPE_JSON);
    }

    private static boolean allOfType(Iterable<?> values, Type type) {
        for (Object member : values) {
            if (!checkIsType(member, type)) {
                return false;
            }
        }
        return true;
    }

    private static boolean allOfType(ArrayValue array, Type type) {
        for (long i = 0; i < array.size(); i++) {
            if (!checkIsType(array.get(i), type)) {
                return false;
            }
        }
        return true;
    }
}
