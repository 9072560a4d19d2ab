/*
 * Holds a single constant, resId30; the private constructor blocks instantiation.
 */
package app.resources;

public final class ResourceIdsSetA {
    public static final int resId30 = 2131034112;

    private ResourceIdsSetA() {
    }
}
