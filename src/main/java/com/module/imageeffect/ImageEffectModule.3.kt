package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.service.CartoonType
import com.module.imageeffect.service.HairType
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import odq.Tick

/**
 * Each repository must be assigned before any method here runs, or the first access throws
 * UninitializedPropertyAccessException.
 */
object ImageEffectModule {
    private lateinit var dewatermarkRepository: DewatermarkRepository
    private lateinit var getResultAtOssRepository: GetResultAtOssRepository
    private lateinit var imageEffectRepository: ImageEffectRepository

    fun artSignatureList(name: String, artSignalType: ArtSignalType, callback: RequestCallback) {
        var taskIdResult: TaskIdResult? = null
        var progress = 0
        imageEffectRepository.artSignature(name, artSignalType).flatMap {
            taskIdResult = it
            // The task id is kept outside the lambda so that every poll queries the same task.
            Tick.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap {
                getResultAtOssRepository.getResult(taskIdResult!!.task_id)
            }.takeUntil {
                // Code 100602 keeps polling and 10000 ends the stream after emitting that result.
                // Any other code throws, which ends polling and goes to the error handler.
                when (it.code) {
                    100602, 10000 -> {
                        it.code == 10000
                    }
                    else -> throw Exception("签名失败")
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                if (it?.video_url != null) {
                    callback.onProgress(100)
                    // An empty URL still reports 100 but calls neither the success nor the failure
                    // callback.
                    if (it.video_url!!.isNotEmpty()) {
                        // The callback gets the URL with "&#" and the signature type appended.
                        callback.onTaskProcessSucceed(it.video_url + "&#" + getArtSignalType(artSignalType))
                    }
                } else {
                    // Each result without a URL adds 10, so progress reaches 90 after nine polls
                    // and stays there until the URL arrives.
                    if (progress < 90) {
                        progress += 10
                        callback.onProgress(progress)
                    }
                }
            },
            {
                // A throwable with a null message reaches no callback.
                it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
            })
    }

    // Gson parse errors ("BEGIN_OBJECT") are shown to the user as a network problem
    private fun callbackExceptionDo(s: String): String {
        return if (s.contains("BEGIN_OBJECT")) "当前网络状态不佳,请检查网络后再操作" else s
    }

    //二次元卡通化图片
    fun cartoonFace2Image(mBitmap: Bitmap, callback: RequestCallback, type: CartoonType = CartoonType.anime) {
        val cartoonType = type.name
        var imageUriList: String? = null
        var progress = 0
        var time = 0L
        var imageResult: TaskIdResult? = null
        UploadFileUtil.uploadsSyncFlowable(mBitmap).doOnNext {
            imageUriList = it.url
            progress = 35
            // Progress of 35 is reported before the upload result is checked, so a failed upload
            // still shows 35.
            callback.onProgress(35)
            if (it.state == ProcessState.ERROR) {
                throw Exception("上传失败")
            } else if (it.code != 10000) {
                throw Exception("上传失败：${it.message}")
            }
        }.flatMap {
            dewatermarkRepository.cartoonFaceImage(cartoonType, imageUriList)
        }.flatMap { taskIdResult ->
            time = System.currentTimeMillis()
            imageResult = taskIdResult
            Tick.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap {
                getResultAtOssRepository.getResult(imageResult!!.task_id)
            }.takeUntil {
                when (it.code) {
                    10000, 100602 -> {
                        // The two-minute limit (120000 ms from task creation) is checked only when
                        // a result arrives, before the code test. A 10000 that arrives late
                        // therefore fails as a timeout.
                        if ((System.currentTimeMillis() - time) > 1000 * 60 * 2) {
                            throw Exception("请求超时")
                        }
                        it.code == 10000
                    }
                    else -> throw Exception("合成失败")
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.video_url != null) {
                    callback.onProgress(100)
                    if (it.video_url!!.isNotEmpty()) {
                        callback.onTaskProcessSucceed(it.video_url!!)
                    }
                } else {
                    // Starting at 35 and adding 5, progress reaches exactly 90 after eleven
                    // pending polls.
                    if (progress < 90) {
                        progress += 5
                        callback.onProgress(progress)
                    }
                }

            }, {
                it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }

            })
    }

