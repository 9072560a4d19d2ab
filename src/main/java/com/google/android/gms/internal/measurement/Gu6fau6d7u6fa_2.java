package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

public final class Gu6fau6d7u6fa_2 extends u479u6ed0u6eb_2 {
    public final oQu6e5u494_2 p۫۠by;
    public final boolean l41mIf;
    public final String iPeJ;
    public final String Ve۪ۜ;
    public final Evratec_2 ۥlLѸ;

    public Gu6fau6d7u6fa_2(Evratec_2 client, String origin, String name, boolean includeInternal, oQu6e5u494_2 callback) {
        super(client, true);
        this.ۥlLѸ = client;
        this.Ve۪ۜ = origin;
        this.iPeJ = name;
        this.l41mIf = includeInternal;
        this.p۫۠by = callback;
    }

    @Override
    public final void βQۘۯºۻ() {
        this.p۫۠by.u23Ar(null);
    }

    @Override
    public final void δۡ5Bۯ() throws RemoteException {
        Preconditions.checkNotNull(Evratec_2.iPeJ(this.ۥlLѸ)).getUserProperties(this.Ve۪ۜ, this.iPeJ, this.l41mIf, this.p۫۠by);
    }
}
