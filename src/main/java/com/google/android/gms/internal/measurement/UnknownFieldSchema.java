/*
 * A schema for a lite message's unknown fields. getFromMessage reads the message's unknownFields
 * field, makeImmutable does nothing, and getSerializedSize reports 0 bytes whatever set it is
 * given.
 */
package com.google.android.gms.internal.measurement;

/**
 * A lite message's unknown fields. They would come from parsing, and nothing in these copies parses
 * the wire (MessageSchema.mergeFromBytes stops), so every set is empty: nothing to freeze or size.
 */
public final class UnknownFieldSchema {
    public Object getFromMessage(Object message) {
        // The cast throws ClassCastException for an object that is not a ProtoMessage.
        return ((ProtoMessage) message).unknownFields;
    }

    public void makeImmutable(Object message) {
    }

    public int getSerializedSize(Object unknownFields) {
        return 0;
    }
}
