/*
 * Wraps one call to the measurement service as a Runnable. run calls execute and turns a
 * RemoteException or RuntimeException into a call to onFailure, which does nothing unless a
 * subclass overrides it.
 */
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

/**
 * A call to the measurement service. run makes the call (execute); when it fails, onFailure answers
 * the caller. timestamp is the time the call was made.
 */
public abstract class ServiceCall implements Runnable {
    /**
     * Set when the call object is built, not when run later executes it.
     */
    public final long timestamp = System.currentTimeMillis();

    public ServiceCall(MeasurementClient client, boolean report) {
    }

    public abstract void execute() throws RemoteException;

    public void onFailure() {
    }

    @Override
    public final void run() {
        try {
            execute();
        } catch (RemoteException | RuntimeException e) {
            onFailure();
        }
    }
}
