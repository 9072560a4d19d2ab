/*
 * An abstract list that also counts as a ProtoList.
 */
package com.google.android.gms.internal.measurement;

import java.util.AbstractList;

public abstract class ArrayBackedBase extends AbstractList implements ProtoList {
}
