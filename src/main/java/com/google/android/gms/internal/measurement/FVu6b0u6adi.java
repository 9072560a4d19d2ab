/*
 * Declares a single method that takes no arguments and returns a boolean, which each implementer
 * defines.
 */
package com.google.android.gms.internal.measurement;

public interface FVu6b0u6adi {
    boolean zza();
}
