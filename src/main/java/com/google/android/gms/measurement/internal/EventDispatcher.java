/*
 * Pairs an event origin and name, then delivers events under them. The static dispatch picks the
 * listener and passes the params and timestamp through unchanged.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** Delivers one kind of event to its listener, or to the fallback listener when there is none. */
public final class EventDispatcher {
    public final String origin;
    public final String name;

    public EventDispatcher(String origin, String name) {
        this.origin = origin;
        this.name = name;
    }

    /**
     * Uses listener when it is not null and fallback otherwise; when both are null the call throws
     * NullPointerException.
     */
    public static void dispatch(EventDispatcher dispatcher, Bundle params, EventListener listener, EventListener fallback, long timestamp) {
        (listener != null ? listener : fallback).onEvent(dispatcher.origin, dispatcher.name, params, timestamp);
    }
}
