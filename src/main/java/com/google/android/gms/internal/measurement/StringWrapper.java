/*
 * Wraps a string as a Value and coerces it the way a script would. The number is the trimmed text
 * parsed as a double, and the truth value depends on whether the untrimmed text is empty.
 */
package com.google.android.gms.internal.measurement;

public final class StringWrapper implements Value {
    private final String value;

    public StringWrapper(String value) {
        this.value = value;
    }

    public static String getValue(StringWrapper wrapper) {
        return wrapper.value;
    }

    /** Blank text is 0, text that is no number is NaN. */
    @Override
    public Double numberValue() {
        // Trimming lets " 12 " read as 12.0.
        String text = value.trim();
        if (text.isEmpty()) {
            return 0.0;
        }
        try {
            // Double.valueOf also accepts forms such as "1e3", "Infinity" and "NaN".
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String stringValue() {
        return value;
    }

    @Override
    public Boolean booleanValue() {
        // Tests the untrimmed text, so a string of spaces is true even though it reads as the
        // number 0.
        return !value.isEmpty();
    }
}
