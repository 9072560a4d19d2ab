/*
 * Supplies Ticker readings from the platform clocks. The class holds no state, so the single
 * INSTANCE, also returned by getInstance, can serve every caller.
 */
package app.util;

import android.os.SystemClock;

public class SystemTicker
implements Ticker {
    public static final SystemTicker INSTANCE = new SystemTicker();

    @Override
    public final long nanoTime() {
        return System.nanoTime();
    }

    @Override
    public final long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static Ticker getInstance() {
        return INSTANCE;
    }
}
