/*
 * Provides two template lookups against the resource host in Const.resUrl; each call creates a
 * CloudApiService proxy from getRetrofit() and returns its Observable<CloudInfo> unchanged.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.bean.CloudInfo
import com.module.imageeffect.service.CloudApiService

import io.reactivex.Observable

object GetResRepository : BaseRepository(Const.resUrl) {

     fun getHoliDayTemp(): Observable<CloudInfo> {
        return getRetrofit().create(CloudApiService::class.java).getHoliDayTemp()
    }


    fun getPoemTemp(): Observable<CloudInfo> {
        return getRetrofit().create(CloudApiService::class.java).getPoemTemp()
    }
}
