package com.module.imageeffect.callback

import com.module.imageeffect.entity.ResultAiDrawApply

/**
 * AI绘画结果回调
 */
interface RequestAiDrawResultCallback {
    fun onRequestSucceed(data: List<String>)

    fun onRequestFailure(msg: String)

    fun onReturnAiDrawVideoUrl(result: ResultAiDrawApply)

    fun onProgress(value: Int)

    fun onTaskProcessFailure(message: String)
}
