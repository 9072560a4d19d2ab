/*
 * Wraps one Double and derives every reading from it.
 */
package com.google.android.gms.internal.measurement;

public final class NumberValue implements Value {
    private final Double value;

    public NumberValue(Double value) {
        this.value = value;
    }

    @Override
    public Double numberValue() {
        return value;
    }

    /** Whole numbers print without a fraction: 5.0 reads "5". */
    @Override
    public String stringValue() {
        double number = value;
        // NaN fails the rint test and infinity is excluded, so both fall through to
        // Double.toString and read "NaN" and "Infinity"; 2.5 reads "2.5".
        return number == Math.rint(number) && !Double.isInfinite(number) ? Long.toString((long) number) : value.toString();
    }

    @Override
    public Boolean booleanValue() {
        // Zero, negative zero and NaN are false; everything else, including infinity, is true.
        return value != 0 && !value.isNaN();
    }
}
