package com.google.android.gms.internal.measurement;

/** A truth value: 1 or 0 as a number. */
public final class t0u6ecu6b2u6b2C_2 implements Value {
    private final Boolean value;

    public t0u6ecu6b2u6b2C_2(Boolean value) {
        this.value = value;
    }

    @Override
    public Double numberValue() {
        return value ? 1.0 : 0.0;
    }

    @Override
    public String stringValue() {
        return value.toString();
    }

    @Override
    public Boolean zzg() {
        return value;
    }
}
