/*
 * Runnable that carries one event's bundle, two listeners and timestamp, and hands them all to
 * EventDispatcher.dispatch when it runs.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public final class EventTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final EventListener fallbackCallback;
    public final Bundle params;
    public final EventListener callback;
    public final long timestamp;

    @Override
    public final void run() {
        EventDispatcher.dispatch(this.dispatcher, this.params, this.callback, this.fallbackCallback, this.timestamp);
    }

    /**
     * The third argument is stored as callback and the fourth as fallbackCallback. dispatch
     * receives callback before fallbackCallback.
     */
    public EventTask(final EventDispatcher dispatcher, final Bundle params, final EventListener eventCallback, final EventListener callback, final long timestamp) {
        this.dispatcher = dispatcher;
        this.params = params;
        this.callback = eventCallback;
        this.fallbackCallback = callback;
        this.timestamp = timestamp;
    }
}
