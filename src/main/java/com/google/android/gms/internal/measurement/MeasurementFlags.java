/*
 * Every getter returns a built-in constant, false or 0, and there is no state, so results never
 * vary between calls or threads.
 */
package com.google.android.gms.internal.measurement;

/** The measurement flags' current values. No flag service runs beside the app, so they are the built-in ones. */
public final class MeasurementFlags {
    public static boolean getExceptionFlag() {
        return false;
    }

    public static long getPrimaryInt() {
        return 0L;
    }

    public static long getSecondaryInt() {
        return 0L;
    }

    public static boolean getRelease() {
        return false;
    }
}
