/*
 * Requests face-fusion categories and lists for pictures and videos, each as a signed JSON POST
 * returned as an Rx Observable. Every method fills a key-sorted TreeMap with device id, timestamp
 * and product info, plus paging fields for list calls. It joins the entries into key=value pairs,
 * appends a fixed salt, and stores the MD5 of that string under datasign before Gson serializes
 * the whole map. The timestamp is the local epoch second plus the mTimeDiff given at construction.
 */
package com.module.imageeffect.repository

import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.PicFaceFusionCategoryResult
import com.module.imageeffect.entity.PicFaceFusionListResult
import com.module.imageeffect.entity.VideoFaceFusionListResult
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.util.ProjectUtil
import java.util.TreeMap
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class DressUpRepository(strDeviceId: String, mTimeDiff: Long, strProductinfo: String): BaseRepository(Const.url) {
    private var mDeviceId = ""
    private var mTimeDiff: Long = 0
    private var mProductinfo = ""
    /**
     * Copies the constructor arguments into the private fields that every request reads; nothing
     * else here reassigns them.
     */
    init {
        mDeviceId = strDeviceId
        this.mTimeDiff = mTimeDiff
        this.mProductinfo = strProductinfo
    }
    /**
     * 获取图片换脸分类
     */
    fun picFaceFusionCategory(): Observable<PicFaceFusionCategoryResult> {
        // Epoch seconds corrected by mTimeDiff, e.g. a local 1000 s with mTimeDiff -5 gives "995".
        val timestamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()
        // Keys are sorted with String.compareTo, which fixes the order the signature depends on:
        // deviceid, productinfo, timestamp.
        val map: TreeMap<String, Any> = TreeMap(Comparator { str1: String, str2: String ->
            str1.compareTo(str2)
        })
        map["deviceid"] = mDeviceId
        map["timestamp"] = timestamp
        map["productinfo"] = mProductinfo
        var strSrc = ""
        // Values are joined through toString, so integer fields appear as plain decimal digits.
        for (param in map.entries) {
            strSrc += param.key + "=" + param.value + "&"
        }
        // Drops the trailing '&'; the map is never empty here, so lastIndex is valid. E.g.
        // "deviceid=d&productinfo=p&timestamp=995".
        strSrc = strSrc.substring(0, strSrc.lastIndex)
        // The salt follows the last pair with no separator, and only the salted string is hashed.
        strSrc += "YOUR_SIGN_SALT"

        // datasign is added after hashing, so it is left out of the signed string but still sent
        // in the JSON body.
        map["datasign"] = ProjectUtil.getMD5(strSrc)
        // Gson writes the TreeMap entries in their sorted order, and integers stay JSON numbers.
        val json = Gson().toJson(map)
        val requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json)
        val apiService = retrofit.create(ApiService::class.java)
        return apiService.pictureFaceFusionCategory(requestBody)
    }

    /**
     * 图片换脸列表
     */
    fun picFaceFusionList(categoryId: Int, page: Int, size: Int): Observable<PicFaceFusionListResult> {
        val timestamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()
        val map: TreeMap<String, Any> = TreeMap(Comparator { str1: String, str2: String ->
            str1.compareTo(str2)
        })
        map["deviceid"] = mDeviceId
        map["timestamp"] = timestamp
        map["productinfo"] = mProductinfo
        // With paging added, the sorted order becomes category_id, deviceid, page, productinfo,
        // size, timestamp. For example, category 3, page 1 and size 20 sign
        // "category_id=3&deviceid=d&page=1&productinfo=p&size=20&timestamp=995" plus the salt.
        map["category_id"] = categoryId
        map["size"] = size
        map["page"] = page
        var strSrc = ""
        for (param in map.entries) {
            strSrc += param.key + "=" + param.value + "&"
        }
        // The map is not empty here, so this cut removes only the trailing '&'.
        strSrc = strSrc.substring(0, strSrc.lastIndex)
        strSrc += "YOUR_SIGN_SALT"

        map["datasign"] = ProjectUtil.getMD5(strSrc)
        val json = Gson().toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        val apiService = retrofit.create(ApiService::class.java)
        return apiService.pictureFaceFusionList(requestBody)
    }

    /**
     * 获取换脸视频分类
     */
    fun videoFaceFusionCategory(): Observable<PicFaceFusionCategoryResult> {
        val timestamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()
        val map: TreeMap<String, Any> = TreeMap(Comparator { str1: String, str2: String ->
            str1.compareTo(str2)
        })
        map["deviceid"] = mDeviceId
        map["timestamp"] = timestamp
        map["productinfo"] = mProductinfo
        var strSrc = ""
        for (param in map.entries) {
            strSrc += param.key + "=" + param.value + "&"
        }
        strSrc = strSrc.substring(0, strSrc.lastIndex)
        strSrc += "YOUR_SIGN_SALT"

        map["datasign"] = ProjectUtil.getMD5(strSrc)
        val json = Gson().toJson(map)
        val requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json)
        val apiService = retrofit.create(ApiService::class.java)
        // The fields and signature match picFaceFusionCategory, and the reply is parsed as the
        // same category result type.
        return apiService.videoFaceFusionCategory(requestBody)
    }

    /**
     * 视频换脸列表
     */
    fun videoFaceFusionList(categoryId: Int, page: Int, size: Int): Observable<VideoFaceFusionListResult> {
        val timestamp = (System.currentTimeMillis() / 1000 + mTimeDiff).toString()
        val map: TreeMap<String, Any> = TreeMap(Comparator { str1: String, str2: String ->
            str1.compareTo(str2)
        })
        map["deviceid"] = mDeviceId
        map["timestamp"] = timestamp
        map["productinfo"] = mProductinfo
        map["category_id"] = categoryId
        map["size"] = size
        map["page"] = page
        var strSrc = ""
        for (param in map.entries) {
            strSrc += param.key + "=" + param.value + "&"
        }
        strSrc = strSrc.substring(0, strSrc.lastIndex)
        strSrc += "YOUR_SIGN_SALT"

        map["datasign"] = ProjectUtil.getMD5(strSrc)
        val json = Gson().toJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        val apiService = retrofit.create(ApiService::class.java)
        // The fields and signature are built as in picFaceFusionList; only the endpoint and the
        // VideoFaceFusionListResult type differ.
        return apiService.videoFaceFusionList(requestBody)
    }
}
