/*
 * Decides whether data collection is enabled for one persistence key. A stored preference is
 * checked first, then the app manifest's metadata flag, and the default is enabled. The
 * constructor picks a device-protected storage context on Android N and later, opens the per-key
 * preferences file there, and caches the resolved flag. isDataCollectionEnabled then reads that
 * cached value under the object's lock.
 */
package app.datacollection;

import events.ModelSelectListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class DataCollectionConfig {
    private static final String METADATA_DEFAULT_ENABLED = "firebase_data_collection_default_enabled";

    public final Context appContext;
    public final SharedPreferences preferences;
    public final ModelSelectListener listener;
    public boolean dataCollectionEnabled;

    public DataCollectionConfig(Context context, String persistenceKey, ModelSelectListener listener) {
        this.appContext = getStorageContext(context);
        // The file name is a fixed prefix followed by persistenceKey, so each key gets its own
        // preferences file, and MODE_PRIVATE limits it to this app.
        this.preferences = appContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
        this.listener = listener;
        // This must run after preferences is assigned, because the lookup reads it.
        this.dataCollectionEnabled = readStoredOrDefaultFlag();
    }

    public static Context getStorageContext(Context context) {
        // Device-protected storage exists from API 24 and can be read before the user unlocks the
        // device; older versions use the context unchanged.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? context : ContextCompat.createDeviceProtectedStorageContext(context);
    }

    public final boolean readManifestFlag() {
        try {
            PackageManager packageManager = this.appContext.getPackageManager();
            if (packageManager != null) {
                // Without GET_META_DATA, metaData comes back null.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.appContext.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle != null && bundle.containsKey(METADATA_DEFAULT_ENABLED)) {
                        return applicationInfo.metaData.getBoolean(METADATA_DEFAULT_ENABLED);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // falls back to the default below
        }
        // Reached when there is no package manager, no application info, no matching metadata key,
        // or the package lookup fails.
        return true;
    }

    public synchronized boolean isDataCollectionEnabled() {
        return this.dataCollectionEnabled;
    }

    public final boolean readStoredOrDefaultFlag() {
        if (this.preferences.contains(METADATA_DEFAULT_ENABLED)) {
            // The default of true is never used here, because contains was checked first.
            return this.preferences.getBoolean(METADATA_DEFAULT_ENABLED, true);
        }
        return readManifestFlag();
    }
}
