/*
 * ManifestSchemaFactory implements it, choosing by message-set format, lite class and syntax.
 */
package com.google.android.gms.internal.measurement;

/** Makes the schema of a message type. */
public interface SchemaFactory {
    Schema createSchema(Class cls);
}
