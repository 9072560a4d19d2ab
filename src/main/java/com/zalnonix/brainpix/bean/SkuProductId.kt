/*
 * Wraps a single product id string in a data class.
 */
package com.zalnonix.brainpix.bean

data class SkuProductId(
    val productId: String,
)
