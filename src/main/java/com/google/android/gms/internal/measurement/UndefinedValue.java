/*
 * Represents script undefined as a Value: it reads as NaN, as the text "undefined" and as false.
 */
package com.google.android.gms.internal.measurement;

/** The undefined value: no number, and equal only to itself and to the null value. */
public final class UndefinedValue implements Value {
    @Override
    public Double numberValue() {
        // NaN makes any arithmetic that uses it NaN as well.
        return Double.NaN;
    }

    @Override
    public String stringValue() {
        return "undefined";
    }

    @Override
    public Boolean booleanValue() {
        return false;
    }
}
