/*
 * isModifiable tells a writer such as MetricRecord.ensureChildrenIsMutable whether it must copy
 * the list first.
 */
package com.google.android.gms.internal.measurement;

import java.util.List;

/** A message's repeated field; a read-only one is copied before it is written. */
public interface ProtoList extends List {
    boolean isModifiable();
}
