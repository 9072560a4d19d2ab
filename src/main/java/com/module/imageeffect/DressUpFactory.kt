/*
 * A singleton entry point that sends face-swap and dress-up requests through repositories and
 * reports results through callbacks on the Android main thread. init must run first, because every
 * other method reads a lateinit repository and would throw if it had not been set. faceFusion
 * chains three steps: it uploads the face image, starts a merge with the template video URL, then
 * polls for the merge result every 2.5 seconds and reports progress as it goes. The other four
 * methods each fetch one category or list response and treat code 10000 as success. The returned
 * subscriptions are not kept, so nothing here can cancel a running request.
 */
package com.module.imageeffect

import android.annotation.SuppressLint

import com.module.imageeffect.callback.DressUpRequestCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.DressUpRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 公共调用入口
 */
object DressUpFactory {

    /**
     * 文件上传
     */
    private lateinit var uploadFileRepository: UploadFileRepository

    /**
     * AI换脸
     */
    private lateinit var imageEffectRepository: ImageEffectRepository

    /**
     * 轮询合成结果
     */
    private lateinit var getResultAtOssRepository: GetResultAtOssRepository

    /**
     * 换装
     */
    private lateinit var dressUpRepository: DressUpRepository

    /**
     * All four repositories receive the same device id, app id and product info, and calling this
     * again replaces all of them.
     */
    fun init(strDeviceId: String, appId: Long, strProductInfo: String) {
        uploadFileRepository = UploadFileRepository(strDeviceId, appId, strProductInfo)
        imageEffectRepository = ImageEffectRepository(strDeviceId, appId, strProductInfo)
        getResultAtOssRepository = GetResultAtOssRepository(strDeviceId, appId, strProductInfo)
        dressUpRepository = DressUpRepository(strDeviceId, appId, strProductInfo)
    }

    /**
     * 视频换脸
     */
    @SuppressLint("CheckResult")
    fun faceFusion(faceImage: File, templateVideoUrl: String, callback: RequestCallback) {
        val zz3 = uploadFileRepository.uploadFile(faceImage, FileType.Photo)
        // These locals are shared by the lambdas below: faceImageUrl is written by the upload step
        // and read by the merge step, and progress is raised by both doOnNext and the success
        // consumer.
        var progress = 0
        var faceImageUrl: String = ""
        var imageResult: TaskIdResult? = null
        // The try only catches exceptions thrown while the chain is built and subscribed; anything
        // thrown inside an operator, such as the upload checks below, reaches the error consumer
        // instead.
        try {
            zz3.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The URL is stored and 20% progress is reported before the state and code
                    // checks, so a failed upload still reports 20% before the failure callback
                    // runs.
                    faceImageUrl = it.url
                    progress = 20
                    callback.onProgress(progress)
                    // Throwing here ends the stream with an error, so mergeFace is never called.
                    if (it.state == ProcessState.ERROR) {
                        throw Exception("上传失败")
                    }
                    if (it.code != 10000) {
                        throw Exception("上传失败：${it.message}")
                    }
                }.observeOn(Schedulers.io())
                .flatMap {
                    // The merge reads the captured faceImageUrl and not the flatMap argument, and
                    // it runs once for each upload emission.
                    imageEffectRepository.mergeFace(faceImageUrl, templateVideoUrl)
                }.flatMap { result ->
                    imageResult = result
                    // 每2.5秒轮询一次合成结果，直到成功或失败
                    val dataOssObservable = Observable.interval(
                        0,
                        2500L,
                        TimeUnit.MILLISECONDS
                    )
                        .flatMap { getResultAtOssRepository.getResult(imageResult!!.task_id) }
                    // takeUntil passes on every poll response, including the one with code 10000,
                    // and then completes. Codes 100603 and 100422 throw, which ends the stream
                    // with the "合成失败" error. No limit on polls appears in this chain, so any other
                    // code keeps polling.
                    dataOssObservable.takeUntil {
                        if (it?.code == 100603 || it?.code == 100422) {
                            throw Exception("合成失败")
                        }
                        it?.code == 10000
                    }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A poll response with a video_url ends the task with 100% progress. Each
                    // response without one adds 5%, so progress climbs from 20 to 90 over 14
                    // responses and then holds at 90.
                    if (it?.video_url != null) {
                        callback.onProgress(100)
                        callback.onTaskProcessSucceed(it.video_url)
                    } else {
                        if (progress < 90) {
                            progress += 5
                            callback.onProgress(progress)
                        }
                    }
                }, {
                    // A throwable whose message is null produces no callback at all.
                    it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    /**
     * 图片换脸分类
     */
    @SuppressLint("CheckResult")
    fun getPicFaceFusionCategory(callback: DressUpRequestCallback) {
        // Builds the request for the picture face-swap categories, which this method then runs on
        // the io scheduler.
        val zz3 = dressUpRepository.picFaceFusionCategory()
        try {
            zz3.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Code 10000 passes the whole response to the callback; any other code reports
                    // the server message, and a null message gives no callback.
                    if (it?.code == 10000) {
                        callback.onTaskProcessSucceed(it)
                    } else {
                        it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                    }
                }, {
                    it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    /**
     * 图片换脸列表
     */
    @SuppressLint("CheckResult")
    fun getPicFaceFusionList(categoryId: Int, page: Int, pageSize: Int, callback: DressUpRequestCallback) {
        // categoryId, page and pageSize are passed to the repository unchanged; this method does
        // no paging checks of its own.
        val zz3 = dressUpRepository.picFaceFusionList(categoryId, page, pageSize)
        try {
            zz3.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.code == 10000) {
                        callback.onTaskProcessSucceed(it)
                    } else {
                        it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                    }
                }, {
                    it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    /**
     * 视频换脸分类
     */
    @SuppressLint("CheckResult")
    fun getVideoFaceFusionCategory(callback: DressUpRequestCallback) {
        // Builds the request for the video face-swap categories, which this method then runs on
        // the io scheduler.
        val zz3 = dressUpRepository.videoFaceFusionCategory()
        try {
            zz3.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success and failure are handled the same way as in the picture category
                    // request.
                    if (it?.code == 10000) {
                        callback.onTaskProcessSucceed(it)
                    } else {
                        it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                    }
                }, {
                    it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    /**
     * 视频换脸列表
     */
    @SuppressLint("CheckResult")
    fun getVideoFaceFusionList(categoryId: Int, page: Int, pageSize: Int, callback: DressUpRequestCallback) {
        // Builds the video list request from the unchanged paging arguments, which this method
        // then runs on the io scheduler.
        val zz3 = dressUpRepository.videoFaceFusionList(categoryId, page, pageSize)
        try {
            zz3.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only code 10000 counts as success here; other responses report their
                    // message, if there is one.
                    if (it?.code == 10000) {
                        callback.onTaskProcessSucceed(it)
                    } else {
                        it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                    }
                }, {
                    it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(it) }
        }
    }
}
