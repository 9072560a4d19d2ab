/*
 * Holds one billing product's id, title, currency, price text and price in micros, with an
 * optional offer token, ProductDetails and SkuDetails that default to null.
 */
package com.zalnonix.brainpix.bean

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

data class FixProductDetails(
    val currencyCode: String,
    val productId: String,
    val title: String,
    val price: String,
    val priceAmountMicros: Long,
    val offerToken: String? =null,
    val productDetail: ProductDetails? = null,
    val skuDetails: SkuDetails? = null
)
