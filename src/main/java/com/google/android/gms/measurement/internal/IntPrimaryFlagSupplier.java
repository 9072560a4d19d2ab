/*
 * Flag supplier, shared as the singleton INSTANCE, returning MeasurementFlags.getPrimaryInt() as
 * an int value.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.MeasurementFlags;

public final class IntPrimaryFlagSupplier implements FlagSupplier {
    public static final IntPrimaryFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        // Reading the field initializes FlagRegistry.
        final Flag defaultFlag = FlagRegistry.DEFAULT_FLAG;
        // The int cast means get() hands back a boxed Integer.
        return (int)MeasurementFlags.getPrimaryInt();
    }

    static {
        INSTANCE = new IntPrimaryFlagSupplier();
    }
}
