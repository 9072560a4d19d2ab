package com.google.android.gms.internal.measurement;

/** The extension schemas: lite; the full runtime's is absent. */
public final class u6b1Zu6afuba {
    private static final ExtensionSchema LITE = new ExtensionSchema();

    public static ExtensionSchema βQۘۯºۻ() {
        return LITE;
    }

    public static ExtensionSchema δۡ5Bۯ() {
        return null;
    }
}
