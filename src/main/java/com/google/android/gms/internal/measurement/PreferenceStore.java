/*
 * Caches one store per SharedPreferences file name, and each store runs its creation-time callback
 * whenever that file changes. Off the main thread, getInstance looks up or creates a store while
 * holding the class lock and briefly permits disk reads during creation. clearInstances takes the
 * same lock, detaches every listener and empties the cache. getValue reads one key from the file's
 * current entries.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import app.util.MainThread;

import java.util.Iterator;
import java.util.Map;

public final class PreferenceStore implements Lookup {
    /**
     * ArrayMap is not thread-safe; each access shown here happens while holding the
     * PreferenceStore class lock.
     */
    public static final Map<String, PreferenceStore> INSTANCES = new ArrayMap<>();

    public SharedPreferences preferences;
    /** Runs the owner's callback when a stored value changes. */
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    private PreferenceStore(SharedPreferences preferences, Runnable callback) {
        this.preferences = preferences;
        // The lambda ignores which preferences object and key changed, so the callback cannot tell
        // which value changed.
        this.listener = (changed, key) -> callback.run();
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public static synchronized void clearInstances() {
        // Each listener is unregistered before the map is cleared, so discarded stores stop firing
        // their callbacks.
        Iterator<PreferenceStore> it = INSTANCES.values().iterator();
        while (it.hasNext()) {
            PreferenceStore store = it.next();
            SharedPreferences preferencesInstance = store.preferences;
            preferencesInstance.unregisterOnSharedPreferenceChangeListener(store.listener);
        }
        INSTANCES.clear();
    }

    public static PreferenceStore getInstance(Context context, String name, Runnable callback) {
        PreferenceStore instance;
        if (!MainThread.isMainThread()) {
            synchronized (PreferenceStore.class) {
                Map<String, PreferenceStore> map = INSTANCES;
                PreferenceStore instance2 = map.get(name);
                // A cached store keeps its first callback: requesting "a" with callback A and then
                // with B returns the store that still runs A.
                if (instance2 != null) {
                    instance = instance2;
                } else {
                    // allowThreadDiskReads returns the previous policy, and finally restores it
                    // even if opening the preferences throws; in that case nothing is cached.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        instance = new PreferenceStore(context.getSharedPreferences(name, Context.MODE_PRIVATE), callback);
                        map.put(name, instance);
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskReads);
                    }
                }
            }
            return instance;
        }
        throw null;
    }

    @Override
    public final Object getValue(String key) {
        // getAll copies every entry on each call; a key that is absent yields null.
        return preferences.getAll().get(key);
    }
}
