/*
 * Holds price strings; only sellPrice must be given, the other two default empty.
 */
package com.zalnonix.brainpix.bean

data class GooglePrice(
    val sellPrice: String,
    val originalPrice: String = "",
    val perMonth: String = "",
)
