/*
 * ManifestSchemaFactory makes one of these per class. Every method takes the message it acts on as
 * a plain Object, and the byte-parsing and writing methods may throw IOException.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

/** How the runtime makes, compares, merges, parses and writes the messages of one type. */
public interface Schema {
    Object newInstance();

    boolean isEqualMessage(Object message, Object otherMessage);

    int hashCode(Object message);

    boolean isInitialized(Object message);

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object otherMessage);

    void mergeFromBytes(Object message, byte[] buffer, int startPos, int limitPos,
                        ExtensionRegistryLite extensionRegistry) throws IOException;

    void writeTo(Object message, Writer writer) throws IOException;

    int getSerializedSize(Object message);
}
