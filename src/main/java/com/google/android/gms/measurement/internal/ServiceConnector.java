/*
 * Pairs a MeasurementHost with a connecting flag that the static setConnecting writes.
 */
package com.google.android.gms.measurement.internal;

/** Connects its host to the remote service; connecting holds while a connection is pending. */
public class ServiceConnector {
    public final MeasurementHost host;
    /**
     * Marked volatile so a change made on one thread is seen by readers on another without
     * locking.
     */
    public volatile boolean connecting;

    public ServiceConnector(MeasurementHost host) {
        this.host = host;
    }

    public static void setConnecting(ServiceConnector connector, boolean connecting) {
        connector.connecting = connecting;
    }
}
