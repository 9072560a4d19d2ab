package com.google.android.gms.internal.measurement;

import android.database.ContentObserver;
import android.os.Handler;

public final class Jhu6afu3b5u6eft_2 extends ContentObserver {
    public final ru6aeu3b3_2 δۡ5Bۯ;

    public Jhu6afu3b5u6eft_2(ru6aeu3b3_2 owner, Handler handler) {
        super(null);
        this.δۡ5Bۯ = owner;
    }

    @Override
    public final void onChange(boolean selfChange) {
        this.δۡ5Bۯ.mۮgۺ3();
    }
}
