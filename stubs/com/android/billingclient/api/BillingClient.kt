package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.Random
import java.util.UUID

/**
 * Stand-in for Google Play billing (com.android.billingclient), a service that is not rebuilt
 * here: only the classes and members the app calls. It sells the products of its small catalogue
 * and answers unpaid: a purchase flow ends without payment (USER_CANCELED) and nothing is owned,
 * so a restore finds nothing. Only a test may make it pay, by setting [paidByTest]; then a flow
 * ends PURCHASED and the purchase is owned until it is consumed. The owned purchases are kept in
 * the app's private preferences "billing_stand_in", as the store keeps them for the account.
 */
class BillingClient private constructor(
    context: Context,
    private val listener: PurchasesUpdatedListener,
) {
    private val owned = context.applicationContext.getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE)
    private val main = Handler(Looper.getMainLooper())

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
    }

    object FeatureType {
        const val PRODUCT_DETAILS = "product_details"
    }

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object SkuType {
        const val INAPP = ProductType.INAPP
        const val SUBS = ProductType.SUBS
    }

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        fun enablePendingPurchases() = this

        fun build() = BillingClient(context, listener ?: error("setListener is required"))
    }

    /** The store is always there: setup finishes OK, on the main thread as the service answers. */
    fun startConnection(listener: BillingClientStateListener) {
        main.post { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    fun isFeatureSupported(feature: String) = result(BillingResponseCode.OK)

    /**
     * Starts the flow (OK) and ends it later on the main thread through the PurchasesUpdatedListener:
     * an owned one-time product gives ITEM_ALREADY_OWNED; otherwise the flow ends unpaid, unless a
     * test has set [paidByTest].
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val productId = params.productDetailsParamsList.firstOrNull()?.productDetails?.productId
            ?: params.skuDetails?.sku ?: return result(BillingResponseCode.ERROR)
        val code = when {
            ownedPurchases().any { productId in it.products } -> BillingResponseCode.ITEM_ALREADY_OWNED
            paidByTest -> BillingResponseCode.OK
            else -> BillingResponseCode.USER_CANCELED
        }
        val purchases = if (code == BillingResponseCode.OK) listOf(buy(activity.packageName, productId)) else null
        main.post { listener.onPurchasesUpdated(result(code), purchases) }
        return result(BillingResponseCode.OK)
    }

    private fun buy(packageName: String, productId: String): Purchase {
        val random = Random()
        val orderId = "GPA." + listOf(4, 4, 4, 5).joinToString("-") { n -> (1..n).map { random.nextInt(10) }.joinToString("") }
        val json = JSONObject()
            .put("orderId", orderId)
            .put("packageName", packageName)
            .put("productId", productId)
            .put("purchaseTime", System.currentTimeMillis())
            .put("purchaseState", Purchase.PurchaseState.PURCHASED)
            .put("purchaseToken", UUID.randomUUID().toString())
            .put("acknowledged", false)
        return Purchase(json.toString(), "").also { save(it) }
    }

    private fun save(purchase: Purchase) = owned.edit().putString(purchase.purchaseToken, purchase.originalJson).apply()

    private fun ownedPurchases() = owned.all.values.map { Purchase(it as String, "") }

    internal fun productDetails(products: List<QueryProductDetailsParams.Product>) = ProductDetailsResult(
        result(BillingResponseCode.OK),
        products.mapNotNull { p -> catalogue.find { it.productId == p.productId && it.productType == p.productType } },
    )

    internal fun skuDetails(params: SkuDetailsParams) = SkuDetailsResult(
        result(BillingResponseCode.OK),
        catalogue.filter { it.productId in params.skusList && it.productType == params.type }.map { SkuDetails(it) },
    )

    internal fun purchases(productType: String) = PurchasesResult(
        result(BillingResponseCode.OK),
        ownedPurchases().filter { p -> catalogue.any { it.productId in p.products && it.productType == productType } },
    )

    internal fun acknowledge(token: String): BillingResult {
        val json = owned.getString(token, null) ?: return result(BillingResponseCode.ERROR)
        owned.edit().putString(token, JSONObject(json).put("acknowledged", true).toString()).apply()
        return result(BillingResponseCode.OK)
    }

    internal fun consume(token: String): BillingResult {
        if (!owned.contains(token)) return result(BillingResponseCode.ERROR)
        owned.edit().remove(token).apply()
        return result(BillingResponseCode.OK)
    }

    companion object {
        /** Off: every purchase flow ends unpaid. Set only by a test, to make the store pay. */
        @JvmStatic
        var paidByTest = false

        /** The products on sale: the app's three one-time products, priced in US dollars. */
        @JvmStatic
        val catalogue = mutableListOf(
            ProductDetails("lifetime_price", "Lifetime VIP", ProductType.INAPP, "$29.99", 29_990_000L, "USD"),
            ProductDetails("yearly_price", "Yearly VIP", ProductType.INAPP, "$19.99", 19_990_000L, "USD"),
            ProductDetails("weekly_price", "Weekly VIP", ProductType.INAPP, "$3.99", 3_990_000L, "USD"),
        )

        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)

        private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
    }
}

class BillingResult private constructor(val responseCode: Int) {
    class Builder {
        private var responseCode = BillingClient.BillingResponseCode.OK

        fun setResponseCode(responseCode: Int) = apply { this.responseCode = responseCode }

        fun build() = BillingResult(responseCode)
    }

    override fun toString() = "BillingResult(responseCode=$responseCode)"

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

// The suspending calls of the billing-ktx library; the stand-in answers at once.

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) = productDetails(params.productList)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams) = skuDetails(params)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) = purchases(params.productType)

suspend fun BillingClient.queryPurchasesAsync(productType: String) = purchases(productType)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams) = acknowledge(params.purchaseToken)

suspend fun BillingClient.consumePurchase(params: ConsumeParams) = consume(params.purchaseToken)
