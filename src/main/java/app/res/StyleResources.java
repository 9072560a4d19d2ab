/*
 * Holds int constants in the 0x7f10 group, each equal to 0x7f100000 (2131755008) plus the low half
 * its name spells. Keeping name and value in step is the one rule a new entry must follow. The
 * prefix differs from that of every other constant class in this package, so a value here never
 * equals one from another class. The fields are compile-time constants and are inlined into the
 * code that reads them.
 */
package app.res;

/**
 * Resource identifier constants; each field name carries its value in hexadecimal.
 */
public final class StyleResources {

    /**
     * 0x95 is 149, so 2131755008 + 149 = 2131755157.
     */
    public final static int resource_7f100095 = 2131755157;

    public final static int resource_7f1000db = 2131755227;

    public final static int resource_7f1000d5 = 2131755221;

    public final static int resource_7f1000cf = 2131755215;

    public final static int resource_7f10008a = 2131755146;

    public final static int resource_7f1000de = 2131755230;

    public final static int resource_7f1000d0 = 2131755216;

    public final static int resource_7f1000c8 = 2131755208;

    public final static int resource_7f1000cc = 2131755212;

    public final static int resource_7f1000df = 2131755231;

    public final static int resource_7f1000c4 = 2131755204;

    public final static int resource_7f1000dd = 2131755229;

    public final static int resource_7f100099 = 2131755161;

    public final static int resource_7f1000d1 = 2131755217;

    public final static int resource_7f1000d2 = 2131755218;

    public final static int resource_7f1000c7 = 2131755207;

    public final static int resource_7f10003f = 2131755071;

    public final static int resource_7f1000d3 = 2131755219;

    public final static int resource_7f10005f = 2131755103;

    public final static int resource_7f1000c9 = 2131755209;

    public final static int resource_7f100096 = 2131755158;

    public final static int resource_7f1000cd = 2131755213;

    public final static int resource_7f10003d = 2131755069;

    public final static int resource_7f1000ca = 2131755210;

    public final static int resource_7f10003b = 2131755067;

    /**
     * Lowest low half in this class, 0x29 = 41, giving 2131755049.
     */
    public final static int resource_7f100029 = 2131755049;

    public final static int resource_7f1000ce = 2131755214;

    public final static int resource_7f100089 = 2131755145;

    public final static int resource_7f1000da = 2131755226;

    public final static int resource_7f1000bf = 2131755199;

    public final static int resource_7f100094 = 2131755156;

    public final static int resource_7f10003c = 2131755068;

    public final static int resource_7f1000e0 = 2131755232;

    public final static int resource_7f100088 = 2131755144;

    public final static int resource_7f1000dc = 2131755228;

    public final static int resource_7f1000d4 = 2131755220;

    public final static int resource_7f10005d = 2131755101;

    public final static int resource_7f1000cb = 2131755211;

    public final static int resource_7f10008b = 2131755147;

    /**
     * Highest low half in this class, 0xf0 = 240, giving 2131755248. The group therefore spans low
     * halves from 41 to 240.
     */
    public final static int resource_7f1000f0 = 2131755248;

    /**
     * Private and empty, so the class cannot be instantiated or used for anything but its static
     * fields.
     */
    private StyleResources() {
    }
}
