package com.google.android.gms.internal.measurement;

public final class Lu6e6u6eau47c_2 extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public Lu6e6u6eau47c_2() {
        super(ju478u6efCu6df_2.Bµzۯ());
    }

    public final Lu6e6u6eau47c_2 bۖH(String str) {
        ensureMutable();
        ju478u6efCu6df_2.dxQҕѺ((ju478u6efCu6df_2) instance, str);
        return this;
    }

    public Lu6e6u6eau47c_2(juu6e4bu47b_2 ignored) {
        super(ju478u6efCu6df_2.Bµzۯ());
    }
}
