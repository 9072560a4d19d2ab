/*
 * Starts an activity from any Context, with optional extras.
 */
package com.nordera.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

object NavigationUtil {
  /**
   * Starts clazz with bundle as its extras; a context that is not an activity starts a new task.
   */
  fun navigate(context: Context, clazz: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(context, clazz)
    // A null bundle adds no extras.
    bundle?.let { intent.putExtras(it) }
    // Starting an activity from a context that is not an Activity, such as the application,
    // requires FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
    if (context !is Activity) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
  }
}
