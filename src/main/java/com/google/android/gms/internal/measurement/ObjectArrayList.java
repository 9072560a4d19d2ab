/*
 * Resizable list of objects kept in an array with a separate size count. get, set and add check
 * indexes against size, and add shifts later elements right, doubling the array when it is full.
 */
package com.google.android.gms.internal.measurement;

import java.util.Arrays;

public class ObjectArrayList extends ArrayBackedBase {
    public boolean isReadOnly;
    public Object[] elements;
    public int size;

    public ObjectArrayList(final int n) {
        // Starts with room for four elements, whatever n is passed.
        this.elements = new Object[4];
        this.size = 0;
    }

    @Override
    public boolean isModifiable() {
        return !isReadOnly;
    }

    @Override
    public Object get(int index) {
        return elements[checkIndex(index, size)];
    }

    @Override
    public Object set(int index, Object element) {
        Object previous = elements[checkIndex(index, size)];
        elements[index] = element;
        return previous;
    }

    @Override
    public void add(int index, Object element) {
        // Here the limit is size + 1, so index == size is accepted and appends.
        checkIndex(index, size + 1);
        if (size == elements.length) {
            // Example: a full array of 4 is copied into one of 8 before the insert.
            elements = Arrays.copyOf(elements, size * 2);
        }
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
        modCount++;
    }

    @Override
    public int size() {
        return size;
    }

    private static int checkIndex(int index, int limit) {
        if (index < 0 || index >= limit) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + limit);
        }
        return index;
    }
}
