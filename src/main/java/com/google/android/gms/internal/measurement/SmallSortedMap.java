/*
 * Keeps a sorted map's storage in two parts, an entry list and a TreeMap of overflow entries, and
 * reaches both through static accessors. checkMutable guards writes by throwing
 * UnsupportedOperationException while isImmutable is set.
 */
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** A sorted map that keeps its first entries in a list and the rest in an overflow map. */
public class SmallSortedMap {
    private final List<Map.Entry> entryList = new ArrayList<>();
    private final Map overflowEntries = new TreeMap();
    private boolean isImmutable;

    /**
     * Returns the live list rather than a copy, so a caller's changes alter the map itself.
     */
    public static List getEntryList(SmallSortedMap map) {
        return map.entryList;
    }

    public static Map getOverflowEntries(SmallSortedMap map) {
        return map.overflowEntries;
    }

    public static void checkMutable(SmallSortedMap map) {
        if (map.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Removes by position and shifts later entries down by one; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public static Object removeArrayEntryAt(SmallSortedMap map, int index) {
        return map.entryList.remove(index);
    }
}
