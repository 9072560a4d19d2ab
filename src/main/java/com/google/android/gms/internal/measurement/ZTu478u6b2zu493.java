package com.google.android.gms.internal.measurement;

/** The list-field schema of lite messages (ºqqo); the full runtime's (ڰ2Js) is absent. */
public final class ZTu478u6b2zu493 {
    private static final ZTu478u6b2zu493 LITE = new ZTu478u6b2zu493();

    public static ZTu478u6b2zu493 ºqqo() {
        return LITE;
    }

    public static ZTu478u6b2zu493 ڰ2Js() {
        return null;
    }
}
