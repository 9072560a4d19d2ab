/*
 * Holds five constants sharing names with the larger sets; the private constructor forbids
 * instances.
 */
package app.resources;

public final class ResourceIdsSetE {
    public static final int resId20 = 2131821069;
    public static final int resId27 = 2131821068;
    public static final int resId29 = 2131820967;
    public static final int resId30 = 2131820550;
    public static final int resId37 = 2131821056;

    private ResourceIdsSetE() {
    }
}
