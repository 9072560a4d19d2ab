/*
 * Appends in the iterable's order with plain add, so the target must already be writable;
 * MetricRecord makes sure of that first.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class ProtoLists {
    /** Appends each value to a repeated field. */
    public static void addAll(Iterable values, List list) {
        for (Object value : values) {
            list.add(value);
        }
    }
}
