/*
 * Lists identifiers in the 0x7f09 group. No other constant class in this package uses that prefix,
 * so no value here can equal one from the attribute, color, dimension, layout, string or style
 * groups. Each value is 0x7f090000 (2131296256) plus the low half spelled in its name. Each field
 * is a compile-time constant copied into any class that reads it, so those classes need
 * recompiling after a change.
 */
package app.res;

/**
 * Resource identifier constants; each field name carries its value in hexadecimal.
 */
public final class IdResources {

    /**
     * Traced: the low half 0x151 is 337, and 2131296256 + 337 = 2131296593.
     */
    public final static int resource_7f090151 = 2131296593;

    public final static int resource_7f090232 = 2131296818;

    public final static int resource_7f090172 = 2131296626;

    public final static int resource_7f090170 = 2131296624;

    public final static int resource_7f090183 = 2131296643;

    public final static int resource_7f090248 = 2131296840;

    public final static int resource_7f090235 = 2131296821;

    public final static int resource_7f090160 = 2131296608;

    public final static int resource_7f090233 = 2131296819;

    public final static int resource_7f09014e = 2131296590;

    public final static int resource_7f090184 = 2131296644;

    public final static int resource_7f0901ed = 2131296749;

    public final static int resource_7f090236 = 2131296822;

    public final static int resource_7f090177 = 2131296631;

    public final static int resource_7f0901f9 = 2131296761;

    public final static int resource_7f090168 = 2131296616;

    public final static int resource_7f090157 = 2131296599;

    public final static int resource_7f09015d = 2131296605;

    public final static int resource_7f090179 = 2131296633;

    public final static int resource_7f090155 = 2131296597;

    public final static int resource_7f090174 = 2131296628;

    public final static int resource_7f0901f8 = 2131296760;

    public final static int resource_7f090153 = 2131296595;

    public final static int resource_7f090180 = 2131296640;

    public final static int resource_7f09016a = 2131296618;

    public final static int resource_7f0901d2 = 2131296722;

    public final static int resource_7f09016b = 2131296619;

    public final static int resource_7f090156 = 2131296598;

    public final static int resource_7f0900ad = 2131296429;

    public final static int resource_7f090234 = 2131296820;

    public final static int resource_7f09016c = 2131296620;

    public final static int resource_7f090181 = 2131296641;

    public final static int resource_7f0900b0 = 2131296432;

    public final static int resource_7f090158 = 2131296600;

    public final static int resource_7f090152 = 2131296594;

    /**
     * Highest low half in this class, 0x28b = 651, giving 2131296907.
     */
    public final static int resource_7f09028b = 2131296907;

    public final static int resource_7f09015e = 2131296606;

    public final static int resource_7f09009d = 2131296413;

    public final static int resource_7f090159 = 2131296601;

    public final static int resource_7f090082 = 2131296386;

    /**
     * Lowest low half in this class, 0x70 = 112, giving 2131296368. It sits well apart from the
     * 0x14e to 0x184 run that many nearby fields fall in.
     */
    public final static int resource_7f090070 = 2131296368;

    public final static int resource_7f09015f = 2131296607;

    public final static int resource_7f090230 = 2131296816;

    public final static int resource_7f090182 = 2131296642;

    public final static int resource_7f0900f3 = 2131296499;

    public final static int resource_7f090171 = 2131296625;

    public final static int resource_7f090154 = 2131296596;

    public final static int resource_7f090150 = 2131296592;

    public final static int resource_7f090095 = 2131296405;

    public final static int resource_7f09017a = 2131296634;

    public final static int resource_7f0900e7 = 2131296487;

    public final static int resource_7f090173 = 2131296627;

    public final static int resource_7f09016d = 2131296621;

    public final static int resource_7f0900af = 2131296431;

    public final static int resource_7f09015a = 2131296602;

    public final static int resource_7f090237 = 2131296823;

    public final static int resource_7f09014f = 2131296591;

    public final static int resource_7f09017e = 2131296638;

    /**
     * The private constructor is the only constructor, so fields are reached through the class
     * name and no instance exists.
     */
    private IdResources() {
    }
}
