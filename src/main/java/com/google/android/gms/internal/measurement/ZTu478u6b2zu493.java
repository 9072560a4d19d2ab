package com.google.android.gms.internal.measurement;

/** Picks the list field schema: lite; the full runtime's is absent. */
public final class ZTu478u6b2zu493 {
    private static final ZTu478u6b2zu493 LITE = new ZTu478u6b2zu493();

    public static ZTu478u6b2zu493 ºqqo() {
        return LITE;
    }

    public static ZTu478u6b2zu493 ڰ2Js() {
        return null;
    }
}
