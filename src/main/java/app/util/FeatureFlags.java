/*
 * Reports a single feature switch that is hard-wired to off.
 */
package app.util;

public class FeatureFlags {
    public static boolean isEnabled() {
        return false;
    }
}
