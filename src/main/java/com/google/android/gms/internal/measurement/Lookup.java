/*
 * Its one method maps a string key to an untyped Object.
 */
package com.google.android.gms.internal.measurement;

/** Looks up a stored value by key. */
public interface Lookup {
    Object getValue(String key);
}
