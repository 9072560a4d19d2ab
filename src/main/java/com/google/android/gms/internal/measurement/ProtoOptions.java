/*
 * Only setName changes state, setting bit 1 along with the name; the other fields stay at their
 * Java defaults. dynamicMethod answers only 4, new instance, and returns null otherwise, and the
 * class never registers itself.
 */
package com.google.android.gms.internal.measurement;

/** The message MessageBuilder builds; only its name is written. */
public final class ProtoOptions extends ProtoMessage {
    private static final ProtoOptions DEFAULT_INSTANCE = new ProtoOptions();
    private int bitField;
    private String name = "";
    private boolean locked;
    private int count;
    private boolean visible;
    private boolean flagged;

    public static ProtoOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ProtoOptions options, String name) {
        // getClass() throws NullPointerException for a null name before the bit is set.
        name.getClass();
        options.bitField |= 1;
        options.name = name;
    }

    public boolean hasName() {
        return (bitField & 1) != 0;
    }

    public String getName() {
        return name;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getCount() {
        return count;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean hasValue() {
        return (bitField & 2) != 0;
    }

    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public Object dynamicMethod(int method, Object argument, Object argument2) {
        return method == 4 ? new ProtoOptions() : null;
    }
}
