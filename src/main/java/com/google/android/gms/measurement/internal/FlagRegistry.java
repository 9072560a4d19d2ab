/*
 * Builds the list of measurement flags when the class loads. register wraps a name, a default and
 * a supplier in a Flag and appends it, and getAllFlags exposes the resulting list.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.ClientFlags;
import com.google.android.gms.internal.measurement.MeasurementFlags;
import com.google.android.gms.internal.measurement.MeasurementHelper;

import java.util.ArrayList;
import java.util.List;

/** The measurement flags, one for each supplier, with the built-in values as defaults. */
public final class FlagRegistry {
    /**
     * Must be declared before DEFAULT_FLAG, because static initializers run in text order;
     * otherwise register would add to a null list.
     */
    private static final List<Flag> FLAGS = new ArrayList<>();
    /**
     * This initializer runs before the static block, so "exception" is always the first entry,
     * followed by the five flags registered below.
     */
    public static final Flag DEFAULT_FLAG = register("exception", MeasurementFlags.getExceptionFlag(), ExceptionFlagSupplier.INSTANCE);

    static {
        // The int casts keep both integer defaults as Integer objects in the Object parameter.
        register("int_primary", (int) MeasurementFlags.getPrimaryInt(), IntPrimaryFlagSupplier.INSTANCE);
        register("int_secondary", (int) MeasurementFlags.getSecondaryInt(), IntSecondaryFlagSupplier.INSTANCE);
        register("processor", ClientFlags.getClientFlags(), ProcessorFlagSupplier.INSTANCE);
        register("release", MeasurementFlags.getRelease(), ReleaseFlagSupplier.INSTANCE);
        register("thread_pool", MeasurementHelper.getThreadPool(), ThreadPoolFlagSupplier.INSTANCE);
    }

    private static Flag register(String name, Object defaultValue, FlagSupplier supplier) {
        // Passes the default in both value slots and null in the last one.
        Flag flag = new Flag(name, defaultValue, defaultValue, supplier, null);
        FLAGS.add(flag);
        return flag;
    }

    /**
     * Returns the live list, not a copy.
     */
    public static List getAllFlags() {
        return FLAGS;
    }
}
