/*
 * Provides a process-wide service connection manager. getInstance lazily creates one
 * ConnectionHandler under the shared lock, using the application context and either the main
 * looper or the looper of a shared background HandlerThread. useLooperThread decides which looper
 * at the moment of first creation. connect packs its arguments into a ConnectionKey and hands it
 * to the subclass's bindService.
 */
package ixtetec;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

public abstract class ConnectionManager {
    public static final Object lock;
    public static ConnectionHandler instance;
    public static HandlerThread handlerThread;
    /**
     * This is read only when the instance is first created, so changing it afterwards leaves the
     * existing handler on its original looper.
     */
    public static boolean useLooperThread;
    public static int requestCode = 4225;

    static {
        lock = new Object();
    }

    public static int getRequestCode() {
        return requestCode;
    }

    public final void connect(String packageName, String className, int bindFlags, ServiceConnection serviceConnection, String bindMethod, boolean forcedBinding) {
        bindService(new ConnectionKey(packageName, className, bindFlags, forcedBinding), serviceConnection, bindMethod);
    }

    public abstract void bindService(ConnectionKey connectionKey, ServiceConnection serviceConnection, String str);

    public abstract boolean bindServiceWithExecutor(ConnectionKey connectionKey, ServiceConnection serviceConnection, String str, Executor executor);

    public static ConnectionManager getInstance(Context context) {
        // getHandlerThread takes the same lock while it is held here, which works because Java
        // monitors are reentrant.
        synchronized (lock) {
            if (instance == null) {
                // Keeping the application context, rather than the caller's context such as an
                // Activity, avoids holding that context for the life of the process.
                instance = new ConnectionHandler(context.getApplicationContext(),
                        useLooperThread ? getHandlerThread().getLooper() : context.getMainLooper());
            }
        }
        return instance;
    }

    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            if (handlerThread != null) {
                return handlerThread;
            } else {
                // The thread is created and started only once, and every later call returns the
                // same thread.
                handlerThread = new HandlerThread("GoogleApiHandler", 9);
                handlerThread.start();
                return handlerThread;
            }
        }
    }
}