    /**视频人脸卡通化*/
    fun cartoonFace2Video(imageUris: List<String>, callback: RequestCallback) {
        var imageUrl: String? = null
        var progress = 0
        var taskIdResult: TaskIdResult? = null
        UploadFileUtil.uploadsSyncFlowable(imageUris).doOnNext {
            imageUrl = it.url
            progress = 30
            // Progress is reported as 30 before the upload state is checked.
            callback.onProgress(30)
            if (it.state == ProcessState.ERROR) {
                throw Exception("上传失败")
            } else if (it.code != 10000) {
                throw Exception("上传失败：${it.message}")
            }
        }.flatMap {
            imageEffectRepository.cartoonFaceVideo(imageUrl)
        }.flatMap {
            taskIdResult = it
            Tick.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap {
                getResultAtOssRepository.getResult(taskIdResult!!.task_id)
            }.takeUntil {
                when (it.code) {
                    10000, 100602 -> {
                        it.code == 10000
                    }
                    else -> throw Exception("合成失败")
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                if (it?.video_url != null) {
                    callback.onProgress(100)
                    if (it.video_url!!.isNotEmpty()) {
                        callback.onTaskProcessSucceed(it.video_url!!)
                    }
                } else {
                    // Starting at 30 and adding 5, progress reaches 90 after twelve pending polls.
                    if (progress < 90) {
                        progress += 5
                        callback.onProgress(progress)
                    }
                }
            },
            {
                it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
            })
    }

    //二次元卡通化图片（魔搭）
    fun cartoonFaceImageModelScape(
        mBitmap: Bitmap,
        callback: RequestCallback,
        type: AlgoType = AlgoType.ANIME
    ) {
        var faceImageUrl: String? = null
        var progress = 0
        var time = 0L
        var imageResult: TaskIdResult? = null
        UploadFileUtil.uploadsSyncFlowable(mBitmap).doOnNext {
            faceImageUrl = it.url
            progress = 35
            callback.onProgress(35)
            if (it.state == ProcessState.ERROR) {
                throw Exception("上传失败")
            }
            if (it.code != 10000) {
                throw Exception("上传失败：${it.message}")
            }
        }.flatMap {
            // The URL comes straight from the upload result, which is the same value stored in
            // faceImageUrl.
            dewatermarkRepository.cartoonModelScape(it.url, type.description)
        }
            .flatMap { taskIdResult ->
                time = System.currentTimeMillis()
                imageResult = taskIdResult
                Tick.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap {
                    getResultAtOssRepository.getResult(imageResult!!.task_id)
                }.takeUntil {
                    when (it.code) {
                        // Code 100602 keeps polling and 10000 ends it, with no time limit on this
                        // path.
                        100602 -> false
                        10000 -> true
                        else -> throw Exception("合成失败")
                    }
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it?.video_url != null) {
                        callback.onProgress(100)
                        // Unlike the other flows, an empty URL here is still passed on as success.
                        callback.onTaskProcessSucceed(it.video_url!!)
                    } else {
                        if (progress < 90) {
                            progress += 5
                            callback.onProgress(progress)
                        }
                    }

                },
                {
                    it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                })
    }

    //图片换发型
    fun changeHair(mBitmap: Bitmap, tempUrl: String, hairType: HairType, callback: RequestCallback) {
        var imageUriList: String? = null
        var progress = 0
        var imageResult: TaskIdResult? = null
        UploadFileUtil.uploadsSyncFlowable(mBitmap).doOnNext {
            imageUriList = it.url
            progress = 30
            callback.onProgress(30)
            if (it.state == ProcessState.ERROR) {
                throw Exception("上传失败")
            } else if (it.code != 10000) {
                throw Exception("上传失败：${it.message}")
            }
        }.flatMap {
            dewatermarkRepository.changeHair(imageUriList, tempUrl, hairType)
        }.flatMap { taskIdResult ->
            imageResult = taskIdResult
            Tick.interval(0, 2500, TimeUnit.MILLISECONDS).flatMap {
                getResultAtOssRepository.getResult(imageResult!!.task_id)
            }.takeUntil {
                when (it.code) {
                    100602 -> false
                    10000 -> true
                    else -> throw Exception("合成失败")
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                if (it.video_url != null) {
                    callback.onProgress(100)
                    callback.onTaskProcessSucceed(it.video_url)
                } else {
                    // The limit is 80, not 90, because the 15-point steps from 30 (45, 60, 75)
                    // still allow the last step to reach 90.
                    if (progress < 80) {
                        progress += 15
                        callback.onProgress(progress)
                    }
                }

            },
            {
                it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
            })
    }

}
