/*
 * Holds int constants in the 0x7f11 group, each value being 0x7f110000 (2131820544) plus the low
 * half named in the field. The fields are listed in no numeric order, so a new one may be placed
 * anywhere as long as its name matches its value.
 */
package app.res;

/**
 * Resource identifier constants; each field name carries its value in hexadecimal.
 */
public final class StringResources {

    /**
     * 0x3cb is 971, so 2131820544 + 971 = 2131821515.
     */
    public final static int resource_7f1103cb = 2131821515;

    public final static int resource_7f110321 = 2131821345;

    public final static int resource_7f1103df = 2131821535;

    public final static int resource_7f110422 = 2131821602;

    public final static int resource_7f1103d8 = 2131821528;

    public final static int resource_7f1103cd = 2131821517;

    public final static int resource_7f1103db = 2131821531;

    public final static int resource_7f110317 = 2131821335;

    public final static int resource_7f11031a = 2131821338;

    public final static int resource_7f1103e0 = 2131821536;

    public final static int resource_7f1103d1 = 2131821521;

    public final static int resource_7f1102d6 = 2131821270;

    public final static int resource_7f110418 = 2131821592;

    public final static int resource_7f1101bc = 2131820988;

    /**
     * Lowest low half here, 0x18b = 395, giving 2131820939.
     */
    public final static int resource_7f11018b = 2131820939;

    public final static int resource_7f110320 = 2131821344;

    public final static int resource_7f1103d7 = 2131821527;

    public final static int resource_7f1103bf = 2131821503;

    public final static int resource_7f110218 = 2131821080;

    public final static int resource_7f11031b = 2131821339;

    public final static int resource_7f110319 = 2131821337;

    public final static int resource_7f11041a = 2131821594;

    public final static int resource_7f1103b7 = 2131821495;

    /**
     * The only constructor is private, so no instance can be made.
     */
    private StringResources() {
    }
}
