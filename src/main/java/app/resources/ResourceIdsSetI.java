/*
 * Holds fifteen constants whose names are drawn from ResourceIds2's set. Values are unordered and
 * not contiguous: resId01, resId15, resId25 and resId36 lie above 2131166520, while the rest lie
 * below 2131165250.
 */
package app.resources;

public final class ResourceIdsSetI {
    public static final int resId01 = 2131166522;
    public static final int resId06 = 2131165244;
    public static final int resId15 = 2131166525;
    public static final int resId20 = 2131165225;
    public static final int resId23 = 2131165238;
    public static final int resId25 = 2131166524;
    public static final int resId27 = 2131165207;
    public static final int resId29 = 2131165194;
    public static final int resId30 = 2131165193;
    public static final int resId33 = 2131165243;
    public static final int resId36 = 2131166521;
    public static final int resId37 = 2131165206;
    public static final int resId39 = 2131165239;
    public static final int resId42 = 2131165226;
    public static final int resId44 = 2131165245;

    private ResourceIdsSetI() {
    }
}
