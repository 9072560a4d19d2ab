/*
 * Runs Google Play Billing for the weekly, yearly and forever products and publishes prices, load
 * status and messages through LiveData. startConnect connects the billing client. A successful
 * setup loads product details into productDetails and the price LiveData, while a failed setup or
 * a disconnect schedules a delayed reconnect. startPay launches the purchase flow, and results
 * come back through purchasesUpdatedListener to handlerPurchases. That path reports each purchase
 * to the server, acknowledges subscriptions or consumes in-app items, and refreshes user info. The
 * restore path, handlerNoConsumeProduct, reprocesses owned purchases, and every purchase path
 * needs productDetails loaded first because products are looked up by SkuType in that cache.
 */
package com.zalnonix.brainpix.viewmodel

import android.app.Activity
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.google.firebase.analytics.FirebaseAnalytics
import com.nordera.common.utils.SpUtil
import com.zalnonix.brainpix.App
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.bean.FixProductDetails
import com.zalnonix.brainpix.bean.GooglePrice
import com.zalnonix.brainpix.bean.LoadProductStatus
import com.zalnonix.brainpix.bean.SkuProductId
import com.zalnonix.brainpix.bean.SkuType
import com.zalnonix.brainpix.helper.GooglePriceHelper
import com.zalnonix.brainpix.helper.GoogleProductHelper
import com.zalnonix.brainpix.network.repository.HttpRepository
import com.zalnonix.brainpix.utils.ExceptionUtil
import com.zalnonix.brainpix.utils.FirebaseUtil

