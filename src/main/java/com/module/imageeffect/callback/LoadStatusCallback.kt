/*
 * A listener with two outcomes; failure reports its code as a String, not an Int.
 */
package com.module.imageeffect.callback

/**
 * 加载结果回调
 */
interface LoadStatusCallback {
    fun onSucceed()

    fun onFailure(code: String)
}
