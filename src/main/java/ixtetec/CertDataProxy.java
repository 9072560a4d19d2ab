/*
 * Calls a remote certificate-data interface through the base binder proxy, using the request
 * parcel from zza(). Transaction 2 reads back an int code, and transaction 1 reads back a binder
 * wrapped as an ObjectWrapper. Each reply parcel is recycled after it is read.
 */
package ixtetec;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

public final class CertDataProxy extends com.google.android.gms.internal.common.zza implements CertData {
    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getCertCode() throws RemoteException {
        Parcel reply = zzB(2, zza());
        int i = reply.readInt();
        reply.recycle();
        return i;
    }

    @Override
    public final ObjectWrapper getCertDataWrapper() throws RemoteException {
        Parcel reply = zzB(1, zza());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
