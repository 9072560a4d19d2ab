/*
 * Wraps the Google Play services availability checks and builds intents that let the user fix a
 * failed check. isGooglePlayServicesAvailable checks against the library's own version code
 * through resolveErrorCode, which reports a possibly-updating install as SERVICE_UPDATING. For
 * errors, getErrorResolutionPendingIntent goes through getErrorPendingIntent to
 * createResolutionIntent, which picks an intent by error code; that intent is then wrapped in a
 * PendingIntent. One shared instance is reachable through instance and getInstance, and it keeps
 * no state between calls.
 */
package availability;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.util.DeviceProperties;
import com.google.android.gms.common.wrappers.Wrappers;

import ixtetec.ResolutionIntents;

public class AvailabilityHelper {
    /**
     * Used both as the minimum version in availability checks and as the version segment of the
     * tracking string.
     */
    public static final int gmsVersion = GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    public static final AvailabilityHelper instance = new AvailabilityHelper();

    public boolean isUserRecoverableError(int connectionStatusCode) {
        return GooglePlayServicesUtilLight.isUserRecoverableError(connectionStatusCode);
    }

    public String getErrorString(int connectionStatusCode) {
        return GooglePlayServicesUtilLight.getErrorString(connectionStatusCode);
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return resolveErrorCode(context, gmsVersion);
    }

    public PendingIntent getErrorPendingIntent(Context context, int errorCode, int requestCode, String trackingSource) {
        Intent intent = createResolutionIntent(context, errorCode, trackingSource);
        if (intent == null) {
            return null;
        }
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the same
        // request code, and FLAG_IMMUTABLE stops receivers from changing the intent.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public Intent createResolutionIntent(Context context, int errorCode, String trackingSource) {
        // Missing or outdated services get an install intent, disabled services get a package
        // intent, and every other code yields null.
        if (errorCode == ConnectionResult.SERVICE_MISSING || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            // Wearables without a store get the fallback intent instead of an install intent.
            if (context != null && DeviceProperties.isWearableWithoutPlayStore(context)) {
                return ResolutionIntents.createFallbackIntent();
            }
            // The tracking string is gcore_, the version, then source, package and app version
            // code, separated by dashes; empty parts keep their dashes, so with no source and no
            // context the string is gcore_ plus the version and three dashes.
            StringBuilder sb = new StringBuilder();
            sb.append("gcore_");
            sb.append(gmsVersion);
            sb.append("-");
            if (!TextUtils.isEmpty(trackingSource)) {
                sb.append(trackingSource);
            }
            sb.append("-");
            if (context != null) {
                sb.append(context.getPackageName());
            }
            sb.append("-");
            if (context != null) {
                try {
                    // If the package lookup fails, the version code is left out and the string
                    // ends with a dash.
                    sb.append(Wrappers.packageManager(context).getPackageInfo(context.getPackageName(), 0).versionCode);
                } catch (PackageManager.NameNotFoundException unused) {
                }
            }
            return ResolutionIntents.createInstallIntent("com.google.android.gms", sb.toString());
        } else if (errorCode != ConnectionResult.SERVICE_DISABLED) {
            return null;
        } else {
            return ResolutionIntents.createPackageIntent("com.google.android.gms");
        }
    }

    public int getVersion(Context context) {
        return GooglePlayServicesUtilLight.getApkVersion(context);
    }

    public boolean isPackageInstalled(Context context, String packageName) {
        // The result comes from the library's check of whether an app that is not installed may be
        // part-way through an update.
        return GoogleApiAvailabilityLight.getInstance().isUninstalledAppPossiblyUpdating(context, packageName);
    }

    public PendingIntent getErrorResolutionPendingIntent(Context context, int errorCode, int requestCode) {
        // The null source leaves the source segment of the tracking string empty.
        return getErrorPendingIntent(context, errorCode, requestCode, null);
    }

    /**
     * minApkVersion lets a caller require a version other than gmsVersion.
     */
    public int resolveErrorCode(Context context, int minApkVersion) {
        int status = GooglePlayServicesUtilLight.isGooglePlayServicesAvailable(context, minApkVersion);
        // an update in progress is reported as its own status code
        if (GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(context, status)) {
            return ConnectionResult.SERVICE_UPDATING;
        }
        return status;
    }

    public static AvailabilityHelper getInstance() {
        return instance;
    }
}
