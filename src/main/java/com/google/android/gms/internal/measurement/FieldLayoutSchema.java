/*
 * newSchema ignores every argument except the class, whose name goes into the
 * UnsupportedOperationException it always throws. ManifestSchemaFactory.createSchema therefore
 * throws for any type that is not a message set.
 */
package com.google.android.gms.internal.measurement;

/**
 * The schema read from a message's field layout. The layout strings of these copies are blank
 * (see ProtoMessage.newMessageInfo callers), so no such schema can be made.
 */
public final class FieldLayoutSchema {
    public static Schema newSchema(Class cls, MessageInfo info, NewInstanceSchema newInstanceSchema, ListFieldSchema listFieldSchema,
                                   UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, MapFieldSchema mapFieldSchema) {
        throw new UnsupportedOperationException("No field layout for " + cls.getName());
    }
}
