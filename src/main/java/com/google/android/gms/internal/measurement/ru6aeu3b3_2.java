package com.google.android.gms.internal.measurement;

/** Told when the content it watches changes. */
public interface ru6aeu3b3_2 {
    void mۮgۺ3();
}
