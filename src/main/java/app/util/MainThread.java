/*
 * Tells whether the calling thread is running Android's main looper.
 */
package app.util;

import android.os.Looper;

public final class MainThread {
    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
