/*
 * Declares binder callbacks that report a getService outcome. Each reports a status code with
 * either a service binder and a Bundle, a service binder and connection info, or a Bundle alone.
 */
package ixtetec;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzk;

public interface InitCallbacks extends IInterface {

    void onPostInitComplete(int statusCode, IBinder instance, Bundle bundle) throws RemoteException;

    void onPostInitStatus(int statusCode, Bundle bundle) throws RemoteException;

    void onPostInitCompleteWithConnectionInfo(int statusCode, IBinder instance, zzk connectionInfo) throws RemoteException;
}
