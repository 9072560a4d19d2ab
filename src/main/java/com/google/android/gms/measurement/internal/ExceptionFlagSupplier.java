/*
 * Flag supplier, shared as the singleton INSTANCE, whose value is whatever
 * MeasurementFlags.getExceptionFlag() returns.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.MeasurementFlags;

public final class ExceptionFlagSupplier implements FlagSupplier {
    public static final ExceptionFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        // Reading the field initializes FlagRegistry.
        final Flag defaultFlag = FlagRegistry.DEFAULT_FLAG;
        // Exceptions from this call reach the caller. Flag.resolve turns SecurityException and
        // IllegalStateException into the flag's default.
        return MeasurementFlags.getExceptionFlag();
    }

    static {
        INSTANCE = new ExceptionFlagSupplier();
    }
}
