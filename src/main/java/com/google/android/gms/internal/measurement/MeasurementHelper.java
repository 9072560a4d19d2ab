/*
 * A single cached thread pool is created when the class initializes and is shared by every caller;
 * such a pool starts threads on demand and reuses idle ones.
 */
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MeasurementHelper {
    private static final ExecutorService THREAD_POOL = Executors.newCachedThreadPool();

    /** The pool measurement work runs on. */
    public static ExecutorService getThreadPool() {
        return THREAD_POOL;
    }
}
