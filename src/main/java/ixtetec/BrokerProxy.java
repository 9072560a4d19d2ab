/*
 * Sends a getService request over a binder as a hand-built Parcel transaction. It writes the
 * interface token, then the callback's binder or null, then a presence flag followed by the
 * request. The reply is checked for a remote exception, and both parcels are recycled whether or
 * not the call throws.
 */
package ixtetec;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

public final class BrokerProxy implements GmsServiceBroker {
    public final IBinder binder;

    public BrokerProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void getService(InitCallbacks getServiceCallback, GetServiceRequest request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
            data.writeStrongBinder(getServiceCallback != null ? getServiceCallback.asBinder() : null);
            // A leading int of 1 or 0 tells the reading side whether a serialized request follows.
            if (request != null) {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            binder.transact(46, data, reply, 0);
            // The reply carries no payload, and readException rethrows any exception the remote
            // side reported.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
