/*
 * Builds small read-only maps, sets and lists from literal values. Empty and one-element inputs
 * get the shared empty and singleton forms from Collections. Larger inputs fill a mutable
 * container from newMapWithCapacity or newSetWithCapacity, which is then wrapped unmodifiable.
 * Those two factories return a compact androidx ArrayMap or ArraySet up to a size threshold, and a
 * hash-based collection above it.
 */
package app.util;

import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CollectionLiterals {
    /**
     * Pairs kArray[i] with VArray[i], and unequal lengths throw IllegalArgumentException. A
     * repeated key keeps the value from its last position, so the map can hold fewer than n
     * entries.
     */
    public static <K, V> Map<K, V> mapFromArrays(K[] kArray, V[] VArray) {
        Map<K, V> map;
        int n = kArray.length;
        int n2 = VArray.length;
        if (n != n2) {
            throw new IllegalArgumentException("Key and values array lengths not equal: " + n + " != " + n2);
        }
        if (n != 0) {
            if (n != 1) {
                Map<K, V> map2 = CollectionLiterals.newMapWithCapacity(n, false);
                for (int i = 0; i < kArray.length; ++i) {
                    map2.put(kArray[i], VArray[i]);
                }
                map = Collections.unmodifiableMap(map2);
            } else {
                map = Collections.singletonMap(kArray[0], VArray[0]);
            }
        } else {
            map = Collections.emptyMap();
        }
        return map;
    }

    /**
     * Duplicates collapse, so {a, a, b} gives a two-element set. Sizes two to four take their own
     * branches, but each still ends in a capacity-sized set wrapped unmodifiable.
     */
    @Deprecated
    public static <T> Set<T> immutableSetOf(T ... TArray) {
        Set<T> set;
        int n = TArray.length;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            Set<T> set2 = CollectionLiterals.newSetWithCapacity(n, false);
                            Collections.addAll(set2, TArray);
                            set = Collections.unmodifiableSet(set2);
                        } else {
                            T object = TArray[0];
                            T object2 = TArray[1];
                            T object3 = TArray[2];
                            T object4 = TArray[3];
                            Set<T> set3 = CollectionLiterals.newSetWithCapacity(4, false);
                            set3.add(object);
                            set3.add(object2);
                            set3.add(object3);
                            set3.add(object4);
                            set = Collections.unmodifiableSet(set3);
                        }
                    } else {
                        set = CollectionLiterals.immutableSetOfThree(TArray[0], TArray[1], TArray[2]);
                    }
                } else {
                    T object = TArray[0];
                    T object5 = TArray[1];
                    Set<T> set4 = CollectionLiterals.newSetWithCapacity(2, false);
                    set4.add(object);
                    set4.add(object5);
                    set = Collections.unmodifiableSet(set4);
                }
            } else {
                set = Collections.singleton(TArray[0]);
            }
        } else {
            set = Collections.emptySet();
        }
        return set;
    }

    /**
     * When keys are equal, a later pair replaces an earlier one, as with put.
     */
    public static <K, V> Map<K, V> immutableMapOfThree(K k, V v, K k2, V v2, K k3, V v3) {
        Map<K, V> map = CollectionLiterals.newMapWithCapacity(3, false);
        map.put(k, v);
        map.put(k2, v2);
        map.put(k3, v3);
        return Collections.unmodifiableMap(map);
    }

    @Deprecated
    public static <T> List<T> immutableSingletonList(T n) {
        return Collections.singletonList(n);
    }

    @Deprecated
    public static <T> List<T> emptyImmutableList() {
        return Collections.emptyList();
    }

    /**
     * Sizes up to 256 get an ArrayMap. Above that, a HashMap with load factor 1.0 is used, so
     * n=300 gives HashMap(300, 1.0f).
     */
    public static Map newMapWithCapacity(int n, boolean bl) {
        return n <= 256 ? new ArrayMap<>(n) : new HashMap(n, 1.0f);
    }

    /**
     * Larger arrays are wrapped by Arrays.asList, which keeps the caller's array as its backing
     * store.
     */
    @Deprecated
    public static <T> List<T> immutableListOf(T ... TArray) {
        List list;
        int n = TArray.length;
        if (n != 0) {
            if (n != 1) {
                list = Arrays.asList(TArray);
                list = Collections.unmodifiableList(list);
            } else {
                list = CollectionLiterals.immutableSingletonList(TArray[0]);
            }
        } else {
            list = CollectionLiterals.emptyImmutableList();
        }
        return list;
    }

    /**
     * The flag sets both the threshold and the load factor. True gives an ArraySet up to 128 and a
     * HashSet at 0.75 above that; false gives an ArraySet up to 256 and a HashSet at 1.0 above
     * that. For n=200, true yields HashSet(200, 0.75f) and false yields ArraySet(200).
     */
    public static Set newSetWithCapacity(int n, boolean bl) {
        float f = bl ? 0.75f : 1.0f;
        return n <= (true != bl ? 256 : 128) ? new ArraySet<>(n) : new HashSet(n, f);
    }

    /**
     * Equal arguments collapse, so the set holds one to three elements.
     */
    @Deprecated
    public static <T> Set<T> immutableSetOfThree(T t, T t2, T t3) {
        Set<T> set = CollectionLiterals.newSetWithCapacity(3, false);
        set.add(t);
        set.add(t2);
        set.add(t3);
        return Collections.unmodifiableSet(set);
    }
}
