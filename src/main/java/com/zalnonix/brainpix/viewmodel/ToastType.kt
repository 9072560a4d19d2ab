package com.zalnonix.brainpix.viewmodel

/**
 * Selects which results produce a toast.
 */
enum class ToastType {
    // 不提示
    NONE,

    // 只提示错误消息
    ERROR,

    // 提示所有消息
    ALL
}
