/*
 * lite() gives one shared instance and full() gives null; ManifestSchemaFactory passes the latter
 * for non-lite classes.
 */
package com.google.android.gms.internal.measurement;

/** The map-field schema: lite() for lite messages; the full runtime's, full(), is absent. */
public final class MapFieldSchema {
    private static final MapFieldSchema LITE = new MapFieldSchema();

    public static MapFieldSchema lite() {
        return LITE;
    }

    public static MapFieldSchema full() {
        return null;
    }
}
