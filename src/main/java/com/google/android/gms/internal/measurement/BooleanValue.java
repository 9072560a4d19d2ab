/*
 * Wraps a Boolean and exposes it as a number, a string or the Boolean itself.
 */
package com.google.android.gms.internal.measurement;

/** A truth value: 1 or 0 as a number. */
public final class BooleanValue implements Value {
    private final Boolean value;

    public BooleanValue(Boolean value) {
        this.value = value;
    }

    @Override
    public Double numberValue() {
        // Unboxes the value, so a null Boolean throws a NullPointerException; true gives 1.0 and
        // false gives 0.0.
        return value ? 1.0 : 0.0;
    }

    @Override
    public String stringValue() {
        return value.toString();
    }

    @Override
    public Boolean booleanValue() {
        return value;
    }
}
