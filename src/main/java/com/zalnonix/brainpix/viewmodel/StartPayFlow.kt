/*
 * Starts a purchase for a SKU: it finds the product details, reloads the user when not logged in,
 * stops for VIP users, logs payment info, then launches billing.
 */
package com.zalnonix.brainpix.viewmodel

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.bean.SkuType
import com.zalnonix.brainpix.network.repository.HttpRepository
import com.zalnonix.brainpix.utils.UserManager

suspend fun GooglePayViewModel.startPayFlow(skuType: SkuType, activity: Activity){
    // 先查询是否有商品
    val productDetail = findProductDetails(skuType)
    // Without product details the flow stops and shows a wait message.
    if (productDetail == null) {
        postToastRes(R.string.loading_wait)
        return
    }

    // Reloading liveUser here comes before the VIP check below.
    if (!UserManager.isLogin2()) {
        UserManager.liveUser.value = HttpRepository.getUserInfo()
    }

    if (UserManager.isVip2()) {
        postToastRes(R.string.you_are_forever_vip)
        return
    }

    logAddPaymentInfo(productDetail)

    val billingResult = productHelper.launchPurchase(activity, productDetail)
    // A toast appears only when the launch itself fails.
    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
        postToastRes(R.string.payment_fail)
    }
}
