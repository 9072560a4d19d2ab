package com.google.android.gms.internal.measurement;

/** The new-instance schema of lite messages (βQۘۯºۻ); the full runtime's (δۡ5Bۯ) is absent. */
public final class gu6fahc {
    private static final gu6fahc LITE = new gu6fahc();

    public static gu6fahc βQۘۯºۻ() {
        return LITE;
    }

    public static gu6fahc δۡ5Bۯ() {
        return null;
    }
}
