/*
 * A single get method that returns a plain Object, so one type serves every kind of flag.
 */
package com.google.android.gms.measurement.internal;

/** Gives a flag's current value. */
public interface FlagSupplier {
    Object get();
}
