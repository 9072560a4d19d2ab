/*
 * Divides by 1000, truncating toward zero; -1 is returned unchanged.
 */
package app.util;

public final class Durations {
    public static int toSeconds(int d) {
        if (d == -1) {
            return -1;
        }
        return d / 1000;
    }
}
