package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.common.internal.Preconditions;

public final class Eu6d9ruu47bu6b2_2 extends u479u6ed0u6eb_2 {
    public final lu6eb$uba_2 iPeJ;
    public final Activity Ve۪ۜ;

    public Eu6d9ruu47bu6b2_2(lu6eb$uba_2 holder, Activity activity) {
        super(holder._9uY, true);
        this.iPeJ = holder;
        this.Ve۪ۜ = activity;
    }

    @Override
    public final void δۡ5Bۯ() throws RemoteException {
        Preconditions.checkNotNull(Evratec_2.iPeJ(this.iPeJ._9uY)).onActivityStarted(ObjectWrapper.wrap(this.Ve۪ۜ), yғ_ۭ);
    }
}
