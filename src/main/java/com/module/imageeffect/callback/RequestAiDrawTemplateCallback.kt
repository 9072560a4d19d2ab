/*
 * Receives the parsed ResultAiDrawTemplate on success or a message on failure.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.ResultAiDrawTemplate

/**
 * AI绘画模板回调
 */
interface RequestAiDrawTemplateCallback {
    fun onRequestSucceed(result: ResultAiDrawTemplate)

    fun onRequestFailure(msg: String)
}
