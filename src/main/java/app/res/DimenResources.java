/*
 * Collects int constants whose names all start with 0x7f07, so each value is 0x7f070000
 * (2131165184) plus the low half its name spells. Duplicate field names do not compile, so while
 * each name matches its value, no two fields here can share a value. Because the fields are
 * compile-time constants, they can serve as switch case labels and are inlined into callers, which
 * must be rebuilt after an edit.
 */
package app.res;

/**
 * Resource identifier constants; each field name carries its value in hexadecimal.
 */
public final class DimenResources {

    /**
     * 0x3e7 is 999, so 2131165184 + 999 = 2131166183. The neighbouring fields 0x3e3 through 0x3e8
     * run consecutively from 2131166179 to 2131166184.
     */
    public final static int resource_7f0703e7 = 2131166183;

    public final static int resource_7f0704f1 = 2131166449;

    public final static int resource_7f07046c = 2131166316;

    public final static int resource_7f070469 = 2131166313;

    public final static int resource_7f070498 = 2131166360;

    public final static int resource_7f07042e = 2131166254;

    public final static int resource_7f0704f2 = 2131166450;

    public final static int resource_7f0703e4 = 2131166180;

    public final static int resource_7f07049a = 2131166362;

    public final static int resource_7f0704db = 2131166427;

    public final static int resource_7f070472 = 2131166322;

    public final static int resource_7f0704ef = 2131166447;

    public final static int resource_7f07042f = 2131166255;

    public final static int resource_7f070427 = 2131166247;

    public final static int resource_7f07047d = 2131166333;

    public final static int resource_7f070471 = 2131166321;

    public final static int resource_7f0704e7 = 2131166439;

    public final static int resource_7f070480 = 2131166336;

    public final static int resource_7f070430 = 2131166256;

    public final static int resource_7f0704b9 = 2131166393;

    public final static int resource_7f070438 = 2131166264;

    public final static int resource_7f07042b = 2131166251;

    public final static int resource_7f070418 = 2131166232;

    public final static int resource_7f070416 = 2131166230;

    public final static int resource_7f070439 = 2131166265;

    public final static int resource_7f070481 = 2131166337;

    public final static int resource_7f07041e = 2131166238;

    /**
     * A much lower low half: 0x7c is 124, giving 2131165308. Next to the 0x4xx entries around it,
     * this shows that the listing order ignores numeric order.
     */
    public final static int resource_7f07007c = 2131165308;

    public final static int resource_7f07008c = 2131165324;

    public final static int resource_7f070428 = 2131166248;

    public final static int resource_7f0703e8 = 2131166184;

    public final static int resource_7f07042c = 2131166252;

    public final static int resource_7f070077 = 2131165303;

    public final static int resource_7f070429 = 2131166249;

    public final static int resource_7f070072 = 2131165298;

    public final static int resource_7f070063 = 2131165283;

    public final static int resource_7f07042d = 2131166253;

    public final static int resource_7f0704f0 = 2131166448;

    public final static int resource_7f070482 = 2131166338;

    public final static int resource_7f0703e3 = 2131166179;

    public final static int resource_7f07046a = 2131166314;

    public final static int resource_7f070417 = 2131166231;

    public final static int resource_7f0703e6 = 2131166182;

    public final static int resource_7f070076 = 2131165302;

    public final static int resource_7f07047e = 2131166334;

    public final static int resource_7f070092 = 2131165330;

    public final static int resource_7f070470 = 2131166320;

    public final static int resource_7f070449 = 2131166281;

    public final static int resource_7f07008b = 2131165323;

    public final static int resource_7f07042a = 2131166250;

    public final static int resource_7f0703e5 = 2131166181;

    public final static int resource_7f07047f = 2131166335;

    /**
     * Private and empty, so the class is only a holder of static constants.
     */
    private DimenResources() {
    }
}
