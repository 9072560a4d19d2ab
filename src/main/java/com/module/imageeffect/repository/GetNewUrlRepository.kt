/*
 * Singleton that submits and polls image tasks on a single task endpoint, cmdUrl. handWritingErase
 * posts a "make" command with picture URLs and returns the task response. getResult posts a
 * "quest" command whose param is a TaskResult carrying the task id, so callers submit first and
 * then poll with the id they received. Both calls send appkey, cmd and param as one JSON body
 * built from maps.
 */
package com.module.imageeffect.repository

import com.bravotra.domain.BackendHost
import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.TaskResult
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.util.RandomUntil
import java.util.ArrayList
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

object GetNewUrlRepository : BaseRepository(Const.url) {

    /**
     * 任务服务地址（make 提交、quest 查询）
     */
    val cmdUrl: String
        get() = BackendHost.url("https://api.example/api/v1/task/receivecmd")

    /**
     * Picks one of two fixed server ids by the index RandomUntil.getNum(2) returns.
     */
    fun getServerid(): String {
        val arr = arrayListOf("d8bbc1a197810000", "d87792734b72d401")
        // Valid indexes are 0 and 1 because the list holds two ids; any other value throws
        // IndexOutOfBoundsException.
        val num = RandomUntil.getNum(2)
        return arr[num]
    }

    fun getResult(taskId: String): Observable<ResultDataEntity> {
        val param: Map<String, Any> = hashMapOf(
            "appkey" to "YOUR_APP_KEY",
            "cmd" to "quest", "param" to TaskResult().apply { this.taskId = taskId }
        )
        val strJson = Gson().toJson(param)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), strJson
        )
        val apiService = retrofit.create(ApiService::class.java)
        // cmdUrl is passed as the full request URL, and its getter runs BackendHost.url again on
        // every access.
        return apiService.imageResultNew(cmdUrl, requestBody)
    }

    /**
     * 消除手写笔记
     */
    fun handWritingErase(arrayUrl: ArrayList<String>): Observable<ImageResult> {
        // The nested maps become nested JSON objects: param holds an empty callback, an extra
        // object with a fixed server_id, a guid, and pics as a JSON array of the given URLs.
        val param: Map<String, Any> = hashMapOf(
            "appkey" to "YOUR_APP_KEY",
            "cmd" to "make",
            "param" to hashMapOf(
                "callback" to "", "extra" to hashMapOf("server_id" to "d87792734b72d401"),
                "guid" to "eliminatethehandwriting_test",
                "pics" to arrayUrl
            )
        )
        val strJson = Gson().toJson(param)
        val requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), strJson
        )
        val apiService = retrofit.create(ApiService::class.java)
        return apiService.imageDynamicTaskIdNew(cmdUrl, requestBody)
    }
}
