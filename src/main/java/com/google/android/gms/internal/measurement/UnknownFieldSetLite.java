/*
 * An unknown-field set with a shared default instance and a factory. The class holds no fields, so
 * every instance is empty.
 */
package com.google.android.gms.internal.measurement;

/** The fields of a parsed message that its schema does not know. */
public final class UnknownFieldSetLite {
    private static final UnknownFieldSetLite DEFAULT_INSTANCE = new UnknownFieldSetLite();

    public static UnknownFieldSetLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UnknownFieldSetLite newInstance() {
        // Each call returns a new object, distinct from the default instance.
        return new UnknownFieldSetLite();
    }
}
