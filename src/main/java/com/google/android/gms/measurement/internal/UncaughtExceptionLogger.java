package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    public final MeasurementHost host;
    public final String threadName;

    public UncaughtExceptionLogger(final MeasurementHost host, final String s) {
        this.host = host;
        Preconditions.checkNotNull(s);
        this.threadName = s;
    }

    @Override
    public final synchronized void uncaughtException(final Thread thread, final Throwable t) {
        this.host.app.getLogger().error().log(this.threadName, t);
    }
}
