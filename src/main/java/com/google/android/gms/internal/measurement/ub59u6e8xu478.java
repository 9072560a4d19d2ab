package com.google.android.gms.internal.measurement;

/** The map-field schema of lite messages (βQۘۯºۻ); the full runtime's (δۡ5Bۯ) is absent. */
public final class ub59u6e8xu478 {
    private static final ub59u6e8xu478 LITE = new ub59u6e8xu478();

    public static ub59u6e8xu478 βQۘۯºۻ() {
        return LITE;
    }

    public static ub59u6e8xu478 δۡ5Bۯ() {
        return null;
    }
}
