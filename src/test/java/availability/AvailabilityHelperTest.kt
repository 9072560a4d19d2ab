/*
 * Checks how the availability helper reports Play services state and builds resolution intents
 * when neither the Play Store nor Play services is present. An update error produces a store view
 * intent whose referrer carries the library version, a caller tag, the package name and its
 * version code. A disabled service produces the app details settings screen. Errors with no
 * resolution produce neither an intent nor a pending intent.
 */
package availability

import android.app.Activity
import android.content.Intent
import api.manager.ActivityHost
import ixtetec.StartActivityTask
import android.provider.Settings
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtilLight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AvailabilityHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val helper = AvailabilityHelper.getInstance()

    @Test
    fun errorStringsAndResolutionIntents() {
        // This phone has neither the Play Store nor Play services.
        assertEquals(ConnectionResult.SERVICE_INVALID, helper.isGooglePlayServicesAvailable(app))
        assertTrue(helper.isUserRecoverableError(ConnectionResult.SERVICE_MISSING))
        assertFalse(helper.isUserRecoverableError(ConnectionResult.DEVELOPER_ERROR))
        assertEquals("SERVICE_MISSING", helper.getErrorString(ConnectionResult.SERVICE_MISSING))

        // The third argument, dialog, becomes the tag between the version and the package name in
        // the referrer.
        val install = helper.createResolutionIntent(app, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, "dialog")!!
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("com.google.android.gms", install.data!!.getQueryParameter("id"))
        val versionCode = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        assertEquals("gcore_${GooglePlayServicesUtilLight.GOOGLE_PLAY_SERVICES_VERSION_CODE}-dialog-${app.packageName}-$versionCode",
            install.data!!.getQueryParameter("referrer"))

        // A disabled service opens the system settings page for the services package instead of
        // the store.
        val settings = helper.createResolutionIntent(app, ConnectionResult.SERVICE_DISABLED, null)!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:com.google.android.gms", settings.dataString)

        // INTERNAL_ERROR has no resolution, so both the intent and the pending intent are null.
        // The recoverable SERVICE_MISSING does get a pending intent.
        assertNull(helper.createResolutionIntent(app, ConnectionResult.INTERNAL_ERROR, null))
        assertNotNull(helper.getErrorResolutionPendingIntent(app, ConnectionResult.SERVICE_MISSING, 5))
        assertNull(helper.getErrorResolutionPendingIntent(app, ConnectionResult.INTERNAL_ERROR, 5))

        // Started from an activity, a resolution answers under the caller's request code.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The task starts the intent for result through the host, and the activity shadow records
        // request code 7.
        StartActivityTask(install, ActivityHost(activity), 7).execute()
        assertEquals(7, shadowOf(activity).nextStartedActivityForResult.requestCode)
    }
}
