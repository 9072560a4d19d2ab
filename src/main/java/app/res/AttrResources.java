/*
 * Groups int identifiers whose names all begin 0x7f04, so every value is 0x7f040000 (2130968576)
 * plus a low half under 65536. Each initializer is a literal, which makes every field a
 * compile-time constant: the Java compiler copies the value into each class that reads it, so a
 * changed value takes effect there only after those classes are recompiled.
 */
package app.res;

/**
 * Resource identifier constants; each field name carries its value in hexadecimal.
 */
public final class AttrResources {

    /**
     * Worked example of the name-to-value match: 0x7f0400fc is 0x7f000000 (2130706432) plus
     * 0x40000 (262144) plus 0xfc (252), giving 2130968828. Any new field must keep its name and
     * value in step the same way.
     */
    public final static int resource_7f0400fc = 2130968828;

    public final static int resource_7f040382 = 2130969474;

    public final static int resource_7f040310 = 2130969360;

    public final static int resource_7f040416 = 2130969622;

    public final static int resource_7f0402ca = 2130969290;

    public final static int resource_7f0400e4 = 2130968804;

    /**
     * Highest low half in this class, 0x43a = 1082, giving 2130968576 + 1082 = 2130969658. That is
     * still below Integer.MAX_VALUE (0x7fffffff), so the value stays positive.
     */
    public final static int resource_7f04043a = 2130969658;

    public final static int resource_7f040398 = 2130969496;

    public final static int resource_7f0402ce = 2130969294;

    public final static int resource_7f04017c = 2130968956;

    public final static int resource_7f0402b8 = 2130969272;

    public final static int resource_7f040399 = 2130969497;

    public final static int resource_7f040179 = 2130968953;

    public final static int resource_7f040384 = 2130969476;

    public final static int resource_7f04016c = 2130968940;

    public final static int resource_7f04039c = 2130969500;

    public final static int resource_7f0402cf = 2130969295;

    public final static int resource_7f0402d0 = 2130969296;

    public final static int resource_7f04017a = 2130968954;

    public final static int resource_7f04009e = 2130968734;

    public final static int resource_7f0402eb = 2130969323;

    public final static int resource_7f0403ed = 2130969581;

    public final static int resource_7f0400bb = 2130968763;

    public final static int resource_7f04020e = 2130969102;

    public final static int resource_7f040101 = 2130968833;

    public final static int resource_7f0402c2 = 2130969282;

    public final static int resource_7f04006c = 2130968684;

    public final static int resource_7f0402b4 = 2130969268;

    public final static int resource_7f04003c = 2130968636;

    /**
     * Lowest low half here, 0x35 = 53, giving 2130968629. Fields are not kept in numeric order, so
     * a new one may go anywhere.
     */
    public final static int resource_7f040035 = 2130968629;

    public final static int resource_7f0402c3 = 2130969283;

    public final static int resource_7f04040b = 2130969611;

    public final static int resource_7f0400e3 = 2130968803;

    public final static int resource_7f04034a = 2130969418;

    public final static int resource_7f040178 = 2130968952;

    public final static int resource_7f0400f7 = 2130968823;

    public final static int resource_7f04006b = 2130968683;

    public final static int resource_7f04039a = 2130969498;

    public final static int resource_7f0400dd = 2130968797;

    public final static int resource_7f040383 = 2130969475;

    public final static int resource_7f0402f5 = 2130969333;

    public final static int resource_7f0400ac = 2130968748;

    public final static int resource_7f0402b5 = 2130969269;

    public final static int resource_7f0400f1 = 2130968817;

    public final static int resource_7f04039b = 2130969499;

    /**
     * The only constructor is private and empty, so the class is never instantiated and only its
     * static fields are used.
     */
    private AttrResources() {
    }
}
