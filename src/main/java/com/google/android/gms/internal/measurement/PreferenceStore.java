package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import java.util.Iterator;
import java.util.Map;

public final class PreferenceStore implements Lookup {
    /**
     * ArrayMap is not thread-safe. Access goes under the PreferenceStore.class monitor, which the
     * static synchronized method also holds.
     */
    public static final Map<String, PreferenceStore> INSTANCES = new ArrayMap<>();

    public SharedPreferences preferences;

    public static synchronized void clearInstances() {
        Iterator<PreferenceStore> it = INSTANCES.values().iterator();
        if (it.hasNext()) {
            SharedPreferences preferencesInstance = it.next().preferences;
            throw null;
        }
        INSTANCES.clear();
    }

    public static PreferenceStore getInstance(Context context, String name, Runnable callback) {
        PreferenceStore instance;
        if (!Platform.isMainThread()) {
            synchronized (PreferenceStore.class) {
                Map<String, PreferenceStore> map = INSTANCES;
                PreferenceStore instance2 = map.get(null);
                if (instance2 != null) {
                    instance = instance2;
                } else {
                    // The previous policy is saved here and restored in finally, so the relaxed
                    // disk-read policy never outlives this block, even when it throws.
                    StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
                    try {
                        throw null;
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
        throw null;
    }
}
