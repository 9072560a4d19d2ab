/*
 * Downloads a file from a caller-given URL with the shared Retrofit setup and returns the raw
 * Response, so callers must check the status and consume the ResponseBody themselves.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.service.ApiService
import okhttp3.ResponseBody
import retrofit2.Response

class DownloadFileRepository(strDeviceId: String, mTimeDiff: Long, strProductinfo: String) :
    BaseRepository(Const.url) {
    private var mDeviceId = ""
    private var mTimeDiff: Long = 0
    private var mProductinfo = ""

    init {
        mDeviceId = strDeviceId
        this.mTimeDiff = mTimeDiff
        this.mProductinfo = strProductinfo
    }

    /**
     * 下载文件
     */
    suspend fun downloadFile(url: String): Response<ResponseBody> {
        // A new ApiService proxy is built on every call, and the suspend function must run inside
        // a coroutine.
        return retrofit.create(ApiService::class.java).downloadFile(url)
    }
}
