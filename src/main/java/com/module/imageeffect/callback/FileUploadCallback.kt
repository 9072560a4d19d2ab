/*
 * An upload listener that gets the bytes transferred with a progress number, then either the
 * result address or an error code.
 */
package com.module.imageeffect.callback

/**
 * 文件上传回调
 */
interface FileUploadCallback {
    fun onProgress(transferred: Long, progress: Double)

    fun onFinish(resultUrl: String)

    fun onFailure(code: Int, msg: String)
}
