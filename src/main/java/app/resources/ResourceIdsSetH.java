/*
 * Holds forty-two constants named after ResourceIds2's fields, lacking only resId04, resId07 and
 * resId32. The name set is ResourceIdsSetD's plus resId22, so code written against this class may
 * use resId22 where the same code against ResourceIdsSetD would not compile. All values are
 * compile-time constants copied into readers.
 */
package app.resources;

public final class ResourceIdsSetH {
    /**
     * Values lie between 2131296307 (resId30) and 2131296839 (resId22) and are unique within the
     * class, but their order does not follow the names.
     */
    public static final int resId01 = 2131296410;
    public static final int resId02 = 2131296769;
    public static final int resId03 = 2131296752;
    public static final int resId05 = 2131296741;
    public static final int resId06 = 2131296331;
    public static final int resId08 = 2131296810;
    public static final int resId09 = 2131296742;
    public static final int resId10 = 2131296610;
    public static final int resId11 = 2131296734;
    public static final int resId12 = 2131296811;
    public static final int resId13 = 2131296459;
    public static final int resId14 = 2131296787;
    public static final int resId15 = 2131296418;
    public static final int resId16 = 2131296836;
    public static final int resId17 = 2131296743;
    public static final int resId18 = 2131296744;
    public static final int resId19 = 2131296494;
    public static final int resId20 = 2131296313;
    public static final int resId21 = 2131296745;
    /**
     * This name is present here but absent from ResourceIdsSetD.
     */
    public static final int resId22 = 2131296839;
    public static final int resId23 = 2131296319;
    public static final int resId24 = 2131296683;
    public static final int resId25 = 2131296417;
    public static final int resId26 = 2131296739;
    public static final int resId27 = 2131296312;
    public static final int resId28 = 2131296732;
    public static final int resId29 = 2131296308;
    public static final int resId30 = 2131296307;
    public static final int resId31 = 2131296740;
    public static final int resId33 = 2131296322;
    public static final int resId34 = 2131296766;
    public static final int resId35 = 2131296425;
    public static final int resId36 = 2131296409;
    public static final int resId37 = 2131296309;
    public static final int resId38 = 2131296825;
    public static final int resId39 = 2131296321;
    public static final int resId40 = 2131296786;
    public static final int resId41 = 2131296746;
    public static final int resId42 = 2131296315;
    public static final int resId43 = 2131296733;
    public static final int resId44 = 2131296365;
    public static final int resId45 = 2131296829;

    /**
     * The private constructor prevents instantiation.
     */
    private ResourceIdsSetH() {
    }
}
