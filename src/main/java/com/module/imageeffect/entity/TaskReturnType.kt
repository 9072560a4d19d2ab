package com.module.imageeffect.entity

/**
 * 任务结果类型：图片或视频
 */
enum class TaskReturnType {
    ImageReturn,
    VideoReturn,
}
