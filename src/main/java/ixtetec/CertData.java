/*
 * A binder interface with two remote reads, either of which can throw RemoteException if the call
 * across processes fails.
 */
package ixtetec;

import android.os.IInterface;
import android.os.RemoteException;

import app.wrapper.ObjectWrapper;

/**
 * A certificate over binder: its code and its data, wrapped.
 */
public interface CertData extends IInterface {
    int getCertCode() throws RemoteException;

    ObjectWrapper getCertDataWrapper() throws RemoteException;
}
