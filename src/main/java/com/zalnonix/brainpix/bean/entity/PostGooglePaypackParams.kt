/*
 * Request fields for a pay package; only price and package id are required, and the timestamp
 * default reads SpCache.startTime for each new instance.
 */
package com.zalnonix.brainpix.bean.entity

import com.zalnonix.brainpix.utils.SpCache

data class PostGooglePaypackParams(
    val orderprice: Double,
    val packageid: Int,
    val productid: String = "599",
    val softname: String = "BrainPix",
    val softversion: String = "1.0.0.0",
    val language: String = "en",
    val parmtype: Int = 0,
    val timestamp: Long = SpCache.startTime
)
