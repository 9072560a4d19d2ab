/*
 * lite() always gives one shared instance and full() gives null; ManifestSchemaFactory passes that
 * null for non-lite classes.
 */
package com.google.android.gms.internal.measurement;

/** The list-field schema: lite() for lite messages; the full runtime's, full(), is absent. */
public final class ListFieldSchema {
    private static final ListFieldSchema LITE = new ListFieldSchema();

    public static ListFieldSchema lite() {
        return LITE;
    }

    public static ListFieldSchema full() {
        return null;
    }
}
