/*
 * Reports the client flag as false on every call; nothing is read.
 */
package com.google.android.gms.internal.measurement;

/** The client flag's current value. No flag service runs beside the app, so it is the built-in one. */
public final class ClientFlags {
    public static boolean getClientFlags() {
        return false;
    }
}
