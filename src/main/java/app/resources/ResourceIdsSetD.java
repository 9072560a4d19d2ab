/*
 * Holds forty-one constants named after ResourceIds2's fields, lacking only resId04, resId07,
 * resId22 and resId32. A reference to a missing one, such as ResourceIdsSetD.resId04, fails at
 * compile time rather than falling back to another class's value. Because the fields are
 * compile-time constants, callers hold copies of these numbers and must be rebuilt when one
 * changes.
 */
package app.resources;

public final class ResourceIdsSetD {
    public static final int resId01 = 2130968619;
    /**
     * Values are unique within the class but unordered by name: resId02 (2130969418) is larger
     * than resId03 (2130969381), so no code may treat the names as a sorted sequence or compute
     * one value from another by offset.
     */
    public static final int resId02 = 2130969418;
    public static final int resId03 = 2130969381;
    public static final int resId05 = 2130968908;
    public static final int resId06 = 2130968606;
    public static final int resId08 = 2130969446;
    public static final int resId09 = 2130968934;
    public static final int resId10 = 2130968744;
    public static final int resId11 = 2130968804;
    public static final int resId12 = 2130969480;
    public static final int resId13 = 2130968707;
    public static final int resId14 = 2130969445;
    public static final int resId15 = 2130968621;
    public static final int resId16 = 2130969658;
    public static final int resId17 = 2130968940;
    public static final int resId18 = 2130969086;
    public static final int resId19 = 2130968734;
    public static final int resId20 = 2130968586;
    public static final int resId21 = 2130969226;
    public static final int resId23 = 2130968588;
    public static final int resId24 = 2130968799;
    public static final int resId25 = 2130968620;
    public static final int resId26 = 2130968805;
    public static final int resId27 = 2130968585;
    public static final int resId28 = 2130968801;
    public static final int resId29 = 2130968581;
    public static final int resId30 = 2130968580;
    public static final int resId31 = 2130968836;
    public static final int resId33 = 2130968602;
    public static final int resId34 = 2130969402;
    public static final int resId35 = 2130968636;
    public static final int resId36 = 2130968610;
    public static final int resId37 = 2130968583;
    public static final int resId38 = 2130969601;
    public static final int resId39 = 2130968590;
    public static final int resId40 = 2130969420;
    public static final int resId41 = 2130969227;
    public static final int resId42 = 2130968587;
    public static final int resId43 = 2130968803;
    public static final int resId44 = 2130968609;
    public static final int resId45 = 2130969657;

    /**
     * The private constructor keeps the class a pure holder of constants that is never
     * instantiated.
     */
    private ResourceIdsSetD() {
    }
}
