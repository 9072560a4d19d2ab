/*
 * Holds one name string fixed at construction. The static getName reads it from the holder it is
 * given.
 */
package com.google.android.gms.measurement.internal;

public final class NameHolder {
    public final String name;

    public NameHolder(final String name) {
        this.name = name;
    }

    public static String getName(final NameHolder nameHolder) {
        return nameHolder.name;
    }
}
