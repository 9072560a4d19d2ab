/*
 * Holds a MeasurementApp and an optional RemoteService. connect stores the service, and
 * isConnected reports whether one is stored.
 */
package com.google.android.gms.measurement.internal;

/** A part of measurement: it logs through its app and may hold a connection to the remote service. */
public class MeasurementHost {
    public final MeasurementApp app;
    private RemoteService service;

    public MeasurementHost(MeasurementApp app) {
        this.app = app;
    }

    public boolean isConnected() {
        // Calling connect(null) makes this false again.
        return service != null;
    }

    public void connect(RemoteService service) {
        this.service = service;
    }
}
