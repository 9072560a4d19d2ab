/*
 * A message with three plain fields, written through static setters that change the passed
 * instance in place. dynamicMethod creates a fresh message only for method 4 and returns null
 * otherwise.
 */
package com.google.android.gms.internal.measurement;

/** The message ConfigBuilder writes: an enabled switch, a source and flags. */
public final class ConfigMessage extends ProtoMessage {
    /**
     * Shared by every caller of getDefaultInstance, so each call returns the same object.
     */
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private boolean enabled;
    private AppIdValue source;
    private int flags;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEnabled(ConfigMessage message, boolean enabled) {
        message.enabled = enabled;
    }

    public static void setSource(ConfigMessage message, AppIdValue source) {
        message.source = source;
    }

    public static void setSourceValue(ConfigMessage message, AppIdValue source) {
        message.source = source;
    }

    public static void setFlags(ConfigMessage message, int flags) {
        message.flags = flags;
    }

    @Override
    public Object dynamicMethod(int method, Object argument, Object argument2) {
        return method == 4 ? new ConfigMessage() : null;
    }
}