import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class GooglePayViewModel : BaseViewModel() {

    /**
     * Incremented before each retry in restartConnection; once it passes 50, retries stop
     * reconnecting.
     */
    internal var restartCount = 0

    /**
     * Each job handle is kept so that starting the same kind of work again cancels the previous
     * run, leaving at most one reconnect, one detail load and one restore in flight.
     */
    private var restartConnectionJob: Job? = null
    private var noConsumeProductJob: Job? = null
    private var productDetailsJob: Job? = null

    /**
     * Sent with both analytics events as hd_name and hd_aname; they stay empty until setHdNames is
     * called.
     */
    private var hdName = ""
    private var hdAName = ""
    /**
     * Cache of loaded products, replaced wholesale by handlerProductDetails; when empty, price
     * lookups return null and restore refuses to start.
     */
    private val productDetails = mutableListOf<FixProductDetails>()


    val weeklyPrice = MutableLiveData<GooglePrice>()
    val yearlyPrice = MutableLiveData<GooglePrice>()
    val foreverPrice = MutableLiveData<GooglePrice>()
    val productsLoading = MutableLiveData<Boolean>()

    /**
     * Posted true at the end of every restore run, whether it found purchases, found none or
     * failed.
     */
    val noConsumeFinished = MutableLiveData<Boolean>()

    val loadProductStatus = MutableLiveData<LoadProductStatus>()

    val messageResId = MutableLiveData<Int>()

    /**
     * Set by startConnect so that getProductDetails shows productsLoading on the load it triggers.
     */
    private var isFirstLoad = true

    /**
     * Creating the helper also forces the lazy billingClient to be built.
     */
    internal val productHelper by lazy { GoogleProductHelper(billingClient) }

    private val purchasesUpdatedListener by lazy {
        // OK with a non-null list goes to handlerPurchases, and ITEM_ALREADY_OWNED switches to the
        // restore flow; any other response code produces no action here.
        PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    purchases?.let {
                        handlerPurchases(it)
                    }
                }
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    handlerNoConsumeProduct()
                }
            }
        }
    }


    private val billingClientStateListener by lazy {
        object : BillingClientStateListener {
            /**
             * A successful setup loads product details, and any other result goes through the same
             * delayed retry as a disconnect.
             */
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    getProductDetails()
                } else {
                    restartConnection()
                }
            }

            override fun onBillingServiceDisconnected() {
                restartConnection()
            }
        }
    }

    private val billingClient by lazy {
        // Built on the application context so it is not tied to an Activity;
        // enablePendingPurchases lets purchases arrive in a pending state, which later paths
        // filter by PURCHASED.
        BillingClient.newBuilder(App.getAppContext())
            .setListener(purchasesUpdatedListener).enablePendingPurchases().build()
    }

    fun setHdNames(hdName : String, hdAname : String) {
        this.hdName = hdName
        this.hdAName = hdAname
    }

    /**
     * 商品类型名
     */
    fun getProductTypeName(title: String): String {
        // Order matters: a title containing both "lifetime" and "yearly" gets the lifetime label,
        // and any title matching neither falls back to the weekly label.
        return when {
            title.contains("lifetime", true) -> "终身"
            title.contains("yearly", true) -> "每年"
            else -> "每周"
        }
    }

    internal fun findProductDetails(skuType: SkuType): FixProductDetails? {
        // findLast means that if two entries share a product id, the later one wins; returns null
        // before products are loaded.
        return productDetails.findLast { product ->
            product.productId == skuType.googleProductId
        }
    }

    internal fun handlerProductDetails(result: List<FixProductDetails>) {
        // The old list is cleared first so that products missing from a new result no longer
        // resolve.
        productDetails.clear()
        productDetails.addAll(result)



        val yearlyDetails = findProductDetails(SkuType.SkuYear)
        val weeklyDetails = findProductDetails(SkuType.SkuWeek)
        val foreverDetails = findProductDetails(SkuType.SkuForever)

        // Any of the three details may be null if that product was not returned; the helper
        // receives them as they are.
        val priceHelper = GooglePriceHelper(yearlyDetails, weeklyDetails, foreverDetails)
        // setValue here means this must run on the main thread.
        weeklyPrice.value = priceHelper.weeklyPrice
        yearlyPrice.value = priceHelper.yearlyPrice
        foreverPrice.value = priceHelper.foreverPrice

        Log.w("GooglePay", "handlerProductDetails: " + productDetails.size)

    }

    fun postToastRes(resId: Int) = postToast(App.getAppContext().getString(resId))

    private fun startConnection() {
        billingClient.startConnection(billingClientStateListener)
        Log.d("GooglePay", "mBillingClient startConnection() called")
    }

    internal fun restartConnection() {
        // Cancelling the pending retry collapses bursts of disconnects into one reconnect 100 ms
        // after the last one. Because the count rises before the check, attempts 1 to 50 reconnect
        // and attempt 51 onward only increments.
        restartConnectionJob?.cancel("")
        restartConnectionJob = launchInViewModelScope {
            delay(100)
            restartCount++
            if (restartCount > 50) {
                return@launchInViewModelScope
            }
            startConnection()
        }
    }

    internal fun logAddPaymentInfo(details: FixProductDetails) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, details.currencyCode)
        // Micros divided by one million gives the display amount as a float, e.g. 4,990,000
        // becomes 4.99.
        bundle.putFloat(FirebaseAnalytics.Param.VALUE, details.priceAmountMicros / 1e6f)
        val itemParam = arrayOf(
            hashMapOf(
                "item_id" to details.productId,
                "item_name" to details.title
            )
        )
        bundle.putSerializable(FirebaseAnalytics.Param.ITEMS, itemParam as Serializable)

        bundle.putString("hd_item_id", details.productId)
        bundle.putString("hd_item_name", getProductTypeName(details.title))
        bundle.putString("hd_name", hdName)
        bundle.putString("hd_aname", hdAName)
        FirebaseUtil.logEvent("add_payment_info", bundle)
    }

    private fun logPurchaseEvent(details: FixProductDetails,purchaseId: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, details.currencyCode)
        // The purchase event differs from add_payment_info only by this transaction id, taken from
        // the purchase's orderId.
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, purchaseId)
        bundle.putFloat(FirebaseAnalytics.Param.VALUE, details.priceAmountMicros / 1e6f)
        val itemParam = arrayOf(
            hashMapOf(
                "item_id" to details.productId,
                "item_name" to details.title
            )
        )
        bundle.putSerializable(FirebaseAnalytics.Param.ITEMS, itemParam as Serializable)

        bundle.putString("hd_item_id", details.productId)
        bundle.putString("hd_item_name", getProductTypeName(details.title))
        bundle.putString("hd_name", hdName)
        bundle.putString("hd_aname", hdAName)
        FirebaseUtil.logEvent("purchase", bundle)
    }

    fun startConnect() {
        // Sets Loading synchronously, so the caller must be on the main thread; the actual load
        // happens later in onBillingSetupFinished.
        isFirstLoad = true
        loadProductStatus.value = LoadProductStatus.Loading
        startConnection()
        Log.d("GooglePay", "startConnect: ")
    }

    fun startPay(activity: Activity, skuType: SkuType) {
        launchInViewModelScope {
            call(true) {
                // For the forever product, owned in-app purchases are checked first. If one
                // already contains the forever id, the restore flow runs instead of a second
                // purchase, and a failed query is treated as owning nothing.
                if (skuType == SkuType.SkuForever) {
                    val foreverProductId = SkuType.SkuForever.googleProductId
                    val findNotConsumePurchaseResult =
                        productHelper.queryPurchases(true)
                    val noConsumePurchases =
                        if (findNotConsumePurchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            findNotConsumePurchaseResult.purchasesList.findLast {
                                it.products.contains(foreverProductId)
                            }
                        } else null

                    if (noConsumePurchases != null) {
                        handlerNoConsumeProduct()
                        return@call
                    }
                }

                // Unloaded or missing details abort with the product error message before anything
                // is logged or launched.
                val fixProductDetails = findProductDetails(skuType)
                    ?: throw ExceptionUtil(
                        App.getAppContext().getString(R.string.cashier_product_error)
                    )
                logAddPaymentInfo(fixProductDetails)
                // The outcome of the purchase flow arrives asynchronously in
                // purchasesUpdatedListener, not here.
                productHelper.launchPurchase(activity, fixProductDetails)
            }
        }
    }

    internal fun getProductDetails() {
        // A new load replaces any in-flight one, so a reconnect during loading does not apply two
        // results.
        productDetailsJob?.cancel("")
        productDetailsJob = launchInViewModelScope {
            call(true, ToastType.NONE) {
                if (isFirstLoad) {
                    productsLoading.postValue(true)
                }

                val result = productHelper.queryAllProductDetails()
                // An empty list counts as a failure. Exceptions thrown inside the block are mapped
                // to Fail by handleError below.
                if (result.isNotEmpty()) {
                    result.let {
                        handlerProductDetails(it)
                        loadProductStatus.postValue(LoadProductStatus.Success)
                    }
                    productsLoading.postValue(false)
                } else {
                    loadProductStatus.postValue(LoadProductStatus.Fail)
                    // An empty result also shows a load-failure toast, while an exception only
                    // sets Fail.
                    postToastRes(R.string.cashier_load_fail)
                }
            }.handleError {
                loadProductStatus.postValue(LoadProductStatus.Fail)
            }

        }
    }

    /**
     *  处理 上报 交易订单
     */
    internal suspend fun handlePurchase(purchase: Purchase) {
        // An unrecognised product maps to SkuForever in getSkuTypeByPurchase, so a missing details
        // entry is the only reason this throws.
        val skuType = getSkuTypeByPurchase(purchase)
        val fixProductDetails = findProductDetails(skuType)
        if (fixProductDetails == null) {
            throw ExceptionUtil(App.getAppContext().getString(R.string.payment_fail))
        }

        // isInApp decides whether the purchase is consumed (one-time item) or acknowledged
        // (subscription).
        if (skuType.isInApp) {
            handlerInAppPurchase(purchase, skuType, fixProductDetails)
        } else {
            handlerSubPurchase(purchase, skuType, fixProductDetails)
        }

    }

    private suspend fun handlerSubPurchase(
        purchase: Purchase,
        skuType: SkuType,
        fixProductDetails: FixProductDetails
    ) {

        // Only purchased, not-yet-acknowledged subscriptions are processed; pending or already
        // acknowledged ones fail here.
        if (purchase.purchaseState != PURCHASE_STATE || purchase.isAcknowledged) {
            throw ExceptionUtil(App.getAppContext().getString(R.string.payment_fail))
        }

        val price = fixProductDetails.priceAmountMicros / 1e6
        val skuTypeInfo = skuType.packageId
        // The server order is created and reported before acknowledging. If either request throws,
        // acknowledgement is skipped and the purchase stays unacknowledged, so
        // handlerNoConsumeProductSub picks it up on a later restore.
        val orderResultData =
            HttpRepository.requestPayOrder(formatPrice(price), skuTypeInfo)
        HttpRepository.reportSubPurchase(orderResultData, purchase)

        // 调用谷歌结算确认接口,通知google购买成功
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        billingClient.acknowledgePurchase(acknowledgePurchaseParams)
    }

    /**
     * 金额保留两位小数, 四舍五入
     */
    private fun formatPrice(price: Double): Double {
        // BigDecimal(Double) takes the exact binary value before rounding HALF_UP to two places;
        // for example, 4.99 becomes 4.9900000000000002131… and rounds to 4.99.
        val bigPrice = BigDecimal(price)
        val afp = bigPrice.setScale(2, RoundingMode.HALF_UP).toDouble()
        Log.d("GooglePay", "formatPrice price = $price, afp = $afp")
        return afp
    }

    private suspend fun handlerInAppPurchase(
        purchase: Purchase,
        skuType: SkuType,
        fixProductDetails: FixProductDetails
    ) {
        // Unlike subscriptions, there is no state check here; callers only pass purchases already
        // checked as PURCHASED.
        val price = fixProductDetails.priceAmountMicros / 1e6
        val skuTypeInfo = skuType.packageId
        val orderResultData =
            HttpRepository.requestPayOrder(formatPrice(price), skuTypeInfo)
        Log.d("GooglePay", "handlerInAppPurchase paypack: $orderResultData")
        HttpRepository.reportInAppPurchase(orderResultData, purchase)

        // 调用谷歌结算消耗接口,通知google消费成功
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Consuming only after the server report succeeds means a failed report leaves the item
        // owned, and it reappears in handlerNoConsumeProductInApp.
        billingClient.consumePurchase(consumeParams)
    }

    internal suspend fun handlerNoConsumeProductInApp(): Boolean {
        val result = productHelper.queryPurchases(true)
        // Returns true whenever owned in-app purchases exist, even if handling each of them later
        // fails.
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK && result.purchasesList.isNotEmpty()) {
            result.purchasesList.let {
                handlerPurchasesOrNoConsume(it, true)
            }
            return true
        }

        return false
    }

    internal suspend fun handlerNoConsumeProductSub(): Boolean {
        // A failed query and a query with no purchased, unacknowledged subscriptions both return
        // false.
        val result = productHelper.queryPurchases(false)
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

            val suc = mutableListOf<Purchase>()
            result.purchasesList.forEach {
                Log.d("GooglePay", "handlerNoConsumeProductSub() called ${it.products}")
                if (it.purchaseState == PURCHASE_STATE && !it.isAcknowledged) {
                    suc.add(it)
                }
            }

            val list = suc.ifEmpty { null } ?: return false
            list.let {
                // Passes true, so outcome messages use the restore wording regardless of how the
                // restore was started.
                handlerPurchasesOrNoConsume(it, true)
            }
            return true
        }

        return false
    }

    /**
     * 查询未消费商品 并处理
     */
    fun handlerNoConsumeProduct(isAutoRestoreFromMain: Boolean = false) {
        // Restore needs the product cache, because every purchase is matched to its details there;
        // without it only a load-failure toast is shown.
        if (productDetails.isEmpty()) {
            postToastRes(R.string.cashier_load_fail)
            return
        }

        noConsumeProductJob?.cancel("")
        noConsumeProductJob = launchInViewModelScope {
            // Writes with setValue, so this coroutine must run on the main thread.
            productsLoading.value = true

            call(true, ToastType.NONE) {
                // Subscriptions are processed before in-app items. The "nothing to restore" toast
                // appears only for a restore started from main when neither query found anything.
                val hasSubPurchase = handlerNoConsumeProductSub()
                val hasInAppPurchase = handlerNoConsumeProductInApp()
                if (isAutoRestoreFromMain && !hasSubPurchase && !hasInAppPurchase) {
                    postToastRes(R.string.cashier_restore_no_product)
                }
            }.handleError {
                Log.d("GooglePay", "handlerNoConsumeProduct: isAutoRestoreFromMain = $isAutoRestoreFromMain")
            }
            // Reached after both success and a handled error, so loading is cleared and completion
            // is always signalled.
            productsLoading.value = false
            noConsumeFinished.postValue(true)
        }
    }

    internal fun handlerPurchases(purchases: List<Purchase>) {
        launchInViewModelScope {
            productsLoading.value = true

            // Analytics run in a separate call from purchase processing, so processing still
            // happens after logging.
            call(true, ToastType.NONE) {
                sendPurchaseEvents(purchases)
            }

            handlerPurchasesOrNoConsume(purchases)
            productsLoading.value = false
        }
    }

    private fun sendPurchaseEvents(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            val skuType = getSkuTypeByPurchase(purchase)
            // Purchases without loaded details are silently skipped for analytics.
            findProductDetails(skuType)?.let { details ->
                logPurchaseEvent(details, purchase.orderId)
            }
        }
    }

    private suspend fun handlerPurchasesOrNoConsume(
        purchases: List<Purchase>,
        isAutoRestoreFromMain: Boolean = false
    ) {
        var isHadPurchase = false
        // Each purchase runs in its own call block. isHadPurchase is set only after
        // handlePurchase returns without throwing.
        purchases.forEach { purchase ->
            call(true, ToastType.NONE) {
                if (purchase.purchaseState == PURCHASE_STATE) {
                    handlePurchase(purchase)
                    isHadPurchase = true
                } else {
                    postToastRes(R.string.payment_fail)
                }
            }.handleError {
                Log.d("GooglePay", "handlerPurchasesOrNoConsume: invokeOnCompletion")
            }
        }

        // With nothing handled, the restore path shows a "no item" tip and the normal path shows a
        // payment failure; this also happens for an empty list.
        if (!isHadPurchase) {
            if (isAutoRestoreFromMain) {
                postToastRes(R.string.cashier_tips_no_item)
            } else {
                postToastRes(R.string.payment_fail)
            }
        } else {
            // User info is refreshed only after at least one purchase was handled successfully,
            // and the success message follows regardless of that refresh.
            call(true, ToastType.NONE) {
                updateUserInfo()
                Log.d("GooglePay", "handlerPurchasesOrNoConsume: purchase handled")
            }
            if (isAutoRestoreFromMain) {
                messageResId.postValue(R.string.cashier_restore_success)
            } else {
                messageResId.postValue(R.string.payment_success)
            }
        }
    }

    private fun getSkuTypeByPurchase(purchase: Purchase): SkuType {
        // Parses the purchase's original JSON into SkuProductId; unparsable JSON yields an empty
        // id.
        val json = purchase.originalJson
        val skuProductId = SpUtil.json2Object(
            json,
            SkuProductId::class.java
        ) ?: SkuProductId("")

        Log.d("GooglePay", "getSkuTypeByPurchase: $skuProductId")
        // Matches the id against each SkuType's Google product id; an unmatched or empty id falls
        // back to SkuForever.
        SkuType.values().forEach { skuType ->
            if (skuType.googleProductId == skuProductId.productId) {
                return skuType
            }
        }
        return SkuType.SkuForever
    }

    companion object {
        /**
         * Shared by every state check in this class: only fully purchased orders are reported,
         * acknowledged or consumed.
         */
        private const val PURCHASE_STATE = Purchase.PurchaseState.PURCHASED
    }
}
