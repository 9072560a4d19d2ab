package com.module.imageeffect.callback

import android.graphics.Bitmap
import com.module.imageeffect.entity.ResultData
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.TaskReturnType

/**
 * 任务回调：进度、任务id、结果（url 或 base64）和失败信息；带默认实现的方法可不重写
 */
interface RequestCallback {
    fun onProgress(value: Int)

    fun onGetTaskIDSuccess(taskId: String)

    fun onTaskProcessSucceed(url: String)

    fun onTaskProcessSucceedBase64(base64: String)

    fun onTaskProcessFailure(message: String)

    fun onTaskProcessSucceed(url: String?, data: ResultData, stackId: String, stackName: String) {}

    fun onTaskProcessUpdate(msg: String, percent: Int) {}

    fun onTaskProcessSuccess(url: String) {}

    fun onTaskProcessSuccess(url: String, reqTaskId: Int) {}

    fun onTaskProcessSuccess(bitmaps: List<Bitmap>, reqTaskId: Int) {}

    fun onTaskProcessSuccess(result: ResultDataEntity) {}

    fun onTaskProcessSuccess(result: ResultDataWithPictureEffects) {}

    fun onTaskSuccess(result: Any) {}

    fun onReturnAgeFaceUrl(url: String, m_IsNull: Boolean, taskReturnType: TaskReturnType) {}

    fun onRequestFileIsNull(msg: String) {}

    fun onResultStateMessage(msg: String?) {}
}
