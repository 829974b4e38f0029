// Stand-in for the Ballerina runtime, written from this project's calls.
package io.ballerina.runtime.api.utils;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.ErrorValue;

public class StringUtils {

    private StringUtils() {
    }

    public static BString fromString(String text) {
        return text == null ? null : new Text(text);
    }

    public static BString getStringAt(BString s, long index) {
        String text = s.getValue();
        if (index < 0 || index >= s.length()) {
            throw new ErrorValue(fromString("string index out of range: index: " + index + ", size: " + s.length()));
        }
        int start = text.offsetByCodePoints(0, (int) index);
        return fromString(text.substring(start, text.offsetByCodePoints(start, 1)));
    }

    /**
     * One class serves all text here; the runtime picks a BMP or non-BMP string class by whether
     * the text has surrogates.
     */
    private static final class Text implements BString {

        private final String value;

        Text(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }

        @Override
        public BString concat(BString other) {
            return new Text(value + other.getValue());
        }

        @Override
        public int length() {
            return value.codePointCount(0, value.length());
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof BString && value.equals(((BString) other).getValue());
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return value;
        }
    }
}
