/*
 * A binder interface with a single remote call that returns nothing, so any failure of the call
 * itself arrives as RemoteException.
 */
package ixtetec;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

/**
 * The Play services broker: hands out a service for a request, answering through the callbacks.
 */
public interface GmsServiceBroker extends IInterface {
    void getService(InitCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
