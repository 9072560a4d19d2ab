/*
 * A lite message whose repeated field starts as a read-only empty list and whose text starts
 * empty; only getText reads it. Its default instance is built and registered when the class
 * initializes.
 */
package com.google.android.gms.internal.measurement;

public final class ListMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final ListMessage DEFAULT_INSTANCE = new ListMessage();
    private int bitField;
    private boolean flag;
    private String text = "";
    private ProtoList items = ProtoMessage.emptyProtobufList();

    public final String getText() {
        return this.text;
    }

    public static ListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Shifts the number down by one. dynamicMethod(5) hits case 4 and returns a new
        // ListMessageBuilder, while 2 and unknown numbers give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ListMessageItem.class, ""});
            case 3:
                return new ListMessage();
            case 4:
                return new ListMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(ListMessage.class, DEFAULT_INSTANCE);
    }
}
