/*
 * Both methods are remote calls that may throw RemoteException and return nothing;
 * getUserProperties answers through the BundleCallback passed in.
 */
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** The measurement service a client calls. */
public interface MeasurementService {
    void getUserProperties(String origin, String name, boolean includeInternal, BundleCallback callback) throws RemoteException;

    void onActivityStarted(IObjectWrapper activity, long timestamp) throws RemoteException;
}
