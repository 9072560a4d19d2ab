/*
 * Iterates over a SmallSortedMap's entries: first the array-held entries by index, then the
 * overflow map's entries through a lazily created iterator. index points at the last array entry
 * returned and starts at -1. canRemove allows one remove() per next().
 */
package com.google.android.gms.internal.measurement;

import java.util.Iterator;

public final class MapEntryIterator implements Iterator {
    public int index;
    public boolean canRemove;
    public Iterator overflowIterator;
    public final SmallSortedMap map;

    @Override
    public final boolean hasNext() {
        final int index = this.index;
        final SmallSortedMap map = this.map;
        int size;
        // Example: with two array entries and index 1, the test 2 < 2 fails, so the overflow part
        // decides the answer.
        if (index + 1 < SmallSortedMap.getEntryList(map).size()) {
            size = 1;
        }
        else {
            size = (SmallSortedMap.getOverflowEntries(map).isEmpty() ? 0 : (this.getOverflowIterator().hasNext() ? 1 : 0));
        }
        return size != 0;
    }

    @Override
    public final Object next() {
        // Setting canRemove here allows exactly one remove() after this next().
        this.canRemove = true;
        final int index = this.index + 1;
        this.index = index;
        final SmallSortedMap map = this.map;
        if (index < SmallSortedMap.getEntryList(map).size()) {
            return SmallSortedMap.getEntryList(map).get(this.index);
        }
        return this.getOverflowIterator().next();
    }

    @Override
    public final void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        this.canRemove = false;
        SmallSortedMap.checkMutable(this.map);
        if (this.index < SmallSortedMap.getEntryList(this.map).size()) {
            final SmallSortedMap map = this.map;
            // The post-decrement steps index back, so the entry that shifts into the removed slot
            // is the one the following next() returns.
            SmallSortedMap.removeArrayEntryAt(map, this.index--);
        }
        else {
            this.getOverflowIterator().remove();
        }
    }

    /**
     * Created once on first use and then reused, so overflow iteration keeps its position across
     * calls.
     */
    public final Iterator getOverflowIterator() {
        if (this.overflowIterator == null) {
            this.overflowIterator = SmallSortedMap.getOverflowEntries(this.map).entrySet().iterator();
        }
        return this.overflowIterator;
    }

    public MapEntryIterator(final SmallSortedMap map, final IteratorDescriptor iterator) {
        this.map = map;
        this.index = -1;
    }
}
