package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;
import com.google.android.gms.internal.common.zza;
import com.google.android.gms.internal.common.zzc;

/**
 * Client proxy for IDynamiteLoader; each method writes its arguments, sends one numbered
 * transaction and reads one reply value.
 */
public final class DynamiteLoaderProxy extends zza {

    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    // Calls a function on a remote process over Binder IPC
    public final ObjectWrapper createModuleContext(ObjectWrapper iObjectWrapper, String name, int version)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel IPCData = zza();

        // Writes data to the parcel other process can read
        zzc.zze(IPCData, iObjectWrapper);
        // Name, then version: the remote side reads fields in write order, so both sides must
        // agree on it.
        IPCData.writeString(name);
        IPCData.writeInt(version);

        // Calls the remote function (transaction 2)
        Parcel IPCResult = zzB(2, IPCData);

        // Reads data from the result parcel
        ObjectWrapper removeLocal = ObjectWrapper.Stub.asInterface(IPCResult.readStrongBinder());

        // Cleanup and return
        IPCResult.recycle();
        return removeLocal;
    }

    // Calls a function on a remote process over Binder IPC
    public final int getModuleVersion(ObjectWrapper iObjectWrapper, String name, boolean flag)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel IPCData = zza();

        // Writes data to the parcel other process can read
        zzc.zze(IPCData, iObjectWrapper);
        // Here the third argument is a boolean, not an int; the reader for
        // transaction 5 must expect the same type.
        IPCData.writeString(name);
        IPCData.writeBoolean(flag);

        // Calls the remote function (transaction 5)
        Parcel IPCResult = zzB(5, IPCData);

        // Reads an int from the result parcel
        int localVersion = IPCResult.readInt();

        // Cleanup and return
        IPCResult.recycle();
        // The int is read before recycling; reading after recycle would use a released parcel.
        return localVersion;
    }

    // Calls a function on a remote process over Binder IPC
    public final ObjectWrapper loadModule(ObjectWrapper iObjectWrapper, String name, int version)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel IPCData = zza();

        // Writes data to the parcel other process can read
        zzc.zze(IPCData, iObjectWrapper);
        IPCData.writeString(name);
        IPCData.writeInt(version);

        // Calls the remote function (transaction 4)
        Parcel IPCResult = zzB(4, IPCData);

        // Reads data from the result parcel
        ObjectWrapper localResult = ObjectWrapper.Stub.asInterface(IPCResult.readStrongBinder());

        // Cleanup and return
        IPCResult.recycle();
        // These transaction codes are unrelated to the V2 proxy's codes, since the interface
        // descriptors differ.
        return localResult;
    }

    // Calls a function on a remote process over Binder IPC
    public final int getVersion()
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel IPCData = zza();

        // Calls the remote function (transaction 6)
        Parcel IPCResult = zzB(6, IPCData);

        // Reads an int from the result parcel
        int localVersion = IPCResult.readInt();

        // Cleanup and return
        IPCResult.recycle();
        // Takes no arguments, so nothing is written between creating the request and sending
        // transaction 6.
        return localVersion;
    }

    // Calls a function on a remote process over Binder IPC
    public final ObjectWrapper loadModuleWithCreator(ObjectWrapper iObjectWrapper, String name, int version, ObjectWrapper creatorWrapper)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel IPCData = zza();

        // Writes data to the parcel other process can read
        zzc.zze(IPCData, iObjectWrapper);
        IPCData.writeString(name);
        IPCData.writeInt(version);
        // creatorWrapper goes last: this is loadModule's layout plus a trailing wrapper, sent as
        // transaction 8 instead of 4.
        zzc.zze(IPCData, creatorWrapper);

        // Calls the remote function (transaction 8)
        Parcel IPCResult = zzB(8, IPCData);

        // Reads data from the result parcel
        ObjectWrapper localResult = ObjectWrapper.Stub.asInterface(IPCResult.readStrongBinder());

        // Cleanup and return
        IPCResult.recycle();
        return localResult;
    }

    // Calls a function on a remote process over Binder IPC
    public final ObjectWrapper loadModuleWithTime(ObjectWrapper iObjectWrapper, String name, boolean flag, long time)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel IPCData = zza();

        // Writes data to the parcel other process can read
        zzc.zze(IPCData, iObjectWrapper);
        IPCData.writeString(name);
        IPCData.writeBoolean(flag);
        // The long follows the boolean; transaction 7 has a layout unlike the version-based load
        // methods.
        IPCData.writeLong(time);

        // Calls the remote function (transaction 7)
        Parcel IPCResult = zzB(7, IPCData);

        // Reads data from the result parcel
        ObjectWrapper localResult = ObjectWrapper.Stub.asInterface(IPCResult.readStrongBinder());

        // Cleanup and return
        IPCResult.recycle();
        return localResult;
    }

    // Calls a function on a remote process over Binder IPC
    public final int getModuleVersionFallback(ObjectWrapper iObjectWrapper, String name, boolean flag)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel IPCData = zza();

        // Writes data to the parcel other process can read
        zzc.zze(IPCData, iObjectWrapper);
        // Same argument layout as getModuleVersion but sent as transaction 3 instead of 5; the
        // code alone selects the remote method.
        IPCData.writeString(name);
        IPCData.writeBoolean(flag);

        // Calls the remote function (transaction 3)
        Parcel IPCResult = zzB(3, IPCData);

        // Reads an int from the result parcel
        int localVersion = IPCResult.readInt();

        // Cleanup and return
        IPCResult.recycle();
        return localVersion;
    }
}
