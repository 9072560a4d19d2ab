package playservices;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play services dynamic module loader service (not the real one: it lives in the
 * Play services app of a phone). It answers the IDynamiteLoader transactions, or with v2 the
 * IDynamiteLoaderV2 ones, from the modules it holds: a module's version, and for a load the
 * module's context when it holds the module at the asked version or newer. The modules live in
 * this app, so a module's context is the caller's application context.
 */
public final class DynamiteLoaderService extends Binder {
    /**
     * The loader's own interface version: it answers every transaction up to loading with a creator.
     */
    public static final int VERSION = 3;

    public final boolean v2;
    public final Map<String, Integer> modules = new HashMap<>();

    public DynamiteLoaderService(boolean v2) {
        this.v2 = v2;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < 2 || code > (v2 ? 3 : 8)) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(v2 ? "com.google.android.gms.dynamite.IDynamiteLoaderV2" : "com.google.android.gms.dynamite.IDynamiteLoader");
        reply.writeNoException();
        if (code == 6) {
            reply.writeInt(VERSION);
            return true;
        }
        Context context = ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
        String name = data.readString();
        Integer held = modules.get(name);
        if (!v2 && (code == 3 || code == 5)) {
            reply.writeInt(held == null ? 0 : held);
            return true;
        }
        // Transaction 7 asks for no version; the others name the one they want.
        int wanted = !v2 && code == 7 ? 0 : data.readInt();
        IBinder module = held != null && held >= wanted ? ObjectWrapper.wrap(context.getApplicationContext()).asBinder() : null;
        reply.writeStrongBinder(module);
        return true;
    }
}
