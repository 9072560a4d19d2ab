package com.google.android.gms.internal.measurement;

/** Picks the new instance schema: lite; the full runtime's is absent. */
public final class gu6fahc {
    private static final gu6fahc LITE = new gu6fahc();

    public static gu6fahc βQۘۯºۻ() {
        return LITE;
    }

    public static gu6fahc δۡ5Bۯ() {
        return null;
    }
}
