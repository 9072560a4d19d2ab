package app.res;

/**
 * Resource identifier constants; each field name carries its value in hexadecimal.
 */
public final class DrawableResources {

    /**
     * 0x7f02001f is 0x7f020000 (2130837504) plus 31, giving 2130837535. The four offsets 0x1c to
     * 0x1f are contiguous.
     */
    public final static int resource_7f02001f = 2130837535;

    public final static int resource_7f02001d = 2130837533;

    public final static int resource_7f02001c = 2130837532;

    public final static int resource_7f02001e = 2130837534;

    private DrawableResources() {
    }
}
