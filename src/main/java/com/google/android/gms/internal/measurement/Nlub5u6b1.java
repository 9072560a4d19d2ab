/*
 * Declares a single method that maps one String argument to a String result, which each
 * implementer defines.
 */
package com.google.android.gms.internal.measurement;

public interface Nlub5u6b1 {
    String zza(String str);
}
