package com.module.imageeffect

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import com.module.imageeffect.entity.ServerTimeEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetNewUrlRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.PixlateType
import com.module.imageeffect.util.DownloadFactory

import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

import odq.u6aeZZ3_2

object ImageEffectModule {

    /**
     * 任务查询时间间隔
     */
    private const val TIME_QUERY: Long = 2500

    /**
     * Every repository here is assigned only inside init's server-time callbacks. Calling an
     * effect method before one of those callbacks has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uploadFileRepository: UploadFileRepository
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var dewatermarkRepository: DewatermarkRepository
    private lateinit var getResultAtOssRepository: GetResultAtOssRepository
    private lateinit var deWaterRequestProcess: DewaterRequestProcess


    @SuppressLint("CheckResult")
    fun humanAnime(
        originalImage: File,
        callback: RequestCallback
    ) {
        // There is one response, so progress goes straight to 100. A failure is reported only when
        // a message is present, so a null result or a null message leaves the callback silent.
        imageEffectRepository.humanAnime(originalImage)
            .subscribe({ result: ResultDataWithPictureEffects? ->
                if (result?.image_url != null) {
                    callback.onProgress(100)
                    if (result.image_url != null) {
                        callback.onTaskProcessSucceed(result.image_url!!)
                    }
                } else {
                    result?.message?.let { callback.onTaskProcessFailure(it) }
                }
            }) { t: Throwable? ->
                t?.message?.let { callback.onTaskProcessFailure(it) }
            }
    }

    @SuppressLint("CheckResult")
    fun imageNoiseReduction(
        esrganKind: String,
        originImage: Bitmap,
        callback: RequestCallback
    ) {
        imageEffectRepository.imageNoiseReduction(esrganKind, originImage)
            .subscribe({ result: ResultDataWithPictureEffects2? ->
                if (result?.image != null) {
                    callback.onProgress(100)
                    // The result arrives as base64 text rather than a URL, hence the separate
                    // callback.
                    callback.onTaskProcessSucceedBase64(result.image!!)
                } else {
                    result?.message?.let { callback.onTaskProcessFailure(it) }
                }
            }) { t ->
                t?.message?.let { callback.onTaskProcessFailure(it) }
            }
    }


    @SuppressLint("CheckResult")
    fun image3D(
        originalImage: File,
        animation: String,
        duration: Long,
        uploadMusic: File? = null,
        callback: RequestCallback
    ) {
        // Later steps read these captured values. musicUrl stays empty when no music file is
        // given.
        var imageUrl: String = ""
        var musicUrl: String = ""
        var progress = 0
        val myTask = Ref.ObjectRef<TaskIdResult>()

        uploadFileRepository.uploadFile(originalImage, FileType.Photo)
            .doOnNext { info: UploadFileProgressInfo ->
                imageUrl = info.url
                // Progress 30 is reported before the error checks, so it is sent even for an
                // upload that then fails.
                progress = 30
                callback.onProgress(progress)

                if (info.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                }

                // 10000 is the success code. Only the photo upload checks it; the music step
                // checks state alone.
                if (info.code != 10000) {
                    throw Exception(
                        "上传失败：" + info.message
                    )
                }
            }
            .flatMap {
                if (uploadMusic != null) {
                    uploadFileRepository.uploadFile(uploadMusic, FileType.MP3)
                } else {
                    // This placeholder has an empty url and IDLE state. It lets the chain continue
                    // without music, and the empty url leaves musicUrl unchanged.
                    u6aeZZ3_2.just(
                        UploadFileProgressInfo(
                            0,
                            0,
                            -1,
                            "",
                            ProcessState.IDLE,
                            ""
                        )
                    )
                }
            }
            .doOnNext { info: UploadFileProgressInfo ->
                if (info.url != "") {
                    musicUrl = info.url
                }
                progress = 50
                callback.onProgress(progress)
                if (info.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                }
            }
            .flatMap {
                // This runs after both uploads, so imageUrl and musicUrl are already set.
                imageEffectRepository.image3Dchange(imageUrl, musicUrl, animation, duration)
            }
            .flatMap { taskIdResult: TaskIdResult ->
                myTask.element = taskIdResult
                // The task is queried again every TIME_QUERY (2500 ms). Code 100602 means keep
                // polling, 10000 ends polling, and any other code throws "合成失败" to the error
                // handler.
                u6aeZZ3_2.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                    .flatMap { getResultAtOssRepository.getResult(myTask.element.task_id) }
                    .takeUntil { result: ResultDataOss ->
                        if (result.code != 100602 && result.code != 10000) {
                            throw Exception("合成失败")
                        }
                        result.code == 10000
                    }
            }
            .subscribe({ result: ResultDataOss ->
                if (result.video_url != null) {
                    callback.onProgress(100)
                    // An empty video_url still reports 100 but gives no success callback.
                    if (result.video_url!!.length > 0) {
                        callback.onTaskProcessSucceed(result.video_url!!)
                    }
                } else if (progress < 90) {
                    // Each pending poll adds 5 up to 90. Starting from 50, it reaches 90 after 8
                    // polls and then stays there until a result arrives.
                    progress += 5
                    callback.onProgress(progress)
                }
            }) { t: Throwable? ->
                t?.message?.let { callback.onTaskProcessFailure(it) }
            }
    }


    @SuppressLint("CheckResult")
    fun imagePixlation(operType: PixlateType,
                       originImage: File,
                       colorImage: File?,
                       pixelation: Float,
                       callback: RequestCallback) {
        var imageUrl: String = ""
        var colorUrl: String = ""
        var progress = 0
        val myTask = Ref.ObjectRef<TaskIdResult>()

        uploadFileRepository.uploadFile(originImage, FileType.Photo)
            .doOnNext { info: UploadFileProgressInfo ->
                imageUrl = info.url
                progress = 30
                callback.onProgress(progress)

                if (info.state == ProcessState.ERROR) {
                    // This failure message carries the returned url.
                    throw Exception("上传失败：" + info.url)
                }

                if (info.code != 10000) {
                    throw Exception(
                        "上传失败：" + info.message
                    )
                }
            }.flatMap {
                // The colour image is optional. Without it, the placeholder keeps colorUrl empty.
                if (colorImage != null) {
                    uploadFileRepository.uploadFile(colorImage, FileType.Photo)
                } else {
                    u6aeZZ3_2.just(
                        UploadFileProgressInfo(
                            0,
                            0,
                            -1,
                            "",
                            ProcessState.IDLE,
                            ""
                        )
                    )
                }
            }.doOnNext { info: UploadFileProgressInfo ->
                if (info.url != "") {
                    colorUrl = info.url
                }
                progress = 50
                callback.onProgress(progress)
                if (info.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                }
            }.flatMap {
                imageEffectRepository.imagePixlation(operType, pixelation, imageUrl, colorUrl)
            }
            .flatMap { taskIdResult: TaskIdResult ->
                myTask.element = taskIdResult
                // This uses the same polling rule as image3D. A code other than 100602 or 10000
                // fails with "像素化".
                u6aeZZ3_2.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                    .flatMap { getResultAtOssRepository.getResult(myTask.element.task_id) }
                    .takeUntil { result: ResultDataOss ->
                        if (result.code != 100602 && result.code != 10000) {
                            throw Exception("像素化")
                        }
                        result.code == 10000
                    }
            }.subscribe({ result: ResultDataOss? ->
                if (result?.video_url != null) {
                    callback.onProgress(100)
                    callback.onTaskProcessSucceed(result.video_url!!)
                } else if (progress < 90) {
                    progress += 5
                    callback.onProgress(progress)
                }
            }) { t: Throwable? ->
                t?.message?.let { callback.onTaskProcessFailure(it) }
            }
    }


    @SuppressLint("CheckResult")
    fun imageTxtDiscern(
        mBitmap: Bitmap,
        callback: RequestCallback
    ) {
        var progress = 0
        // Each upload emission appends its url, and the whole list is sent to imageTxtDiscern.
        val imageUri: ArrayList<String> = ArrayList()
        val imageResult = Ref.ObjectRef<ImageResult>()

        uploadFileRepository.uploadFile(mBitmap, FileType.Photo)
            .doOnNext { info: UploadFileProgressInfo ->
                imageUri.add(info.url)
                progress = 35
                callback.onProgress(progress)

                if (info.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                }

                if (info.code != 10000) {
                    throw Exception(
                        "上传失败：" + info.message
                    )
                }
            }
            .flatMap {
                dewatermarkRepository.imageTxtDiscern(imageUri)
            }
            .flatMap { result: ImageResult ->
                imageResult.element = result
                // This polls the new-url service. Status -1 or code -1 fails, and status 2 ends
                // polling.
                u6aeZZ3_2.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                    .flatMap {
                        GetNewUrlRepository.getResult(
                            imageResult.element.data.taskId
                        )
                    }
                    .takeUntil { result: ResultDataEntity ->
                        if (result.data.status == -1 || result.code == -1) {
                            throw Exception("图文识别处理失败")
                        }
                        result.data.status == 2
                    }
            }
            .subscribe({ result: ResultDataEntity? ->
                if (result!!.data!!.status == 2 ) {
                    callback.onProgress(100)
                    if (result.data!!.status == 2) {
                        // No URL is passed. The result data is delivered together with its stackId
                        // and stackName.
                        callback.onTaskProcessSucceed(null, result!!.data,result!!.data.stackId,result!!.data.stackName)
                    }
                } else {
                    // Starting from 35, progress reaches 90 after 11 pending polls.
                    if (progress < 90) {
                        progress += 5
                        callback.onProgress(progress)
                    }
                }
            }) { t ->
                t?.message?.let { callback.onTaskProcessFailure(it) }
            }
    }


    /**
     * 初始化其他参数
     */
    fun init(strDeviceId: String, strProductInfo: String) {
        //服务器标准时间
        RemoteApi.repositoryOther.serverTime
            .doOnError { e -> e.printStackTrace() }
            .subscribe({ it1: ServerTimeEntity ->
                val stdTime = System.currentTimeMillis() / 1000 - it1.utctime
                // stdTime is local seconds minus server seconds, and the repositories receive its
                // negation. For example, local 1000 and server 990 give stdTime 10, so -10 is
                // passed.
                uploadFileRepository = UploadFileRepository(strDeviceId, -stdTime, strProductInfo)
                imageEffectRepository = ImageEffectRepository(strDeviceId, -stdTime, strProductInfo)
                dewatermarkRepository = DewatermarkRepository(strDeviceId, -stdTime, strProductInfo)
                getResultAtOssRepository =
                    GetResultAtOssRepository(strDeviceId, -stdTime, strProductInfo)
                deWaterRequestProcess = DewaterRequestProcess(strDeviceId, -stdTime, strProductInfo)

                DressUpFactory.init(strDeviceId, -stdTime, strProductInfo)
                DownloadFactory.init(strDeviceId, -stdTime, strProductInfo)
            },  {
                // If the server time cannot be fetched, a fixed -5 is used instead, so the
                // repositories are still created.
                uploadFileRepository = UploadFileRepository(strDeviceId, -5, strProductInfo)
                imageEffectRepository = ImageEffectRepository(strDeviceId, -5, strProductInfo)
                dewatermarkRepository = DewatermarkRepository(strDeviceId, -5, strProductInfo)
                getResultAtOssRepository = GetResultAtOssRepository(strDeviceId, -5, strProductInfo)
                deWaterRequestProcess = DewaterRequestProcess(strDeviceId, -5, strProductInfo)
                DressUpFactory.init(strDeviceId, -5, strProductInfo)
                DownloadFactory.init(strDeviceId, -5, strProductInfo)
            })
    }


}
