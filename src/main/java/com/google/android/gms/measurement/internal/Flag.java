/*
 * Holds one named flag with a default value and an optional supplier, and resolves its current
 * value. An explicit override wins. Off the main thread the value comes from the supplier; on the
 * main thread it comes from the last refreshed value. A refresh on a worker thread rewrites
 * refreshedValue for every registered flag under the shared STATIC_LOCK.
 */
package com.google.android.gms.measurement.internal;

import java.util.List;

import app.util.MainThread;

public final class Flag {
    public final Object defaultValue;
    public final String name;
    public static final Object STATIC_LOCK;
    public final Object cacheLock;
    public final Object secondDefault;
    public volatile Object cachedValue;
    public volatile Object refreshedValue;
    public final FlagSupplier supplier;

    static {
        STATIC_LOCK = new Object();
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Falls back to defaultValue when FlagAccess.INSTANCE is null, when the supplier is absent, or
     * when the supplier throws SecurityException or IllegalStateException.
     */
    public final Object resolve(final Object override) {
        synchronized (this.cacheLock) {}
        if (override != null) {
            return override;
        }
        if (FlagAccess.INSTANCE == null) {
            return this.defaultValue;
        }
        synchronized (Flag.STATIC_LOCK) {
            // On the main thread no supplier is called. The stored refreshedValue is used, or
            // defaultValue if no refresh has stored one.
            if (MainThread.isMainThread()) {
                return (this.refreshedValue == null) ? this.defaultValue : this.refreshedValue;
            }
        }
        try {
            final List<Flag> allFlags = (List<Flag>) FlagRegistry.getAllFlags();
            for (final Flag flag : allFlags) {
                if (MainThread.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                // A supplier that throws IllegalStateException leaves a null refreshedValue, so
                // main-thread reads of that flag fall back to its default.
                Object value = null;
                try {
                    if (flag.supplier != null) {
                        value = flag.supplier.get();
                    }
                }
                catch (IllegalStateException ex) {}
                synchronized (Flag.STATIC_LOCK) {
                    flag.refreshedValue = value;
                }
            }
        }
        catch (SecurityException ex2) {}
        // After the refresh, this flag's own supplier is called again directly rather than reading
        // the value just stored.
        if (this.supplier == null) {
            return this.defaultValue;
        }
        try {
            return this.supplier.get();
        }
        catch (SecurityException ex3) {
            return this.defaultValue;
        }
        catch (IllegalStateException ex4) {
            return this.defaultValue;
        }
    }

    public Flag(final String name, final Object defaultValue, final Object secondDefault, final FlagSupplier supplier, final FlagDefinitionMarker flagDefinitionMarker) {
        this.cacheLock = new Object();
        this.cachedValue = null;
        this.refreshedValue = null;
        this.name = name;
        this.defaultValue = defaultValue;
        this.secondDefault = secondDefault;
        this.supplier = supplier;
    }
}
