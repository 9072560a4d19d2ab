/*
 * Flag supplier, shared as the singleton INSTANCE, whose value is whatever
 * MeasurementHelper.getThreadPool() returns.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.MeasurementHelper;

public final class ThreadPoolFlagSupplier implements FlagSupplier {
    public static final ThreadPoolFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        // Reading the field initializes FlagRegistry.
        final Flag defaultFlag = FlagRegistry.DEFAULT_FLAG;
        // Exceptions from this call reach the caller, which for Flag.resolve means a fallback to
        // the default.
        return MeasurementHelper.getThreadPool();
    }

    static {
        INSTANCE = new ThreadPoolFlagSupplier();
    }
}
