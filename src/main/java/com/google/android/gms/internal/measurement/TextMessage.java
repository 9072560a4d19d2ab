/*
 * A message with one text field and a shared default instance, written through a static setter.
 * dynamicMethod answers only code 4, with a fresh empty message, and gives null for every other
 * code.
 */
package com.google.android.gms.internal.measurement;

/** The message TextMessageBuilder builds: one text field. */
public final class TextMessage extends ProtoMessage {
    private static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    /**
     * Starts empty, and the setter's check keeps it from becoming null.
     */
    private String text = "";

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setText(TextMessage message, String text) {
        // getClass() throws NullPointerException on a null text before the assignment runs, so the
        // field is left unchanged.
        text.getClass();
        message.text = text;
    }

    @Override
    public Object dynamicMethod(int method, Object argument, Object argument2) {
        return method == 4 ? new TextMessage() : null;
    }
}
