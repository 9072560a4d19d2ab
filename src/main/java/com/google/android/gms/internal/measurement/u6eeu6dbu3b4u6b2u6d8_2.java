package com.google.android.gms.internal.measurement;

/** The undefined value: no number, and equal only to itself and to the null value. */
public final class u6eeu6dbu3b4u6b2u6d8_2 implements Value {
    @Override
    public Double numberValue() {
        return Double.NaN;
    }

    @Override
    public String stringValue() {
        return "undefined";
    }

    @Override
    public Boolean zzg() {
        return false;
    }
}
