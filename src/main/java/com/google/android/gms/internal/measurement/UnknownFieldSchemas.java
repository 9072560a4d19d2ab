/*
 * Groups the ProtoMessage type check with the factories for unknown-field schemas. Only the lite
 * schema is backed by an object; the other two factories return null.
 */
package com.google.android.gms.internal.measurement;

/** Schema helpers: the message check and the unknown-field schemas (lite; the full runtime's are absent). */
public final class UnknownFieldSchemas {
    /**
     * One shared schema instance, handed out by every call to lite().
     */
    private static final UnknownFieldSchema LITE = new UnknownFieldSchema();

    /**
     * Accepts ProtoMessage itself and any subclass of it; any other class throws
     * IllegalArgumentException.
     */
    public static void requireProtoMessage(Class cls) {
        if (!ProtoMessage.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Message classes must extend ProtoMessage");
        }
    }

    public static UnknownFieldSchema lite() {
        return LITE;
    }

    public static UnknownFieldSchema full() {
        // Returns null here, so callers must expect null.
        return null;
    }

    public static UnknownFieldSchema fullWithoutExtensions() {
        return null;
    }
}
