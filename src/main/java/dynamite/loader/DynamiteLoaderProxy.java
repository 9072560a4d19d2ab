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
    public final ObjectWrapper createModuleContext(ObjectWrapper contextWrapper, String name, int version)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel data = zza();

        // Writes data to the parcel other process can read
        zzc.zze(data, contextWrapper);
        // Name, then version: the remote side reads fields in write order, so both sides must
        // agree on it.
        data.writeString(name);
        data.writeInt(version);

        // Calls the remote function (transaction 2)
        Parcel reply = zzB(2, data);

        // Reads data from the result parcel
        ObjectWrapper moduleContext = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());

        // Cleanup and return
        reply.recycle();
        return moduleContext;
    }

    // Calls a function on a remote process over Binder IPC
    public final int getModuleVersion(ObjectWrapper contextWrapper, String name, boolean flag)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel data = zza();

        // Writes data to the parcel other process can read
        zzc.zze(data, contextWrapper);
        // Here the third argument is a boolean, not an int; the reader for
        // transaction 5 must expect the same type.
        data.writeString(name);
        data.writeBoolean(flag);

        // Calls the remote function (transaction 5)
        Parcel reply = zzB(5, data);

        // Reads an int from the result parcel
        int localVersion = reply.readInt();

        // Cleanup and return
        reply.recycle();
        // The int is read before recycling; reading after recycle would use a released parcel.
        return localVersion;
    }

    // Calls a function on a remote process over Binder IPC
    public final ObjectWrapper loadModule(ObjectWrapper contextWrapper, String name, int version)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel data = zza();

        // Writes data to the parcel other process can read
        zzc.zze(data, contextWrapper);
        data.writeString(name);
        data.writeInt(version);

        // Calls the remote function (transaction 4)
        Parcel reply = zzB(4, data);

        // Reads data from the result parcel
        ObjectWrapper localResult = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());

        // Cleanup and return
        reply.recycle();
        // These transaction codes are unrelated to the V2 proxy's codes, since the interface
        // descriptors differ.
        return localResult;
    }

    // Calls a function on a remote process over Binder IPC
    public final int getVersion()
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel data = zza();

        // Calls the remote function (transaction 6)
        Parcel reply = zzB(6, data);

        // Reads an int from the result parcel
        int localVersion = reply.readInt();

        // Cleanup and return
        reply.recycle();
        // Takes no arguments, so nothing is written between creating the request and sending
        // transaction 6.
        return localVersion;
    }

    // Calls a function on a remote process over Binder IPC
    public final ObjectWrapper loadModuleWithCreator(ObjectWrapper contextWrapper, String name, int version, ObjectWrapper creatorWrapper)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel data = zza();

        // Writes data to the parcel other process can read
        zzc.zze(data, contextWrapper);
        data.writeString(name);
        data.writeInt(version);
        // creatorWrapper goes last: this is loadModule's layout plus a trailing wrapper, sent as
        // transaction 8 instead of 4.
        zzc.zze(data, creatorWrapper);

        // Calls the remote function (transaction 8)
        Parcel reply = zzB(8, data);

        // Reads data from the result parcel
        ObjectWrapper localResult = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());

        // Cleanup and return
        reply.recycle();
        return localResult;
    }

    // Calls a function on a remote process over Binder IPC
    public final ObjectWrapper loadModuleWithTime(ObjectWrapper contextWrapper, String name, boolean flag, long time)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel data = zza();

        // Writes data to the parcel other process can read
        zzc.zze(data, contextWrapper);
        data.writeString(name);
        data.writeBoolean(flag);
        // The long follows the boolean; transaction 7 has a layout unlike the version-based load
        // methods.
        data.writeLong(time);

        // Calls the remote function (transaction 7)
        Parcel reply = zzB(7, data);

        // Reads data from the result parcel
        ObjectWrapper localResult = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());

        // Cleanup and return
        reply.recycle();
        return localResult;
    }

    // Calls a function on a remote process over Binder IPC
    public final int getModuleVersionFallback(ObjectWrapper contextWrapper, String name, boolean flag)
            throws RemoteException {

        // Creates a new Parcel to use for IPC
        Parcel data = zza();

        // Writes data to the parcel other process can read
        zzc.zze(data, contextWrapper);
        // Same argument layout as getModuleVersion but sent as transaction 3 instead of 5; the
        // code alone selects the remote method.
        data.writeString(name);
        data.writeBoolean(flag);

        // Calls the remote function (transaction 3)
        Parcel reply = zzB(3, data);

        // Reads an int from the result parcel
        int localVersion = reply.readInt();

        // Cleanup and return
        reply.recycle();
        return localVersion;
    }
}
