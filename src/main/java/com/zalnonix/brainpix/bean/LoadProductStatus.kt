package com.zalnonix.brainpix.bean

/**
 * Loading state of products: in progress, succeeded or failed.
 */
enum class LoadProductStatus {
    //加载中
    Loading,
    //成功
    Success,
    //失败
    Fail
}
