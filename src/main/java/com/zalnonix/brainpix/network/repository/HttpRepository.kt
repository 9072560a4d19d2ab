/*
 * Builds one Retrofit ApiService for the app's backend and runs the app's calls through it. Each
 * body starts from baseParams or a pay parameters object, goes through toRequestBody, and the
 * response passes through apiCall, which unwraps the envelope or throws. Because api is lazy, its
 * base URL is fixed by whatever domain DomainUtil holds at first use, and a later domain choice
 * does not move it. The pay flow calls requestPayOrder first, then passes its paypack to one of
 * the two report calls as the order.
 */
package com.zalnonix.brainpix.network.repository

import com.bravotra.domain.BackendHost
import com.bravotra.domain.DefaultInterceptor
import com.nordera.common.utils.AppUtil
import com.nordera.common.utils.DomainUtil
import com.android.billingclient.api.Purchase
import com.zalnonix.brainpix.bean.UserInfo
import com.zalnonix.brainpix.bean.entity.PostGoogleInnerParams
import com.zalnonix.brainpix.bean.entity.PostGooglePaypackParams
import com.zalnonix.brainpix.bean.entity.PostGoogleSubParams
import com.zalnonix.brainpix.extension.apiCall
import com.zalnonix.brainpix.extension.toRequestBody
import com.zalnonix.brainpix.utils.SpCache
import okhttp3.OkHttpClient
import remote.ApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's backend calls. Each goes through apiCall, so a code other than 10000 or 11000 throws
 * an ExceptionUtil.
 */
object HttpRepository {

    /** The app's product id, as MainActivity gives it to DomainUtil and the pay parameters carry it. */
    private const val PRODUCT_ID = "599"

    /**
     * Built on first use, which the virtual login makes before the domain probe has started:
     * against the domain DomainUtil chose, or else its first host.
     */
    val api: ApiService by lazy {
        // Every request passes through DefaultInterceptor with the product id, and Gson decodes
        // each response into the entity type ApiService declares for it.
        Retrofit.Builder()
            .baseUrl(BackendHost.url(DomainUtil.getDomainUrl()))
            .client(OkHttpClient.Builder().addInterceptor(DefaultInterceptor(PRODUCT_ID)).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * The fields every signed request carries.
     */
    fun baseParams(): MutableMap<String, Any> = mutableMapOf(
        "deviceid" to AppUtil.formatMD5(SpCache.getAndroidId()),
        "productid" to PRODUCT_ID,
        "softname" to "BrainPix",
        "softversion" to "1.0.0.0",
        "language" to "en",
        "timestamp" to SpCache.startTime
    )

    /**
     * The server clock, in seconds since the epoch.
     */
    suspend fun getUtcTime(): Long = apiCall { api.getUtcTime() }.utctime

    /**
     * Registers this device as a virtual account, or signs it in again, and returns the user.
     */
    suspend fun getUserInfo(): UserInfo = apiCall { api.virtualActRegister(baseParams().toRequestBody()) }.userinfo

    /**
     * Opens an order for a VIP package at price and returns its paypack, which the purchase
     * report names.
     */
    suspend fun requestPayOrder(price: Double, packageId: Int): String =
        apiCall { api.getPaySubscribeParams(PostGooglePaypackParams(price, packageId).toRequestBody()) }.paypack

    /**
     * Reports the store purchase of a one-time product for the order.
     */
    suspend fun reportInAppPurchase(order: String, purchase: Purchase) {
        // apiCall checks the response envelope and the result is then dropped, so a rejected
        // report surfaces only as the thrown exception.
        apiCall { api.payGoogleInner(PostGoogleInnerParams.create(order, purchase).toRequestBody()) }
    }

    /**
     * Reports the store purchase of a subscription for the order.
     */
    suspend fun reportSubPurchase(order: String, purchase: Purchase) {
        // Same as the in-app report, but with the subscription parameters and the subscription
        // endpoint.
        apiCall { api.payGoogleSubscribe(PostGoogleSubParams.create(order, purchase).toRequestBody()) }
    }
}
