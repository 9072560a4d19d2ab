/*
 * Receives a CloudInfo on success, a String code on failure, and progress as a percent.
 */
package com.module.imageeffect.callback

import com.module.imageeffect.entity.bean.CloudInfo

/**
 * 云端模板数量回调
 */
interface RequestCloudCallback {
    fun onLoadSucceed(t: CloudInfo)

    fun onLoadFailure(code: String)

    fun onProgress(percent: Int)
}
