/*
 * Wraps Android runtime permission checks and PermissionX requests for a FragmentActivity, and
 * reports the result through PermissionListener. request picks the permission list, sends denials
 * that need the settings screen to a hook that keeps a counter through SpUtil, and then calls
 * exactly one listener method. SpUtil must be initialised before that hook runs.
 */
package com.nordera.common.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.permissionx.guolindev.PermissionX

object PermissionUtil {
    const val CAMERA = Manifest.permission.CAMERA
    const val READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
    const val WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val READ_MEDIA_IMAGES = Manifest.permission.READ_MEDIA_IMAGES
    /**
     * Chosen once, when the object loads: on API 33 (TIRAMISU) and above this is
     * READ_MEDIA_IMAGES, below it WRITE_EXTERNAL_STORAGE. Callers can overwrite it because it is a
     * var.
     */
    var STORAGE = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        READ_MEDIA_IMAGES
    } else {
        WRITE_EXTERNAL_STORAGE
    }

    /**
     * Opens the system details page for this app's own package, where the user can grant the
     * permission by hand.
     */
    private fun onForwardToSettings(activity: FragmentActivity) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", activity.getPackageName(), null)
        activity.startActivity(intent)
    }

    /**
     * Only reads the current state and never prompts the user.
     */
    fun checkRequestPermission(context: Context, permission: String): Boolean {
        Log.d("qzh", "checkRequestPermission permission=$permission")
        val result = ContextCompat.checkSelfPermission(context, permission)
        return result == PackageManager.PERMISSION_GRANTED
    }

    fun request(
        activity: FragmentActivity,
        per: String,
        listener: PermissionListener
    ) {
        Log.w("qzh", "request permission=$per")
        // Either storage permission expands to both read and write, so asking for
        // READ_EXTERNAL_STORAGE alone still requests WRITE as well.
        PermissionX.init(activity)
            .permissions(if (per == WRITE_EXTERNAL_STORAGE || per == READ_EXTERNAL_STORAGE) listOf(
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE
            ) else listOf(per))
            .onForwardToSettings { scope, deniedList ->
                // The first forward only gets counted; later ones open the app's settings page.
                val value = SpUtil.getInt("settingAction", 0)
                Log.w("qzh", "onForwardToSettings:$value")
                // The counter only rises from 0 to 1 and never goes higher.
                if (value == 0) {
                    SpUtil.putInt("settingAction", value + 1)
                } else {
                    onForwardToSettings(activity)
                }
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    listener.onGranted()
                } else {
                    listener.onDenied()
                }
            }
    }

    interface PermissionListener {
        fun onGranted()

        fun onDenied()
    }
}
