/*
 * Runnable that, while holding the connector's lock, clears the connector's connecting state. If
 * the host is not yet connected, it then logs the connection and hands the remote service to the
 * host.
 */
package com.google.android.gms.measurement.internal;

public final class ServiceConnectedTask implements Runnable {
    public final ServiceConnector connector;
    public final RemoteService connection;

    @Override
    public final void run() {
        synchronized (this.connector) {
            // Clearing comes first, so it happens even when the host is already connected.
            ServiceConnector.setConnecting(this.connector, false);
            if (!this.connector.host.isConnected()) {
                this.connector.host.app.getLogger().info().log("Connected to remote service");
                this.connector.host.connect(this.connection);
            }
        }
    }

    public ServiceConnectedTask(final ServiceConnector connector, final RemoteService connection) {
        this.connector = connector;
        this.connection = connection;
    }
}
