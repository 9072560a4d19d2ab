package com.google.android.gms.internal.measurement;

import android.util.Log;

import javax.annotation.Nullable;

public final class Mu6eau6b1au6ef extends Pxy {
    public Mu6eau6b1au6ef(RxH rxH, String str, Boolean bool, boolean z) {
        super(rxH, str, bool, true, null);
    }

    @Override
    @Nullable
    public final Object δۡ5Bۯ(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        if (JqxL_2.ڰ2Js.matcher(charSequence).matches()) {
            return Boolean.TRUE;
        }
        if (JqxL_2.ºqqo.matcher(charSequence).matches()) {
            return Boolean.FALSE;
        }
        Log.e("PhenotypeFlag", "Invalid boolean value for " + this.βQۘۯºۻ + ": " + (String) obj);
        return null;
    }
}
