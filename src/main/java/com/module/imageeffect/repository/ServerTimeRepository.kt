/*
 * Fetches the server time from Const.url by creating an ApiService proxy on each call and
 * returning its Observable<ServerTimeEntity>; no code here writes serverTime.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.ServerTimeEntity
import com.module.imageeffect.service.ApiService

import io.reactivex.Observable

class ServerTimeRepository : BaseRepository(Const.url) {
    var serverTime: Int = 0

    fun getServerTime_2(): Observable<ServerTimeEntity> {
        var create = getRetrofit().create(ApiService::class.java)

        return create.getServerTime()
    }


}
