package com.google.android.gms.internal.measurement;

public final class u6afu493_u6d6C {
    public static final byte[] ºqqo = new byte[0];
}
