/*
 * Four upload states; their ordinal values follow the declared order.
 */
package com.module.imageeffect.entity

/**
 * 上传状态
 */
enum class ProcessState {
    IDLE,
    ERROR,
    UPLOADING,
    UPLOAD_COMPLETE,
}
