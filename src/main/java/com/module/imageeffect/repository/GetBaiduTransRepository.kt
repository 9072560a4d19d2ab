/*
 * Singleton that sends Baidu translation queries. It puts the caller's appid, query text, language
 * pair, salt and sign into a map and hands it to BaiduTransApiService. The sign is passed through
 * as given and is never computed or checked here.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.entity.bean.BaiduTextInfo
import com.module.imageeffect.service.BaiduTransApiService
import java.util.HashMap
import io.reactivex.Observable

object GetBaiduTransRepository: BaseRepository("http://fanyi-api.baidu.com/") {

    fun getBaiduTranText(
        appid: String,
        q: String,
        from: String,
        to: String,
        salt: String,
        sign: String
    ): Observable<BaiduTextInfo> {

        val map = HashMap<String,Any>()
        map["appid"] = appid
        map["q"] = q
        map["from"] = from
        map["to"] = to
        map["salt"] = salt
        map["sign"] = sign

        val apiService = retrofit.create(BaiduTransApiService::class.java)
        return apiService.getBaiduTranText(map)
    }
}
