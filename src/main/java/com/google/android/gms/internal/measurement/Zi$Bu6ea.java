package com.google.android.gms.internal.measurement;

/** The info factory used when the full protobuf runtime is absent: it knows no type. */
public final class Zi$Bu6ea implements RVN3 {
    @Override
    public oGqu6ee δۡ5Bۯ(Class cls) {
        return null;
    }
}
