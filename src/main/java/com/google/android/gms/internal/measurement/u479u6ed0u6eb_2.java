package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

/**
 * A call to the measurement service. run makes the call (δۡ5Bۯ); when it fails, βQۘۯºۻ answers
 * the caller. yғ_ۭ is the time the call was made.
 */
public abstract class u479u6ed0u6eb_2 implements Runnable {
    public final long yғ_ۭ = System.currentTimeMillis();

    public u479u6ed0u6eb_2(Evratec_2 client, boolean report) {
    }

    public abstract void δۡ5Bۯ() throws RemoteException;

    public void βQۘۯºۻ() {
    }

    @Override
    public final void run() {
        try {
            δۡ5Bۯ();
        } catch (RemoteException | RuntimeException e) {
            βQۘۯºۻ();
        }
    }
}
