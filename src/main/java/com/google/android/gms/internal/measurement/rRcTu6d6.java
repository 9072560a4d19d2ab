package com.google.android.gms.internal.measurement;

/**
 * The schema read from a message's field layout. The layout strings of these copies are blank
 * (see ProtoMessage.newMessageInfo callers), so no such schema can be made.
 */
public final class rRcTu6d6 {
    public static Schema ۥlLѸ(Class cls, oGqu6ee info, gu6fahc newInstanceSchema, ZTu478u6b2zu493 listFieldSchema,
                              UnknownFieldSchema unknownFieldSchema, ExtensionSchema extensionSchema, ub59u6e8xu478 mapFieldSchema) {
        throw new UnsupportedOperationException("No field layout for " + cls.getName());
    }
}
