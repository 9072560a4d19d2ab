/*
 * Wraps a Play Billing BillingClient so the app can turn its SkuType catalogue into
 * FixProductDetails, start a purchase and read existing purchases. queryAllProductDetails and
 * queryPurchases first ask whether PRODUCT_DETAILS is supported. On OK they use the ProductDetails
 * API, and otherwise they fall back to the older SkuDetails or string-typed calls. The two query
 * paths fill different fields of FixProductDetails (productDetail or skuDetails), and
 * launchPurchase later branches on whichever one is set. The helper holds no state of its own
 * besides the client the caller passes in.
 */
package com.zalnonix.brainpix.helper

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import com.zalnonix.brainpix.bean.FixProductDetails
import com.zalnonix.brainpix.bean.SkuType

class GoogleProductHelper(private val mBillingClient: BillingClient) {

    /**
     * Requests one product type in a single call: every SkuType whose isInApp equals the flag,
     * each tagged INAPP or SUBS to match. A null productDetailsList, for example after a failed
     * response, becomes an empty list, so callers never receive null.
     */
    private suspend fun queryProductDetailsByType(isInapp: Boolean): List<FixProductDetails> {
        //查询所有inapp 或 所有subs
        val queryProducts = SkuType.values().filter { it.isInApp == isInapp }
            .map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.googleProductId)
                    .setProductType(if (it.isInApp) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS)
                    .build()
            }
        val params = QueryProductDetailsParams.newBuilder().setProductList(queryProducts).build()
        //queryProductDetails是BillingClientKotlinKtx库中的扩展方法
        val products = mBillingClient.queryProductDetails(params)
        Log.w("qzh", "queryProductDetails result=$products")
        return products.productDetailsList?.map { product -> convertProductDetail(product) }
            ?: listOf()
    }

    /**
     * Legacy counterpart of queryProductDetailsByType for clients without ProductDetails support.
     * It sends the same SkuType ids, grouped by isInApp, with the old SkuType string constants,
     * and maps a null result list to an empty list.
     */
    private suspend fun fixQueryProductDetails(isInapp: Boolean): List<FixProductDetails> {
        val productType = if (isInapp) {
            BillingClient.SkuType.INAPP
        } else {
            BillingClient.SkuType.SUBS
        }
        val skuList = if (isInapp) {
            SkuType.values().filter { it.isInApp }.map { it.googleProductId }
        } else {
            SkuType.values().filter { !it.isInApp }.map { it.googleProductId }
        }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(productType)
            .build()
        val skuDetailsResult = mBillingClient.querySkuDetails(params)
        return skuDetailsResult.skuDetailsList?.map { skuDetail -> convertSkuDetail(skuDetail) }
            ?: emptyList()
    }

    /**
     * For subscriptions, the price shown is the first pricing phase of the first offer. Other
     * types use the one-time offer. A null detail, or any missing link in either chain, yields an
     * empty string rather than null.
     */
    private fun formatPrice(details: ProductDetails?): String {
        var price = ""
        if (details?.productType == BillingClient.ProductType.SUBS) {
            price = details.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                ?.formattedPrice ?: ""
        } else if (details != null) {
            price = details.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        }
        return price
    }

    /**
     * Copies the legacy SkuDetails fields and keeps the original object in skuDetails, which is
     * what routes launchPurchase to its SkuDetails branch.
     */
    private fun convertSkuDetail(skuDetail: SkuDetails): FixProductDetails {
        val currencyCode = skuDetail.priceCurrencyCode
        val id = skuDetail.sku
        val title = skuDetail.title
        val price = skuDetail.price //格式化后的价格
        // Micros are millionths of the currency unit, so a price of 0.99 arrives as 990000.
        val priceAmountMicros = skuDetail.priceAmountMicros
        Log.d("HELPER",
            "convertSkuDetailToFixDetail() called with: skuDetail = ${skuDetail}")
        return FixProductDetails(
            currencyCode = currencyCode,
            productId = id,
            title = title,
            price = price,
            priceAmountMicros = priceAmountMicros,
            skuDetails = skuDetail
        )
    }

    /**
     * Only in-app SkuType entries are requested on either path here. Subscription products are not
     * part of the returned list.
     */
    suspend fun queryAllProductDetails(): List<FixProductDetails> {
        // 支持 ProductDetails 时用新接口查询，否则回退到 SkuDetails
        val featureSupported = mBillingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        val ret = ArrayList<FixProductDetails>()
        // Any response code other than OK, including FEATURE_NOT_SUPPORTED, takes the SkuDetails
        // fallback below.
        if (featureSupported.responseCode == BillingClient.BillingResponseCode.OK) {
            ret.addAll(queryProductDetailsByType(true))
            return ret
        }
        ret.addAll(fixQueryProductDetails(true))
        return ret
    }

    /**
     * Returns the client's BillingResult for the launch, not the outcome of the purchase itself.
     */
    fun launchPurchase(activity: Activity, fixProductDetails: FixProductDetails): BillingResult {
        return when {
            // The ProductDetails branch is checked first, so an object carrying both fields always
            // launches through the newer API.
            fixProductDetails.productDetail != null -> {
                val productDetail = fixProductDetails.productDetail!!
                // In-app products have no subscription offers, so they end up with an empty token
                // here. For subscriptions, the first offer the user is eligible for is used.
                val offerToken =
                    productDetail.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: ""
                val productDetailsParamsList = listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetail)
                        // For subscriptions, to get an offer token, call ProductDetails.subscriptionOfferDetails()
                        // for a list of offers that are available to the user
                        .setOfferToken(offerToken)
                        .build()
                )
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                // Launch the billing flow
                mBillingClient.launchBillingFlow(activity, billingFlowParams)
            }
            fixProductDetails.skuDetails != null -> {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(fixProductDetails.skuDetails!!)
                    .build()
                mBillingClient.launchBillingFlow(activity, billingFlowParams)
            }
            else -> {
                // Neither detail object is present, so there is nothing to launch. A synthetic
                // ERROR result lets callers handle this the same way as a failed launch.
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ERROR)
                    .build()
            }
        }
    }

    /**
     * All price fields come from the same first offer and phase (or the one-time offer), so
     * currency, formatted price and micros stay consistent with each other.
     */
    private fun convertProductDetail(productDetail: ProductDetails): FixProductDetails {
        val currency = getCurrencyCode(productDetail)
        val id = productDetail.productId
        val title = productDetail.title
        val price = formatPrice(productDetail)
        // Missing micros are stored as 0, so callers cannot tell a free product apart from an
        // unknown price by this field alone.
        val priceAmountMicros = getPriceMicros(productDetail) ?: 0L
        // Null for in-app products, whose subscriptionOfferDetails are absent.
        val offerToken =
            productDetail.subscriptionOfferDetails?.firstOrNull()?.offerToken

        Log.d("qzh",
            "called with: currencyCode = $currency, productId = $id, title = $title, price = $price, priceAmountMicros = $priceAmountMicros, offerToken = $offerToken, productDetails = $productDetail")
        return FixProductDetails(
            currencyCode = currency,
            productId = id,
            title = title,
            price = price,
            priceAmountMicros = priceAmountMicros,
            offerToken = offerToken,
            productDetail = productDetail
        )
    }

    /**
     * Follows the same selection rule as formatPrice. A null detail falls into the else branch and
     * returns an empty string.
     */
    private fun getCurrencyCode(details: ProductDetails?): String {
        return if (details?.productType == BillingClient.ProductType.SUBS) {
            details.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                ?.priceCurrencyCode ?: ""
        } else {
            details?.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
        }
    }

    /**
     * Returns null instead of a default when the price is missing. convertProductDetail turns that
     * null into 0.
     */
    private fun getPriceMicros(details: ProductDetails?): Long? {
        return if (details?.productType == BillingClient.ProductType.SUBS) {
            details.subscriptionOfferDetails?.firstOrNull()
                ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                ?.priceAmountMicros
        } else {
            details?.oneTimePurchaseOfferDetails?.priceAmountMicros
        }
    }

    /**
     * Selects the purchase query API with the same feature check used for product details, so both
     * stay on the same API generation.
     */
    suspend fun queryPurchases(inApp: Boolean): PurchasesResult {
        val responseCode = mBillingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
        return if (responseCode.responseCode == BillingClient.BillingResponseCode.OK) {
            if (inApp) {
                val p = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
                mBillingClient.queryPurchasesAsync(p)
            } else {
                val p = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
                mBillingClient.queryPurchasesAsync(p)
            }
        } else {
            // The fallback uses the string-typed queryPurchasesAsync overload, passing the
            // ProductType constant as the type string.
            if (inApp) {
                mBillingClient.queryPurchasesAsync(BillingClient.ProductType.INAPP)
            } else {
                mBillingClient.queryPurchasesAsync(BillingClient.ProductType.SUBS)
            }
        }
    }
}
