package com.google.android.gms.internal.measurement;

import java.util.List;

public final class pu6fbu6daE {
    /** Appends each value to a repeated field. */
    public static void t0۬ڲڲC(Iterable values, List list) {
        for (Object value : values) {
            list.add(value);
        }
    }
}
