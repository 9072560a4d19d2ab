/*
 * An immutable holder of connection details, set once in the constructor and read through public
 * final fields.
 */
package ixtetec;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/**
 * What ConnectionInfoCreator reads: the version, the binder, the connection result and two flags.
 */
public final class ConnectionInfo {
    public final int version;
    public final IBinder binder;
    /**
     * The object stored is the caller's own, not a copy.
     */
    public final ConnectionResult connectionResult;
    public final boolean flag1;
    public final boolean flag2;

    public ConnectionInfo(int version, IBinder binder, ConnectionResult connectionResult, boolean flag1, boolean flag2) {
        this.version = version;
        this.binder = binder;
        this.connectionResult = connectionResult;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }
}
