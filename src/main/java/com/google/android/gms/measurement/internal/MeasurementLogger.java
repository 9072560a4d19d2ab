/*
 * Hands out level objects that write to the Android log under one fixed tag. info and error each
 * build a new Level holding its priority, and log writes through Log.println.
 */
package com.google.android.gms.measurement.internal;

import android.util.Log;

/** Logs measurement messages to the system log at a level. */
public final class MeasurementLogger {
    private static final String TAG = "Measurement";

    public Level info() {
        // Each call returns a new Level object; none is cached.
        return new Level(Log.INFO);
    }

    public Level error() {
        return new Level(Log.ERROR);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, TAG, message);
        }

        public void log(String message, Throwable throwable) {
            // The stack trace follows the message after a newline, in the same log entry.
            Log.println(priority, TAG, message + "\n" + Log.getStackTraceString(throwable));
        }
    }
}
