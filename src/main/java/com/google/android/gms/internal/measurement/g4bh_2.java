package com.google.android.gms.internal.measurement;

/** Builder of Du6dcu6eeV_2. */
public final class g4bh_2 extends ProtoBuilderBase implements ProtoMessageOrBuilder {
    public g4bh_2(juu6e4bu47b_2 marker) {
        super(Du6dcu6eeV_2.dxQҕѺ());
    }
}
