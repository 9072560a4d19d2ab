/*
 * Holds twelve constants whose names also appear in ResourceIds2 and in the larger sets. Each is
 * inlined at compile time, and the private constructor prevents instances.
 */
package app.resources;

public final class ResourceIdsSetG {
    /**
     * resId06 is declared first, yet its value exceeds resId20's, so declaration order says
     * nothing about numeric order.
     */
    public static final int resId06 = 2131755024;
    public static final int resId20 = 2131755019;
    public static final int resId23 = 2131755021;
    public static final int resId27 = 2131755018;
    public static final int resId29 = 2131755016;
    public static final int resId30 = 2131755009;
    public static final int resId33 = 2131755023;
    public static final int resId36 = 2131755029;
    public static final int resId37 = 2131755017;
    public static final int resId39 = 2131755022;
    public static final int resId42 = 2131755020;
    public static final int resId44 = 2131755025;

    private ResourceIdsSetG() {
    }
}
