/*
 * Holds int constants in the 0x7f0c group, each equal to 0x7f0c0000 (2131492864) plus the low half
 * in its name. Every value stays positive because the prefix is below 0x8000. As compile-time
 * constants, the values are copied into callers when those callers compile, so callers need
 * rebuilding after any change here.
 */
package app.res;

/**
 * Resource identifier constants; each field name carries its value in hexadecimal.
 */
public final class LayoutResources {

    /**
     * 0x52 is 82, so 2131492864 + 82 = 2131492946.
     */
    public final static int resource_7f0c0052 = 2131492946;

    /**
     * Highest low half here, 0x71 = 113, giving 2131492977.
     */
    public final static int resource_7f0c0071 = 2131492977;

    public final static int resource_7f0c004f = 2131492943;

    public final static int resource_7f0c0063 = 2131492963;

    public final static int resource_7f0c0069 = 2131492969;

    public final static int resource_7f0c005e = 2131492958;

    public final static int resource_7f0c005b = 2131492955;

    public final static int resource_7f0c0060 = 2131492960;

    public final static int resource_7f0c0034 = 2131492916;

    public final static int resource_7f0c004b = 2131492939;

    public final static int resource_7f0c0064 = 2131492964;

    public final static int resource_7f0c005a = 2131492954;

    public final static int resource_7f0c006a = 2131492970;

    public final static int resource_7f0c0033 = 2131492915;

    public final static int resource_7f0c0065 = 2131492965;

    public final static int resource_7f0c0029 = 2131492905;

    public final static int resource_7f0c0028 = 2131492904;

    public final static int resource_7f0c0070 = 2131492976;

    public final static int resource_7f0c004d = 2131492941;

    public final static int resource_7f0c005c = 2131492956;

    public final static int resource_7f0c0051 = 2131492945;

    public final static int resource_7f0c002a = 2131492906;

    public final static int resource_7f0c004c = 2131492940;

    public final static int resource_7f0c0035 = 2131492917;

    public final static int resource_7f0c0066 = 2131492966;

    public final static int resource_7f0c0050 = 2131492944;

    /**
     * Blocks construction, since the class carries constants only.
     */
    private LayoutResources() {
    }
}
