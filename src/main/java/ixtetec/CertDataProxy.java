package ixtetec;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * Proxy for the ICertData binder; each call reads its value before recycling the reply.
 */
public final class CertDataProxy extends com.google.android.gms.internal.common.u3b4u6e15Bu6ef_2 implements CertData {
    public CertDataProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final int getCertCode() throws RemoteException {
        // The int must be read before recycle, because the parcel may be reused afterwards.
        Parcel reply = yғ_ۭ(2, iPeJ());
        int i = reply.readInt();
        reply.recycle();
        return i;
    }

    @Override
    public final ObjectWrapper getCertDataWrapper() throws RemoteException {
        Parcel reply = yғ_ۭ(1, iPeJ());
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
