/*
 * One success path carrying the parsed BaseApiEntity, and one failure path carrying only a
 * message.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.BaseApiEntity

/**
 * 换装素材回调：成功时返回分类或列表结果
 */
interface DressUpRequestCallback {
    fun onTaskProcessSucceed(result: BaseApiEntity)

    fun onTaskProcessFailure(message: String)
}
