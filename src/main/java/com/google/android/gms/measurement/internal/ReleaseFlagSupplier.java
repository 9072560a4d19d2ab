/*
 * Flag supplier, shared as the singleton INSTANCE, whose value is whatever
 * MeasurementFlags.getRelease() returns.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.MeasurementFlags;

public final class ReleaseFlagSupplier implements FlagSupplier {
    public static final ReleaseFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        // Reading the field initializes FlagRegistry.
        final Flag defaultFlag = FlagRegistry.DEFAULT_FLAG;
        // Returned without a cast, so the boxed type is whatever the call yields.
        return MeasurementFlags.getRelease();
    }

    static {
        INSTANCE = new ReleaseFlagSupplier();
    }
}
