/*
 * Scrambles an int: multiply by a constant, rotate left 15 bits, then multiply by a second
 * constant, with int overflow wrapping.
 */
package com.google.android.gms.internal.play_billing;

public final class HashUtil {
    public static int mix(int n) {
        n *= -862048943;
        return Integer.rotateLeft(n, 15) * 461845907;
    }
}
