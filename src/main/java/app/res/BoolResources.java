package app.res;

/**
 * Resource identifier constants; each field name carries its value in hexadecimal.
 */
public final class BoolResources {

    /**
     * 0x7f06025d is 0x7f060000 (2131099648) plus 0x25d (605), giving 2131100253.
     */
    public final static int resource_7f06025d = 2131100253;

    public final static int resource_7f06025c = 2131100252;

    public final static int resource_7f06021e = 2131100190;

    public final static int resource_7f06005b = 2131099739;

    public final static int resource_7f060245 = 2131100229;

    public final static int resource_7f060260 = 2131100256;

    private BoolResources() {
    }
}
