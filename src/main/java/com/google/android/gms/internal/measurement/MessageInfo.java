/*
 * ManifestSchemaFactory reads all three: a message set chooses MessageSchema, and syntax 1 permits
 * extensions.
 */
package com.google.android.gms.internal.measurement;

/** What a message type tells the schema factory: its default instance, whether it is a message set, its syntax. */
public interface MessageInfo {
    MessageLite getDefaultInstance();

    boolean isMessageSetWireFormat();

    int getSyntax();
}
