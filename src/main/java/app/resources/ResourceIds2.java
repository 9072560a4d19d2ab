/*
 * Holds forty-five named int constants, resId01 through resId45, which other code reads by
 * class-qualified name; the class has no state and no behaviour. Each field is static final with a
 * constant initializer, so the Java compiler copies its value into every class that reads it.
 * Changing a number here therefore reaches those readers only after they are recompiled as well.
 */
package app.resources;

public final class ResourceIds2
{
    /**
     * The values do not follow name order, and all forty-five are distinct, so they can serve
     * together as case labels in one switch. Code must not infer a numeric range from the names.
     */
    public static final int resId01 = 2131230747;
    public static final int resId02 = 2131230792;
    public static final int resId03 = 2131230790;
    public static final int resId04 = 2131230803;
    public static final int resId05 = 2131230779;
    public static final int resId06 = 2131230743;
    public static final int resId07 = 2131230804;
    public static final int resId08 = 2131230796;
    public static final int resId09 = 2131230785;
    public static final int resId10 = 2131230757;
    public static final int resId11 = 2131230776;
    public static final int resId12 = 2131230797;
    public static final int resId13 = 2131230754;
    public static final int resId14 = 2131230794;
    public static final int resId15 = 2131230751;
    public static final int resId16 = 2131230800;
    public static final int resId17 = 2131230786;
    public static final int resId18 = 2131230787;
    public static final int resId19 = 2131230756;
    public static final int resId20 = 2131230734;
    public static final int resId21 = 2131230788;
    public static final int resId22 = 2131230801;
    public static final int resId23 = 2131230736;
    public static final int resId24 = 2131230758;
    public static final int resId25 = 2131230748;
    public static final int resId26 = 2131230777;
    public static final int resId27 = 2131230731;
    public static final int resId28 = 2131230764;
    public static final int resId29 = 2131230729;
    public static final int resId30 = 2131230727;
    public static final int resId31 = 2131230778;
    public static final int resId32 = 2131230802;
    public static final int resId33 = 2131230742;
    public static final int resId34 = 2131230791;
    public static final int resId35 = 2131230753;
    public static final int resId36 = 2131230746;
    public static final int resId37 = 2131230730;
    public static final int resId38 = 2131230798;
    public static final int resId39 = 2131230737;
    public static final int resId40 = 2131230793;
    public static final int resId41 = 2131230789;
    public static final int resId42 = 2131230735;
    public static final int resId43 = 2131230775;
    public static final int resId44 = 2131230744;
    public static final int resId45 = 2131230799;

    /**
     * The private constructor blocks instantiation, so the class serves only as a namespace.
     */
    private ResourceIds2() {}
}
