/*
 * Flag supplier, shared as the singleton INSTANCE, whose value is whatever
 * ClientFlags.getClientFlags() returns.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.ClientFlags;

public final class ProcessorFlagSupplier implements FlagSupplier {
    public static final ProcessorFlagSupplier INSTANCE;

    @Override
    public final Object get() {
        // Reading the field initializes FlagRegistry.
        final Flag defaultFlag = FlagRegistry.DEFAULT_FLAG;
        // Exceptions from this call reach the caller, which for Flag.resolve means a fallback to
        // the default.
        return ClientFlags.getClientFlags();
    }

    static {
        INSTANCE = new ProcessorFlagSupplier();
    }
}
