/*
 * Gives each thread its own value, starting as a boxed Long zero until that thread sets it.
 */
package dynamite.loader;

public final class LongThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return 0L;
    }
}
