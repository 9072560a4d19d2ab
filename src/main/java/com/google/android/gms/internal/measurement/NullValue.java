/*
 * Every reading is a constant (0.0, "null" and false), and the class holds no state, so all
 * instances behave alike.
 */
package com.google.android.gms.internal.measurement;

/** The null value: 0 as a number, and equal only to itself and to the undefined value. */
public final class NullValue implements Value {
    @Override
    public Double numberValue() {
        return 0.0;
    }

    @Override
    public String stringValue() {
        return "null";
    }

    @Override
    public Boolean booleanValue() {
        return false;
    }
}
