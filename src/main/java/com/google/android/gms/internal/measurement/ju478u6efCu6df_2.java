package com.google.android.gms.internal.measurement;

/** The message Lu6e6u6eau47c_2 builds: one text field. */
public final class ju478u6efCu6df_2 extends ProtoMessage {
    private static final ju478u6efCu6df_2 DEFAULT_INSTANCE = new ju478u6efCu6df_2();
    private String text = "";

    public static ju478u6efCu6df_2 Bµzۯ() {
        return DEFAULT_INSTANCE;
    }

    public static void dxQҕѺ(ju478u6efCu6df_2 message, String text) {
        text.getClass();
        message.text = text;
    }

    @Override
    public Object dynamicMethod(int method, Object argument, Object argument2) {
        return method == 4 ? new ju478u6efCu6df_2() : null;
    }
}
