/*
 * Both accessors return constants: lite() gives one shared ExtensionSchema, and full() gives null,
 * which ManifestSchemaFactory passes on for non-lite classes.
 */
package com.google.android.gms.internal.measurement;

/** The extension schemas: lite; the full runtime's is absent. */
public final class ExtensionSchemas {
    private static final ExtensionSchema LITE = new ExtensionSchema();

    public static ExtensionSchema lite() {
        return LITE;
    }

    public static ExtensionSchema full() {
        return null;
    }
}
