/*
 * Builds the request body for a Google Play purchase from a product description plus the
 * purchase's order id, JSON and signature. The device, timestamp and account defaults are read
 * anew each time an instance is constructed.
 */
package com.zalnonix.brainpix.bean.entity

import android.os.Build
import com.android.billingclient.api.Purchase
import com.nordera.common.utils.AppUtil
import com.zalnonix.brainpix.utils.SpCache
import com.zalnonix.brainpix.utils.UserManager

data class PostGoogleInnerParams(
    val productinfo: String,
    val tradeno: String,
    val applereceipt: String,
    val signature: String,
    val environment: Int = 1,
    val deviceid: String = AppUtil.formatMD5(SpCache.androidId),
    val devicetype: String = "android",
    val deviceos: String = "andriod${Build.VERSION.RELEASE}",
    val timestamp: Long = SpCache.startTime,
    val account: String = UserManager.liveUser.value.username
) {
    companion object {
        /**
         * Removes every dot and hyphen from the order id, so "GPA.12-34" becomes "GPA1234" in
         * tradeno.
         */
        fun create(productinfo: String, purchase: Purchase) =
            PostGoogleInnerParams(productinfo = productinfo, tradeno = purchase.orderId.replace(".", "").replace("-", ""), applereceipt = purchase.originalJson, signature = purchase.signature)
    }
}
