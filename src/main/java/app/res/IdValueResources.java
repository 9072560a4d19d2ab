package app.res;

/**
 * Resource identifier constants; each field name carries its value in hexadecimal.
 */
public final class IdValueResources {

    /**
     * 0x7f0a0020 is 0x7f0a0000 (2131361792) plus 32, giving 2131361824.
     */
    public final static int resource_7f0a0020 = 2131361824;

    public final static int resource_7f0a0002 = 2131361794;

    public final static int resource_7f0a002c = 2131361836;

    private IdValueResources() {
    }
}
