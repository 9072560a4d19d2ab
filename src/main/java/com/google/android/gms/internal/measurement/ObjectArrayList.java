package com.google.android.gms.internal.measurement;

public class ObjectArrayList extends ArrayBackedBase {
    public boolean isReadOnly;
    public Object[] elements;
    public int size;

    public ObjectArrayList(final int n) {
        this.elements = new Object[4];
        this.size = 0;
    }
}
