/*
 * Receives the parsed ResultAiDrawCategory on success or a message on failure.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.ResultAiDrawCategory

/**
 * AI绘画分类回调
 */
interface RequestAiDrawCategoryCallback {
    fun onRequestSucceed(result: ResultAiDrawCategory)

    fun onRequestFailure(msg: String)
}
