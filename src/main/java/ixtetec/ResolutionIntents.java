/*
 * Static builders of Intents for installing, updating or inspecting a package; the caller decides
 * when to start them.
 */
package ixtetec;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Intents that let the user install, update or inspect a package.
 */
public final class ResolutionIntents {
    /**
     * For a device without the Play Store: asks the wearable companion to update.
     */
    public static Intent createFallbackIntent() {
        // setPackage means only the companion app can receive this action.
        return new Intent("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION").setPackage("com.google.android.wearable.app");
    }

    /**
     * The Play Store page of the package, with the referrer that tells who sent the user there.
     */
    public static Intent createInstallIntent(String packageName, String referrer) {
        Uri uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName)
                .appendQueryParameter("referrer", referrer).build();
        // setPackage limits the view to the Play Store app; where that app is absent, no activity
        // matches.
        return new Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending");
    }

    /**
     * The system settings page of the package.
     */
    public static Intent createPackageIntent(String packageName) {
        // Uri.fromParts gives a package: URI, the form the application details screen reads.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
    }
}
