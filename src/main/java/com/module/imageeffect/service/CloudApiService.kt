/*
 * Fetches holiday and poem template listings as static JSON files, each parsed into CloudInfo.
 */
package com.module.imageeffect.service

import com.module.imageeffect.entity.bean.CloudInfo

import io.reactivex.Observable

import retrofit2.http.GET

/**
 * Relative paths append to the base URL's path.
 */
interface CloudApiService {

    /**
     * 获取节日数据
     */
    @GET("android_cloud_json/com.module.imageeffect/res/holiday/tempnums.json")
    fun getHoliDayTemp(): Observable<CloudInfo>

    /**
     * 获取诗词数据
     */
    @GET("android_cloud_json/com.module.imageeffect/res/poem/tempnums.json")
    fun getPoemTemp(): Observable<CloudInfo>


}
