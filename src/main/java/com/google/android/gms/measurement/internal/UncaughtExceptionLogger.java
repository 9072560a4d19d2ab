/*
 * Handler for uncaught thread exceptions that logs the throwable at error level, tagged with the
 * thread name it was built with.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final MeasurementHost host;
    public final String threadName;

    public UncaughtExceptionLogger(final MeasurementHost host, final String threadName) {
        this.host = host;
        // A null thread name fails here, at construction.
        Preconditions.checkNotNull(threadName);
        this.threadName = threadName;
    }

    /**
     * Only logs: it neither rethrows nor stops anything, and synchronized serializes concurrent
     * reports through this handler.
     */
    @Override
    public final synchronized void uncaughtException(final Thread thread, final Throwable t) {
        this.host.app.getLogger().error().log(this.threadName, t);
    }
}
