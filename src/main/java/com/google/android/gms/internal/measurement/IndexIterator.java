/*
 * Iterates over the character positions of a StringWrapper's value and returns each index as a new
 * StringWrapper holding its decimal text, so a three-character value gives "0", "1" and "2".
 */
package com.google.android.gms.internal.measurement;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator {
    public final StringWrapper wrapper;
    public int position;

    @Override
    public final boolean hasNext() {
        return this.position < StringWrapper.getValue(this.wrapper).length();
    }

    @Override
    public final Object next() {
        final int position = this.position;
        // The length is read on each call, so the bound follows the wrapped value's current
        // length.
        if (position < StringWrapper.getValue(this.wrapper).length()) {
            this.position = position + 1;
            return new StringWrapper(String.valueOf(position));
        }
        throw new NoSuchElementException();
    }

    public IndexIterator(final StringWrapper wrapper) {
        this.wrapper = wrapper;
        this.position = 0;
    }
}
