/*
 * Reports whether the device currently has a connected network.
 */
package com.nordera.common.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
  /**
   * True when the active network is connected.
   */
  fun isNetworkAvailable(context: Context): Boolean {
    // A missing service or no active network leaves null, and == true turns that null into false.
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
  }
}
