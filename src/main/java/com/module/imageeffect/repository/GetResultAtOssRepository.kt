/*
 * Builds a signed JSON request for a task's result from the Const.url service. The constructor
 * fixes the device id, clock offset and product info. getResult adds a timestamp and the task id,
 * joins the fields in key order, stores an MD5 of that string as datasign, and posts the JSON map
 * through ApiService.
 */
package com.module.imageeffect.repository

import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.util.ProjectUtil

import java.util.TreeMap

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class GetResultAtOssRepository(strDeviceId: String, mTimeDiff: Long, strProductinfo: String) : BaseRepository(Const.url) {
    private var  mDeviceId = ""
    /**
     * Seconds added to the local clock before each request's timestamp is formed.
     */
    private var mTimeDiff : Long
    private var mProductinfo = ""

    init {
        mDeviceId = strDeviceId
        this.mTimeDiff = mTimeDiff
        mProductinfo = strProductinfo
    }

    fun getResult(taskId: String): Observable<ResultDataOss> {
        // Local Unix seconds plus the offset, e.g. local 1000 with mTimeDiff 5 gives "1005".
        var mTimestamp = (System.currentTimeMillis()/1000 + mTimeDiff ).toString()
        // Keys sort by String.compareTo, so the signed string always runs deviceid, productinfo,
        // task_id, timestamp; datasign is added later and is not part of it.
        val stringStringTreeMap: TreeMap<String, String> = TreeMap(Comparator { obj: String, anotherString: String -> obj.compareTo(anotherString) })

        stringStringTreeMap.put("deviceid", mDeviceId)
        stringStringTreeMap.put("timestamp", mTimestamp)
        stringStringTreeMap.put("productinfo", mProductinfo)
        stringStringTreeMap.put("task_id", taskId)

        var finalStr = ""

        var entrySet = stringStringTreeMap.entries
        // Gives e.g. "deviceid=D&productinfo=P&task_id=T&timestamp=1005&".
        for (entry in entrySet) {
            finalStr += entry.key + "=" + entry.value + "&"
        }

        // Sign the sorted parameters (without the trailing "&") with the shared secret
        stringStringTreeMap.put("datasign", ProjectUtil.getMD5(finalStr.substring(0, finalStr.lastIndexOf("&")) + "YOUR_SIGN_SECRET"))

        // The body is a flat JSON object holding all five fields, datasign included.
        var createRequestBody = Gson().toJson(stringStringTreeMap)
        var resultRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), createRequestBody)

        var create = getRetrofit().create(ApiService::class.java)

        return create.getImageResult(resultRequestBody)
    }


}
