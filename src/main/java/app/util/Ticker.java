/*
 * Three time readings, each a long, taken from whichever implementation is passed in.
 */
package app.util;

/**
 * A source of the current time, so callers can be handed another clock.
 */
public interface Ticker {
    long nanoTime();

    long elapsedRealtime();

    long currentTimeMillis();
}
