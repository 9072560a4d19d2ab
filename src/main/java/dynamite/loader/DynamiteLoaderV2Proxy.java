package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.Ku6e8C_2;
import com.google.android.gms.internal.common.u3b4u6e15Bu6ef_2;
import wrapper.IObjectWrapper;

/**
 * Client proxy for IDynamiteLoaderV2; both methods share one argument layout and differ only in
 * transaction code.
 */
public final class DynamiteLoaderV2Proxy extends u3b4u6e15Bu6ef_2 {

    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    // Calls a function on a remote process over Binder IPC
    public final IObjectWrapper loadModuleWithCreatorV2(IObjectWrapper contextWrapper, String name, int version, IObjectWrapper creatorWrapper)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel IPCData = iPeJ();

        // Writes data to the parcel other process can read
        Ku6e8C_2.ۮѺ1۪4(IPCData, contextWrapper);
        // Arguments must be written in the order the remote side reads them; swapping name and
        // version breaks the call.
        IPCData.writeString(name);
        IPCData.writeInt(version);
        Ku6e8C_2.ۮѺ1۪4(IPCData, creatorWrapper);

        // Calls the remote function (transaction 3)
        Parcel IPCResult = yғ_ۭ(3, IPCData);

        // Reads data from the result parcel
        IObjectWrapper localResult = IObjectWrapper.Stub.asInterface(IPCResult.readStrongBinder());

        // Cleanup and return
        IPCResult.recycle();
        // The reply parcel is recycled before returning; the returned wrapper holds the binder,
        // not the parcel.
        return localResult;
    }

    // Calls a function on a remote process over Binder IPC
    public final IObjectWrapper createModuleContextV2(IObjectWrapper contextWrapper, String name, int version, IObjectWrapper creatorWrapper)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel IPCData = iPeJ();

        // Writes data to the parcel other process can read
        Ku6e8C_2.ۮѺ1۪4(IPCData, contextWrapper);
        // Same layout as loadModuleWithCreatorV2; only the transaction code, 2 rather than 3,
        // selects the remote operation.
        IPCData.writeString(name);
        IPCData.writeInt(version);
        Ku6e8C_2.ۮѺ1۪4(IPCData, creatorWrapper);

        // Calls the remote function (transaction 2)
        Parcel IPCResult = yғ_ۭ(2, IPCData);

        // Reads data from the result parcel
        IObjectWrapper localResult = IObjectWrapper.Stub.asInterface(IPCResult.readStrongBinder());

        // Cleanup and return
        IPCResult.recycle();
        return localResult;
    }
}
