/*
 * Application subclass that keeps the application context in a static field and initialises
 * FirebaseUtil, SpUtil and RewardAdHelper at process start; reading context before onCreate
 * throws, since it is lateinit.
 */
package com.zalnonix.brainpix

import android.app.Application
import android.content.Context
import android.util.Log
import com.nordera.common.utils.SpUtil
import com.zalnonix.brainpix.utils.FirebaseUtil
import com.zalnonix.brainpix.utils.RewardAdHelper

class App : Application() {

    companion object {
        lateinit var context: Context

        fun getAppContext(): Context {
            return context
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // 初始化firebase
        FirebaseUtil.init(this)
        SpUtil.init(this)
        RewardAdHelper.initAds(this)
        Log.d("qzh", "App onCreate...")
    }
}
