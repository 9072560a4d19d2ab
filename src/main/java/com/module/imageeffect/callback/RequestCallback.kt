/*
 * A listener for an effect task. The first five members must be implemented. The two typed
 * onTaskProcessSuccess overloads, onRequestFileIsNull and onResultStateMessage have empty bodies,
 * so implementers override only the ones they need.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.ResultDataWithPictureEffects

/**
 * 任务回调：进度、任务id、结果（url 或 base64）和失败信息；带默认实现的方法可不重写
 */
interface RequestCallback {
    fun onProgress(value: Int)

    fun onGetTaskIDSuccess(taskId: String)

    fun onTaskProcessSucceed(url: String)

    fun onTaskProcessSucceedBase64(base64: String)

    fun onTaskProcessFailure(message: String)

    fun onTaskProcessSuccess(result: ResultDataEntity) {}

    fun onTaskProcessSuccess(result: ResultDataWithPictureEffects) {}

    fun onRequestFileIsNull(msg: String) {}

    /**
     * The only member whose argument may be null.
     */
    fun onResultStateMessage(msg: String?) {}
}
