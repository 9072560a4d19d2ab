/*
 * Loads stored values from SpUtil once, when the object is first accessed, and exposes them
 * through fields and getters.
 */
package com.zalnonix.brainpix.utils

import com.nordera.common.utils.SpUtil

object SpCache {
    @JvmField
    var diffTime: Long
    @JvmField
    var startTime: Long
    @JvmField
    var firstDay: String?
    @JvmField
    var androidId: String?

    init {
        diffTime = SpUtil.getLong("diffTime")
        // startTime is in seconds and stays fixed after init. For example, diffTime 5000 with a
        // current time of 1,000,000 ms gives (5000 + 1,000,000) / 1000 = 1005.
        startTime = (diffTime + System.currentTimeMillis()) / 1000
        firstDay = SpUtil.getString("firstDay")
        androidId = SpUtil.getString("androidId")
        // A missing android id becomes an empty string, while firstDay can stay null.
        if (androidId == null) {
            androidId = ""
        }
    }

    fun getFirstDay(): String? {
        return firstDay
    }

    fun getAndroidId(): String? {
        return androidId
    }

    fun getStartTime(): Long {
        return startTime
    }
}
