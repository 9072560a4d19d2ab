/*
 * Pairs each package id with its Google Play product id; all three constants keep isInApp true.
 */
package com.zalnonix.brainpix.bean

enum class SkuType(
    val packageId: Int,
    val googleProductId: String,
    val isInApp: Boolean = true,
) {
    SkuForever (
        712,
        "lifetime_price",
    ),
    SkuYear (
        713,
        "yearly_price",
    ),
    SkuWeek (
        714,
        "weekly_price",
    )
}
