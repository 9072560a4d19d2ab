/*
 * A listener for a dewatermark run. It is told the progress, the outcome of each of the two
 * uploads, and then the final result or failure.
 */
package com.module.imageeffect.callback

/**
 * 去水印回调：原图和 mask 图上传、去水印结果
 */
interface DewaterMarkRequestCallback {
    fun onProgress(value: Int)

    fun onUpLoadedOriginImg(url: String)

    fun onUpLoadedMaskImg(url: String)

    /**
     * isOrigin tells which upload failed: true for the original image, false for the mask.
     */
    fun onUpLoadFileFailure(isOrigin: Boolean, code: Int, msg: String)

    fun onDewaterMarkSucceed(url: String)

    fun onDewaterMarkFailure(code: Int, msg: String)
}
