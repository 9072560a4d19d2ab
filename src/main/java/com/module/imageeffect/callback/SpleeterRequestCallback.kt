/*
 * Success gives two addresses, the result and a cover; failure gives a message.
 */
package com.module.imageeffect.callback

/**
 * 音频分离回调
 */
interface SpleeterRequestCallback {
    fun onProgress(value: Int)

    fun onTaskProcessSucceed(url: String, coverUrl: String)

    fun onTaskProcessFailure(message: String)
}
