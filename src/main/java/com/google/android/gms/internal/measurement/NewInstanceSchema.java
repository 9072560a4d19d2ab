/*
 * lite() returns one shared instance and full() returns null, which is what non-lite classes
 * receive in ManifestSchemaFactory.
 */
package com.google.android.gms.internal.measurement;

/** The new-instance schema: lite() for lite messages; the full runtime's, full(), is absent. */
public final class NewInstanceSchema {
    private static final NewInstanceSchema LITE = new NewInstanceSchema();

    public static NewInstanceSchema lite() {
        return LITE;
    }

    public static NewInstanceSchema full() {
        return null;
    }
}
