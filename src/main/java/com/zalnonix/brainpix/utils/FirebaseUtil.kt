/*
 * Sends Firebase Analytics events. The click, cashier and view helpers each build a Bundle under a
 * fixed event name and pass it to logEvent, which adds the app version and current user id before
 * sending. init must run first, because the analytics instance is lateinit.
 */
package com.zalnonix.brainpix.utils

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseUtil {
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    val version by lazy { "1.0.0.0_online" }

    fun init(context: Context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    //点击事件
    fun logClickEvent(hd_title: String, hd_name: String) {
        logEvent("HdEventClick", Bundle().apply {
            putString("hd_title", hd_title)
            putString("hd_name", hd_name)
            putString("hd_click_type", "按钮")
        })
    }

    //收银台事件
    fun logCashierEvent(hd_name: String, hd_aname: String) {
        val bundle = Bundle()
        bundle.putString("hd_name", hd_name)
        bundle.putString("hd_aname", hd_aname)
        logEvent("HdEventCashier", bundle)
    }

    //展示事件
    fun logViewEvent(hd_title: String, hd_name: String) {
        logEvent("HdEventView", Bundle().apply {
            putString("hd_title", hd_title)
            putString("hd_name", hd_name)
        })
    }

    /**
     * Writes into the given bundle in place, so a Bundle the caller reuses keeps these two keys
     * afterwards.
     */
    fun logEvent(name: String, params: Bundle) {
        params.putString("hd_app_version", version)
        params.putString("hd_user_id", UserManager.liveUser.value.uid)
        mFirebaseAnalytics.logEvent(name, params)
    }
}
