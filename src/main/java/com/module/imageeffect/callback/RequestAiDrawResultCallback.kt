/*
 * Success hands over a list of strings; failure hands over a message.
 */
package com.module.imageeffect.callback

/**
 * AI绘画结果回调
 */
interface RequestAiDrawResultCallback {
    fun onRequestSucceed(data: List<String>)

    fun onRequestFailure(msg: String)
}
