/*
 * Holds twenty constants whose names are a subset of ResourceIds2's but whose values differ. The
 * class qualifier, not the field name, decides which number a caller gets, and values are inlined
 * into callers at compile time.
 */
package app.resources;

public final class ResourceIdsSetB {
    public static final int resId01 = 2131492883;
    public static final int resId06 = 2131492880;
    public static final int resId10 = 2131492891;
    public static final int resId13 = 2131492888;
    public static final int resId15 = 2131492886;
    public static final int resId19 = 2131492889;
    public static final int resId20 = 2131492875;
    public static final int resId23 = 2131492877;
    /**
     * Unlike its neighbours, this value lies outside the 2131492864–2131492891 span the others
     * share, so the set's values are not contiguous.
     */
    public static final int resId24 = 2131492991;
    public static final int resId25 = 2131492885;
    public static final int resId27 = 2131492869;
    public static final int resId29 = 2131492866;
    public static final int resId30 = 2131492864;
    public static final int resId33 = 2131492879;
    public static final int resId35 = 2131492887;
    public static final int resId36 = 2131492882;
    public static final int resId37 = 2131492867;
    public static final int resId39 = 2131492878;
    public static final int resId42 = 2131492876;
    public static final int resId44 = 2131492881;

    private ResourceIdsSetB() {
    }
}
