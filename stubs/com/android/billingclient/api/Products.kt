package com.android.billingclient.api

// Stand-in for Google Play billing (see BillingClient.kt): the products, purchases and parameter
// classes the app calls.

/** A product of the stand-in's catalogue. It sells one-time products only, so no subscription offers. */
class ProductDetails internal constructor(
    val productId: String,
    val title: String,
    val productType: String,
    formattedPrice: String,
    priceAmountMicros: Long,
    priceCurrencyCode: String,
) {
    val oneTimePurchaseOfferDetails = OneTimePurchaseOfferDetails(formattedPrice, priceAmountMicros, priceCurrencyCode)
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? = null

    class OneTimePurchaseOfferDetails(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

    class SubscriptionOfferDetails(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val formattedPrice: String, val priceAmountMicros: Long, val priceCurrencyCode: String)

    override fun toString() = "ProductDetails($productId, $productType, ${oneTimePurchaseOfferDetails.formattedPrice})"
}

/** The older view of a catalogue product. */
class SkuDetails internal constructor(details: ProductDetails) {
    val sku = details.productId
    val title = details.title
    val price = details.oneTimePurchaseOfferDetails.formattedPrice
    val priceAmountMicros = details.oneTimePurchaseOfferDetails.priceAmountMicros
    val priceCurrencyCode = details.oneTimePurchaseOfferDetails.priceCurrencyCode
}

/** A purchase, read from its JSON as the store wrote it. */
class Purchase(val originalJson: String, val signature: String) {
    private val json = org.json.JSONObject(originalJson)
    val orderId: String = json.getString("orderId")
    val products: List<String> = listOf(json.getString("productId"))
    val purchaseToken: String = json.getString("purchaseToken")
    val purchaseState: Int = json.getInt("purchaseState")
    val isAcknowledged: Boolean = json.optBoolean("acknowledged")

    object PurchaseState {
        const val PURCHASED = 1
    }

    override fun toString() = "Purchase($originalJson)"
}

class BillingFlowParams private constructor(
    val productDetailsParamsList: List<ProductDetailsParams>,
    val skuDetails: SkuDetails?,
) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails, val offerToken: String) {
        class Builder {
            private var productDetails: ProductDetails? = null
            private var offerToken = ""

            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }

            fun setOfferToken(offerToken: String) = apply { this.offerToken = offerToken }

            fun build() = ProductDetailsParams(productDetails ?: error("setProductDetails is required"), offerToken)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var productDetailsParamsList = emptyList<ProductDetailsParams>()
        private var skuDetails: SkuDetails? = null

        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { productDetailsParamsList = list }

        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }

        fun build() = BillingFlowParams(productDetailsParamsList, skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var productId = ""
            private var productType = ""

            fun setProductId(productId: String) = apply { this.productId = productId }

            fun setProductType(productType: String) = apply { this.productType = productType }

            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var productList = emptyList<Product>()

        fun setProductList(productList: List<Product>) = apply { this.productList = productList }

        fun build() = QueryProductDetailsParams(productList)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class SkuDetailsParams private constructor(val skusList: List<String>, val type: String) {
    class Builder {
        private var skusList = emptyList<String>()
        private var type = ""

        fun setSkusList(skusList: List<String>) = apply { this.skusList = skusList }

        fun setType(type: String) = apply { this.type = type }

        fun build() = SkuDetailsParams(skusList, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var productType = ""

        fun setProductType(productType: String) = apply { this.productType = productType }

        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }

        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""

        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }

        fun build() = ConsumeParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
