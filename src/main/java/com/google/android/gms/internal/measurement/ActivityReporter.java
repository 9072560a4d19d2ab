/*
 * Holds one client, shared by calls built from it such as ActivityStartedCall.
 */
package com.google.android.gms.internal.measurement;

/** Holds the client that activity events are reported to. */
public class ActivityReporter {
    public final MeasurementClient client;

    public ActivityReporter(MeasurementClient client) {
        this.client = client;
    }
}
