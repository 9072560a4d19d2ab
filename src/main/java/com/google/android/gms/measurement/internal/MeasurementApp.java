/*
 * Owns one MeasurementLogger, created along with the app, so every part that reaches the app logs
 * through the same instance.
 */
package com.google.android.gms.measurement.internal;

/** What the measurement parts share: the logger. */
public class MeasurementApp {
    private final MeasurementLogger logger = new MeasurementLogger();

    public MeasurementLogger getLogger() {
        return logger;
    }
}
