package com.google.android.gms.internal.measurement;

/** Schema helpers: the message check and the unknown-field schemas (lite; the full runtime's are absent). */
public final class u47aQ0ku3b3 {
    private static final UnknownFieldSchema LITE = new UnknownFieldSchema();

    public static void ºqqo(Class cls) {
        if (!ProtoMessage.class.isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Message classes must extend ProtoMessage");
        }
    }

    public static UnknownFieldSchema δۡ5Bۯ() {
        return LITE;
    }

    public static UnknownFieldSchema V9jDµ() {
        return null;
    }

    public static UnknownFieldSchema Ѻۻۭxѹ() {
        return null;
    }
}
