package com.module.imageeffect

import android.graphics.Bitmap
import android.util.Log
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 图像效果相关方法
 */
object ImageEffectModule {

    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var dewatermarkRepository: DewatermarkRepository

    private lateinit var getResultAtOssRepository: GetResultAtOssRepository



    // 照片清晰
    fun photoClearAsync(mBitmap: Bitmap, callback: RequestCallback){

        // 图片质量压缩
        val mCompressBitmap = mBitmap.compressImage(width = 720)
        val compressFile = context.saveBitmap(mCompressBitmap, "imageClear2.jpg")



        // Set from the upload response in doOnNext and read by the submit step, which runs only
        // after that.
        var imageUrl = ""

        var imageResult: TaskIdResult? = null
        var progress = 0

        // 步骤：
        // 1、文件上传

        dewatermarkRepository.uploadFileProgress(compressFile, 0)
            .doOnNext { info ->
                imageUrl = info.url
                // Progress is reported before the upload result is checked, so 35 reaches the
                // callback even when the upload then fails. An exception thrown inside doOnNext
                // becomes onError for the whole chain.
                progress = 35
                callback.onProgress(progress)
                // 上传出现问题
                if (info.state == ProcessState.ERROR){
                    throw Exception("上传失败")
                }
                if (info.code != 10000) {
                    throw Exception("上传失败：${info.message}")
                }
            }

            // 2、提交请求
            .flatMap {
                imageEffectRepository.getImageClearResult(imageUrl)
            }
            .flatMap {
                imageResult = it
                // Polls once right away and then every 2500 ms. takeUntil passes each result on
                // and completes after the first code 10000. Code 100602 keeps polling, and any
                // other code throws, which ends the chain in the error handler.
                Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                    .flatMap {
                        // imageResult is assigned just above, before the first tick, so the !!
                        // here holds.
                        getResultAtOssRepository.getResult(imageResult!!.task_id)
                    }
                    .takeUntil {
                        if (it.code != 10000 && it.code != 100602) {
                            throw Exception("合成失败")
                        }else {
                            return@takeUntil it.code == 10000
                        }
                    }

            }

            .subscribeOn(Schedulers.io())
            .subscribe ({ oss ->

                val videoUrl = oss?.video_url

                // No observeOn is applied, so callbacks run on Rx background threads (io for the
                // upload, computation for interval), never on the main thread.
                if (videoUrl != null) {
                    callback.onProgress(100)
                    callback.onTaskProcessSucceed(videoUrl)

                }else {
                    // Each poll still pending adds 5, capped at 90. Starting from 35, eleven polls
                    // reach 90 (35 + 11 × 5); it then stays there until success sends 100.
                    if (progress < 90) {
                        progress += 5
                        callback.onProgress(progress)
                    }
                }
            }, {

                    // A throwable with a null message produces no failure callback, so the caller
                    // hears nothing.
                    it?.let { it1 ->
                        it1.message?.let { it2 ->
                            callback.onTaskProcessFailure(it2)
                        }
                    }

            })

    }

