/*
 * Declares a form-encoded Baidu text translation POST.
 */
package com.module.imageeffect.service

import com.module.imageeffect.entity.bean.BaiduTextInfo

import java.util.HashMap

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Its path lacks a leading slash, so it resolves beneath the base URL's path.
 */
interface BaiduTransApiService {

    /**
     * 百度-文本翻译
     */
    @FormUrlEncoded
    @POST("api/trans/vip/translate")
    fun getBaiduTranText(@FieldMap fieldMap: HashMap<String, Any>): Observable<BaiduTextInfo>


}
