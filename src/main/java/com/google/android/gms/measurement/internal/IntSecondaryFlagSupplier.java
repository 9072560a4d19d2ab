/*
 * Flag supplier, shared as the singleton INSTANCE, returning MeasurementFlags.getSecondaryInt() as
 * an int value.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.MeasurementFlags;

public final class IntSecondaryFlagSupplier implements FlagSupplier {
    public static final IntSecondaryFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        // Reading the field initializes FlagRegistry.
        final Flag defaultFlag = FlagRegistry.DEFAULT_FLAG;
        // The int cast means get() hands back a boxed Integer.
        return (int)MeasurementFlags.getSecondaryInt();
    }

    static {
        INSTANCE = new IntSecondaryFlagSupplier();
    }
}
