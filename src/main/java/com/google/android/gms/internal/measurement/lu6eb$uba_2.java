package com.google.android.gms.internal.measurement;

/** Holds the client that activity events are reported to. */
public class lu6eb$uba_2 {
    public final Evratec_2 _9uY;

    public lu6eb$uba_2(Evratec_2 client) {
        this._9uY = client;
    }
}
