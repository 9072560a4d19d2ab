package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

/**
 * Client proxy for IDynamiteLoaderV2; both methods share one argument layout and differ only in
 * transaction code.
 */
public final class DynamiteLoaderV2Proxy extends zza {

    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    // Calls a function on a remote process over Binder IPC
    public final ObjectWrapper loadModuleWithCreatorV2(ObjectWrapper contextWrapper, String name, int version, ObjectWrapper creatorWrapper)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel data = zza();

        // Writes data to the parcel other process can read
        zzc.zze(data, contextWrapper);
        // Arguments must be written in the order the remote side reads them; swapping name and
        // version breaks the call.
        data.writeString(name);
        data.writeInt(version);
        zzc.zze(data, creatorWrapper);

        // Calls the remote function (transaction 3)
        Parcel reply = zzB(3, data);

        // Reads data from the result parcel
        ObjectWrapper localResult = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());

        // Cleanup and return
        reply.recycle();
        // The reply parcel is recycled before returning; the returned wrapper holds the binder,
        // not the parcel.
        return localResult;
    }

    // Calls a function on a remote process over Binder IPC
    public final ObjectWrapper createModuleContextV2(ObjectWrapper contextWrapper, String name, int version, ObjectWrapper creatorWrapper)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel data = zza();

        // Writes data to the parcel other process can read
        zzc.zze(data, contextWrapper);
        // Same layout as loadModuleWithCreatorV2; only the transaction code, 2 rather than 3,
        // selects the remote operation.
        data.writeString(name);
        data.writeInt(version);
        zzc.zze(data, creatorWrapper);

        // Calls the remote function (transaction 2)
        Parcel reply = zzB(2, data);

        // Reads data from the result parcel
        ObjectWrapper localResult = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());

        // Cleanup and return
        reply.recycle();
        return localResult;
    }
}
