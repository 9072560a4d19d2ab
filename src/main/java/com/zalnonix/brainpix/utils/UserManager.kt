package com.zalnonix.brainpix.utils

import android.util.Log
import com.module.imageeffect.ImageEffectModule
import com.nordera.common.utils.AppUtil
import com.zalnonix.brainpix.App
import com.zalnonix.brainpix.bean.LiveUser
import com.zalnonix.brainpix.network.repository.HttpRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object UserManager {
    val liveUser by lazy { LiveUser() }

    /**
     * Runs in the caller's scope and stops if that scope is cancelled. liveUser changes only if
     * getUserInfo returns; then the effects module starts for this device and user.
     */
    fun virtualLogin(scope: CoroutineScope) {
        scope.launch {
            val info = HttpRepository.getUserInfo()
            liveUser.value = info
            ImageEffectModule.initialize(App.context, AppUtil.formatMD5(SpCache.getAndroidId()), "BrainPix", productId = "599")
            ImageEffectModule.setComParams(info.uid, info.usertoken, info.username)
            Log.d("qzh", "virtualLogin: $info")
        }
    }

    fun isVip2(): Boolean = liveUser.value.isVip
    fun isForeverVip2(): Boolean = liveUser.value.isForeverVip
    fun isLogin2(): Boolean = liveUser.value.isLogin
}
