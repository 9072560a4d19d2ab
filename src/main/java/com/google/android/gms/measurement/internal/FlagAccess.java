/*
 * One volatile static slot, so a write is seen by every thread.
 */
package com.google.android.gms.measurement.internal;

/** Set once flags may be read; until then every flag resolves to its default. */
public final class FlagAccess {
    public static volatile Object INSTANCE;
}
