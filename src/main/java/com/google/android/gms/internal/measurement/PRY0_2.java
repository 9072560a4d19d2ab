package com.google.android.gms.internal.measurement;

/** Builder of Pju6ecmu47a_2. */
public final class PRY0_2 extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public PRY0_2(juu6e4bu47b_2 marker) {
        super(Pju6ecmu47a_2.ۥlLѸ());
    }
}
