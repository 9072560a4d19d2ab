/*
 * One shared instance comes from getDefaultInstance. dynamicMethod answers only 4, new instance,
 * and returns null for every other number, so createBuilder on this message gives null.
 */
package com.google.android.gms.internal.measurement;

/** The message ProtoBuilder builds; the files reach only its default instance. */
public final class DefaultInstances extends ProtoMessage {
    private static final DefaultInstances DEFAULT_INSTANCE = new DefaultInstances();

    public static DefaultInstances getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object argument, Object argument2) {
        return method == 4 ? new DefaultInstances() : null;
    }
}
