/*
 * Schema for messages whose content this class handles only as unknown fields plus optional
 * extensions. The constructor checks once, against the default instance, whether extensions exist
 * and caches the answer in hasExtensions. Equality, hashing, merging and size first consult the
 * unknown-field schema and reach the extension schema only when that flag is set. makeImmutable
 * always applies both schemas.
 */
package com.google.android.gms.internal.measurement;

import java.io.IOException;

public final class MessageSchema implements Schema {

    public final UnknownFieldSchema unknownFieldSchema;
    public final boolean hasExtensions;
    public final ExtensionSchema extensionSchema;
    public final MessageLite defaultInstance;

    public MessageSchema(UnknownFieldSchema unknownFieldSchema,
                         ExtensionSchema extensionSchema,
                         MessageLite defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        // Computed once from the default instance, so every message handled by this schema is
        // treated the same way.
        this.hasExtensions = extensionSchema.hasExtensions(defaultInstance);
        this.extensionSchema = extensionSchema;
        this.defaultInstance = defaultInstance;
    }

    public static MessageSchema create(UnknownFieldSchema unknownFieldSchema,
                                       ExtensionSchema extensionSchema,
                                       MessageLite defaultInstance) {
        return new MessageSchema(unknownFieldSchema, extensionSchema, defaultInstance);
    }

    @Override
    public final Object newInstance() {
        // A ProtoMessage default creates its own fresh instance; any other message is built from
        // its message info.
        if (defaultInstance instanceof ProtoMessage) {
            return ((ProtoMessage) defaultInstance).newInstance();
        }
        return defaultInstance.getMessageInfo().build();
    }

    @Override
    public final boolean isEqualMessage(Object message, Object otherMessage) {
        // Differing unknown fields decide inequality at once, before extensions are looked at.
        if (!unknownFieldSchema.getFromMessage(message).equals(
                unknownFieldSchema.getFromMessage(otherMessage))) {
            return false;
        }
        // Without extensions, equal unknown fields mean the messages are equal.
        if (!hasExtensions) {
            return true;
        }
        extensionSchema.getExtensions(message);
        extensionSchema.getExtensions(otherMessage);
        throw null;
    }

    @Override
    public final int hashCode(Object message) {
        // The hash starts from the unknown fields alone, and that is the whole result when no
        // extensions exist.
        int hashCode = unknownFieldSchema.getFromMessage(message).hashCode();
        if (!hasExtensions) {
            return hashCode;
        }
        extensionSchema.getExtensions(message);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object message) {
        extensionSchema.getExtensions(message);
        throw null;
    }

    @Override
    public final void makeImmutable(Object message) {
        // Unknown fields are frozen first, then extensions, and both steps run regardless of
        // hasExtensions.
        unknownFieldSchema.makeImmutable(message);
        extensionSchema.makeImmutable(message);
    }

    @Override
    public final void mergeFrom(Object message, Object otherMessage) {
        // Unknown fields from otherMessage are merged into message before extensions are
        // considered.
        SchemaUtil.mergeUnknownFields(unknownFieldSchema, message, otherMessage);
        if (hasExtensions) {
            extensionSchema.getExtensions(otherMessage);
            throw null;
        }
    }

    @Override
    public final void mergeFromBytes(Object message, byte[] buffer, int startPos, int limitPos,
                                     ExtensionRegistryLite extensionRegistry) throws IOException {
        ProtoMessage protoMessage = (ProtoMessage) message;
        // The shared default unknown-field set is swapped for a fresh one, so parsing writes into
        // a set owned by this message alone.
        if (protoMessage.unknownFields == UnknownFieldSetLite.getDefaultInstance()) {
            protoMessage.unknownFields = UnknownFieldSetLite.newInstance();
        }
        ExtendableMessage extendableMessage = (ExtendableMessage) message;
        throw null;
    }

    @Override
    public final void writeTo(Object message, Writer writer) throws IOException {
        extensionSchema.getExtensions(message);
        throw null;
    }

    @Override
    public final int getSerializedSize(Object message) {
        // The size starts from the serialized size of the unknown fields, which is the full answer
        // without extensions.
        int serializedSize = unknownFieldSchema.getSerializedSize(unknownFieldSchema.getFromMessage(message));
        if (!hasExtensions) {
            return serializedSize;
        }
        extensionSchema.getExtensions(message);
        throw null;
    }
}
