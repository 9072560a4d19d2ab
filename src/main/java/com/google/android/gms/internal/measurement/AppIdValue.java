/*
 * A message type with one shared default instance; dynamicMethod builds a fresh instance only for
 * method 4 and returns null for any other value.
 */
package com.google.android.gms.internal.measurement;

/** The source message ConfigMessage holds; the files set it only whole. */
public final class AppIdValue extends ProtoMessage {
    private static final AppIdValue DEFAULT_INSTANCE = new AppIdValue();

    public static AppIdValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object argument, Object argument2) {
        return method == 4 ? new AppIdValue() : null;
    }
}