    // 照片上色
    fun photoColoringAsync(mBitmap: Bitmap, isEncrypt: Boolean, callback: RequestCallback){
        val mCompressBitmap = mBitmap.compressImage(width = 720)
        val compressFile = context.saveBitmap(mCompressBitmap, "imageColoring.jpg")

        var imageUrl = ""

        var imageResult: TaskIdResult? = null
        var progress = 0

        // 步骤：
        // 1、文件上传
        dewatermarkRepository.uploadFileProgress(compressFile, 0)
            .doOnNext { info ->
                imageUrl = info.url
                progress = 35
                callback.onProgress(progress)
                // 上传出现问题
                if (info.state == ProcessState.ERROR){
                    throw Exception("上传失败")
                }
                if (info.code != 10000) {
                    throw Exception("上传失败：${info.message}")
                }
            }

            // 2、提交请求
            .flatMap {
                imageEffectRepository.getImageColorResult(imageUrl)
            }

            // 3、定时轮询
            .flatMap {
                imageResult = it
                // Lowers progress from the 35 set after upload to 20, so later polls climb 25, 30,
                // … up to 90.
                progress = 20
                callback.onProgress(progress)
                Log.e("zsp", "imageResult: ${imageResult?.code}")
                // A submit result of 100500 fails before any polling starts.
                if (imageResult?.code == 100500) {
                    throw Exception("服务器处理异常")
                }
                Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(imageResult!!.task_id)
                    }
                    .takeUntil {
                        if (it.code != 10000 && it.code != 100602) {
                            throw Exception("合成失败")
                        }else {
                            return@takeUntil it.code == 10000
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
            .subscribe ({ oss ->

                val videoUrl = oss?.video_url

                if (videoUrl != null) {
                    callback.onProgress(100)
                    callback.onTaskProcessSucceed(videoUrl)

                }else {
                    if (progress < 90) {
                        progress += 5
                        callback.onProgress(progress)
                    }
                }
            }, {

                it?.let { it1 ->
                    it1.message?.let { it2 ->
                        callback.onTaskProcessFailure(it2)
                    }
                }

            })


    }

    // 图片去雾
    fun pictureDefogging(mBitmap: Bitmap, isEncrypt: Boolean, callback: RequestCallback){

        // 图片质量压缩
        val mCompressBitmap = mBitmap.compressImage(width = 720)
        // Defogging sends the image inline as Base64 in a single request, with no upload and no
        // polling.
        val imageBase64 = mCompressBitmap.bitmapToBase64()

        // 请求
        imageEffectRepository.pictureDefogging(imageBase64)
            .subscribeOn(Schedulers.io())
            .subscribe({ effects ->

                if (effects?.image != null) {
                    callback.onProgress(100)
                    callback.onTaskProcessSucceedBase64(effects?.image!!)
                } else {
                    // If the response has neither image nor message, no callback fires.
                    effects?.message?.let {
                        callback.onTaskProcessFailure(it)
                    }
                }

            }, {

                it?.let { it1 ->
                    it1.message?.let { err ->
                        callback.onTaskProcessFailure(err)
                    }
                }

            })
    }

    // 人像分割
    fun portraitSegmentation(mBitmap: Bitmap, callback: RequestCallback){

        var imageUrl = ""

        var imageResult: TaskIdResult? = null
        var progress = 0

        // 步骤：
        // 1、文件上传

        // 图片质量压缩
        val mCompressBitmap = mBitmap.compressImage(width = 720)
        val compressFile = context.saveBitmap(mCompressBitmap, "portraitSegmentation.jpg")

        dewatermarkRepository.uploadFileProgress(compressFile, 0)
            .doOnNext { info ->
                imageUrl = info.url
                progress = 35
                callback.onProgress(progress)
                // 上传出现问题
                if (info.state == ProcessState.ERROR){
                    throw Exception("上传失败")
                }
                if (info.code != 10000) {
                    throw Exception("上传失败：${info.message}")
                }
            }

            // 2、提交请求
            .flatMap {
                imageEffectRepository.portaitMatting(imageUrl)
            }

            // 3、定时轮询
            .flatMap {
                imageResult = it
                Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(imageResult!!.task_id)
                    }
                    .takeUntil {
                        if (it.code != 10000 && it.code != 100602) {
                            throw Exception("人像分割处理失败")
                        }else {
                            return@takeUntil it.code == 10000
                        }
                    }
            }

            .subscribeOn(Schedulers.io())
            .subscribe({ oss ->

                val videoUrl = oss?.video_url
                if (videoUrl != null) {
                    callback.onProgress(100)
                    // A null video_url keeps the progress steps going; an empty one still reports
                    // 100 but sends no success.
                    if (videoUrl?.isNotEmpty() ?: false){
                        callback.onTaskProcessSucceed(videoUrl)
                    }

                }else {
                    if (progress < 90) {
                        progress += 5
                        callback.onProgress(progress)
                    }
                }
            }, {

                    it?.let { it1 ->
                        it1.message?.let { it2 ->
                            callback.onTaskProcessFailure(it2)
                        }
                    }
            })

    }

    //分辨率修改
    fun resolutionChange(mBitmap: Bitmap, rate: Float, callback: RequestCallback) {

        // 图片质量压缩
        val mCompressBitmap = mBitmap.compressImage(width = 720)
        val compressFile = context.saveBitmap(mCompressBitmap, "portraitSegmentation.jpg")

        // 步骤：
        // 1、文件上传
        var faceImageUrl = ""
        var imageResult: TaskIdResult? = null
        var progress = 0

        dewatermarkRepository.uploadFileProgress(compressFile, 0)
            .doOnNext { info ->
                faceImageUrl = info.url
                progress = 35
                callback.onProgress(progress)
                // 上传出现问题
                if (info.state == ProcessState.ERROR){
                    throw Exception("上传失败")
                }
                if (info.code != 10000) {
                    throw Exception("上传失败：${info.message}")
                }
            }
            .flatMap {
                dewatermarkRepository.resolutionChange(faceImageUrl, rate)
            }
            .flatMap {
                imageResult = it
                Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(imageResult!!.task_id)
                    }
                    .takeUntil {
                        // Unlike the other effects, only 100603 and -1 count as failure here;
                        // every other code except 10000 keeps polling.
                        if (it.code == 100603 || it.code == -1) {
                            throw Exception("处理失败")

                        }else {
                            return@takeUntil it.code == 10000
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ oss ->

                val videoUrl = oss?.video_url
                if (videoUrl != null) {
                    callback.onProgress(100)
                    if (videoUrl?.isNotEmpty() ?: false){
                        callback.onTaskProcessSucceed(videoUrl)
                    }

                }else {
                    if (progress < 90) {
                        progress += 5
                        callback.onProgress(progress)
                    }
                }
            }, {

                    it?.let { it1 ->
                        it1.message?.let { it2 ->
                            callback.onTaskProcessFailure(it2)
                        }
                    }
            })
    }

    // 换脸
    fun simSwap(mBitmap: Bitmap, templateVideoUrl: String, callback: RequestCallback, isEncrypt: Boolean = false) {

        // 图片质量压缩
        val mCompressBitmap = mBitmap.compressImage(width = 720)
        val compressFile = context.saveBitmap(mCompressBitmap, "simSwap.jpg")

        // 步骤：
        // 1、文件上传
        var faceImageUrl = ""
        var imageResult: TaskIdResult? = null
        var progress = 0

        dewatermarkRepository.uploadFileProgress(compressFile, 0)
            .doOnNext { info ->
                faceImageUrl = info.url
                // Starts from 20 here, so fourteen pending polls reach the 90 cap (20 + 14 × 5).
                progress = 20
                callback.onProgress(progress)
                // 上传出现问题
                if (info.state == ProcessState.ERROR){
                    throw Exception("上传失败")
                }
                if (info.code != 10000) {
                    throw Exception("上传失败：${info.message}")
                }
            }

            // 2、提交请求
            .flatMap {
                imageEffectRepository.mergeFace(faceImageUrl, templateVideoUrl)
            }

            // 3、定时轮询
            .flatMap {
                imageResult = it
                Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(imageResult!!.task_id)
                    }
                    .takeUntil {
                        if (it.code != 10000 && it.code != 100602) {
                            throw Exception("合成失败")
                        }else {
                            return@takeUntil it.code == 10000
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
            .subscribe ({ oss ->

                val videoUrl = oss?.video_url

                if (videoUrl != null) {
                    callback.onProgress(100)
                    callback.onTaskProcessSucceed(videoUrl)

                }else {
                    if (progress < 90) {
                        progress += 5
                        callback.onProgress(progress)
                    }
                }
            }, {

                it?.let { it1 ->
                    it1.message?.let { it2 ->
                        callback.onTaskProcessFailure(it2)
                    }
                }

            })
    }

}
