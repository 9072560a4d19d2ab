/*
 * Holds eight constants under names also used in ResourceIds2 and the other sets. Static-importing
 * two such classes would make the shared names ambiguous, so callers qualify them.
 */
package app.resources;

public final class ResourceIdsSetF {
    public static final int resId20 = 2131099669;
    public static final int resId23 = 2131099671;
    public static final int resId27 = 2131099668;
    public static final int resId29 = 2131099654;
    public static final int resId30 = 2131099653;
    public static final int resId37 = 2131099667;
    public static final int resId39 = 2131099672;
    public static final int resId42 = 2131099670;

    private ResourceIdsSetF() {
    }
}
