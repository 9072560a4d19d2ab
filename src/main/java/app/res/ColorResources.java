/*
 * Seven int constants share the upper half 0x7f08. For example, 0x7f08009b is 0x7f080000
 * (2131230720) plus 155, giving 2131230875. The private constructor keeps the class from being
 * instantiated.
 */
package app.res;

/**
 * Resource identifier constants; each field name carries its value in hexadecimal.
 */
public final class ColorResources {

    public final static int resource_7f08009b = 2131230875;

    public final static int resource_7f0800a3 = 2131230883;

    public final static int resource_7f08009a = 2131230874;

    public final static int resource_7f080090 = 2131230864;

    public final static int resource_7f080078 = 2131230840;

    public final static int resource_7f080092 = 2131230866;

    public final static int resource_7f08009d = 2131230877;

    private ColorResources() {
    }
}
