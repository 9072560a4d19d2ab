package com.module.imageeffect

import android.annotation.SuppressLint
import android.util.Log
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.service.DynamicType
import java.io.File
import java.util.concurrent.TimeUnit
import odq.Observable

object ImageEffectModule {
    /**
     * Both repositories are lateinit. They must be assigned before any method here runs, or
     * reading them throws UninitializedPropertyAccessException.
     */
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var getResultAtOssRepository: GetResultAtOssRepository

    @SuppressLint("CheckResult")
    fun changeHair(faceImage: File, hairStyleFile: File, callback: RequestCallback) {
        var progress = 0
        // Each reply without video_url adds 5, up to 90. From 0, eighteen such replies reach 90,
        // and progress then holds until a result arrives.
        val codeReturn: (ResultDataOss?) -> Unit = {
            if (it?.video_url != null) {
                callback.onProgress(100)
                // Progress still reaches 100 when video_url is empty, but success is reported only
                // for a non-empty url.
                if (it?.video_url?.isNotEmpty() == true) {
                    callback.onTaskProcessSucceed(it?.video_url)
                }
            } else {
                if (progress < 90) {
                    progress += 5
                    callback.onProgress(progress)
                }
            }
        }
        // A throwable whose message is null reaches no callback.
        val error: (Throwable?) -> Unit = {
            it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
        }

        uploadImage(faceImage)
            .flatMap {
                imageEffectRepository.changeHair(it.url, hairStyleFile.name)
            }.flatMap {
                val imageResult = it
                // The first poll fires at once, then every 3 seconds. Because of flatMap, a slow
                // reply can overlap the next poll. The subscription is not kept, so polling ends
                // only on a final code or an error.
                Observable.interval(0, 3000, TimeUnit.MILLISECONDS).flatMap {
                    getResultAtOssRepository.getResult(imageResult.task_id)
                }.takeUntil {
                    // Polling goes on while the code is 100602 and stops after 10000; takeUntil
                    // still passes that final item on to codeReturn. Any other code throws, which
                    // ends the stream and goes to the error handler.
                    if ((it.code == 10000 || it.code == 100602).not()) {
                        throw Exception("合成失败")
                    }
                    it.code == 10000
                }
            }.subscribe(codeReturn, error)
    }

    @SuppressLint("CheckResult")
    fun cloudTempOfHoliday(callback: RequestCloudCallback) {
        imageEffectRepository.cloudTempOfHoliday().subscribe({
            callback.onLoadSucceed(it)
        }, {
            // The error detail is dropped; callers always receive "fail".
            callback.onLoadFailure("fail")
        })
    }

    @SuppressLint("CheckResult")
    fun cloudTempOfPoem(callback: RequestCloudCallback) {
        imageEffectRepository.cloudTempOfPoem().subscribe({
            callback.onLoadSucceed(it)
        }, {
            callback.onLoadFailure("fail")
        })
    }

    @SuppressLint("CheckResult")
    fun deWatermark(
        imageFile: File,
        maskFile: File,
        callback: RequestCallback
    ) {
        val error: (Throwable?) -> Unit = {
            it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
        }
        var progress = 0
        val codeReturn: (ResultDataOss?) -> Unit = {
            if (it?.video_url != null) {
                callback.onProgress(100)
                callback.onTaskProcessSucceed(it?.video_url)
            } else {
                if (progress < 90) {
                    progress += 5
                    callback.onProgress(progress)
                }
            }
        }

        var imageUrl = ""
        var maskUrl = ""
        var taskResult: TaskIdResult? = null

        //imageUrl->maskUrl->taskId->code
        uploadImage(imageFile)
            .doOnNext {
                // imageUrl and maskUrl are set in doOnNext before the later flatMap reads them.
                // That flatMap runs only after both uploads have passed their checks.
                imageUrl = it.url
                // This progress is reported before the state check, so 30 shows even for an upload
                // that fails. A throw inside doOnNext is delivered to the error handler.
                progress = 30
                callback.onProgress(progress)

                if (it.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                } else if (it.code != 10000) {
                    throw Exception("上传失败：${it.message}")
                }
            }.flatMap {
                uploadImage(maskFile)
            }.doOnNext { it1 ->
                maskUrl = it1.url
                progress = 60
                callback.onProgress(progress)

                if (it1.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                } else if (it1.code != 10000) {
                    throw Exception("上传失败：${it1.message}")
                }
            }.flatMap {
                imageEffectRepository.dewaterMark(imageUrl, maskUrl)
            }.flatMap {
                // taskResult is assigned before the interval is built, so the !! in the poll
                // cannot see null.
                taskResult = it
                // After the first immediate request, polls run every 2.5 seconds, with the same
                // stop rule as above.
                Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(taskResult!!.task_id)
                    }.takeUntil {
                        if ((it.code == 10000 || it.code == 100602).not()) {
                            throw Exception("合成失败")
                        }
                        it.code == 10000
                    }
            }
            .subscribe(codeReturn, error)
    }

    fun dynamicPhoto(faceImage: File, dynamicType: DynamicType, callback: RequestCallback) {
        var progress = 0
        val codeReturn: (ResultDataOss?) -> Unit = {
            if (it?.video_url != null) {
                callback.onProgress(100)
                if (it?.video_url != null) {
                    callback.onTaskProcessSucceed(it?.video_url)
                }
            } else {
                if (progress < 90) {
                    progress += 5
                    callback.onProgress(progress)
                }
            }
        }
        val error: (Throwable?) -> Unit = {
            it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
        }
        var faceImageUrl = ""
        var imageResult: TaskIdResult? = null

        // Picks the repository request that matches the chosen effect
        fun getDynamicType(s: String, type: DynamicType): Observable<TaskIdResult> {
            // This when is an expression, so it must cover every DynamicType. A new entry needs a
            // branch here or it will not compile.
            return when (type) {
                DynamicType.DynamicPhoto -> imageEffectRepository.dynamicPhoto(s)
                DynamicType.Ants -> imageEffectRepository.ants(s)
                DynamicType.OnlyYou -> imageEffectRepository.onlyYou(s)
                DynamicType.AiEyes -> imageEffectRepository.aiEyes(s)
            }
        }

        //imageUrl->taskId->code
        // 上传图片
        uploadImage(faceImage)
            .doOnNext {
                faceImageUrl = it.url
                progress = 10
                callback.onProgress(progress)

                if (it.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                } else if (it.code != 10000) {
                    throw Exception("上传失败：${it.message}")
                }
            }.flatMap {
                getDynamicType(faceImageUrl, dynamicType)
            }.flatMap {
                imageResult = it
                progress = 20
                callback.onProgress(progress)

                Log.e("zsp", "imageResult: ${it.code}")
                // Only 100500 stops the chain here; any other code goes on to polling with this
                // task_id.
                if (it.code == 100500) {
                    throw Exception("服务器处理异常")
                }

                //OssUrl
                Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(imageResult!!.task_id)
                    }.takeUntil {
                        if ((it.code == 10000 || it.code == 100602).not()) {
                            throw Exception("合成失败")
                        }
                        return@takeUntil it.code == 10000
                    }
            }.subscribe(codeReturn, error)
    }

    fun douPai(faceFile: File, templateVideoUrl: String, callback: RequestCallback) {
        var progress = 0
        val codeReturn: (ResultDataOss?) -> Unit = {
            if (it?.video_url != null) {
                callback.onProgress(100)
                if (it?.video_url != null) {
                    callback.onTaskProcessSucceed(it?.video_url!!)
                }
            } else {
                if (progress < 90) {
                    // This reports the value before adding 5, which gives the same sequence as
                    // adding first.
                    callback.onProgress(progress + 5)
                    progress += 5
                }
            }
        }
        val error: (Throwable?) -> Unit = {
            it?.message?.let { it1 ->
                callback.onTaskProcessFailure(it1)
            }
        }

        var faceImageUrl = ""
        var imageResult: TaskIdResult? = null

        //faceUrl->taskId->code
        // 头像上传
        uploadImage(faceFile)
            .doOnNext {
                faceImageUrl = it.url
                progress = 20
                callback.onProgress(progress)
                if (it.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                } else if (it.code != 10000) {
                    throw Exception("上传失败：${it.message}")
                }
            }.flatMap {
                imageEffectRepository.mergeFace(faceImageUrl, templateVideoUrl)
            }.flatMap {
                imageResult = it
                Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(imageResult!!.task_id)
                    }.takeUntil {
                        if ((it.code == 10000 || it.code == 100602).not()) {
                            throw Exception("合成失败")
                        }
                        return@takeUntil it.code == 10000
                    }
            }
            .subscribe(codeReturn, error)
    }

    @SuppressLint("CheckResult")
    fun faceReplacement(faceFile: File, tplFile: File, callback: RequestCallback) {
        var progress = 0
        val codeReturn: (ResultDataOss?) -> Unit = {
            if (it?.video_url != null) {
                callback.onProgress(100)
                callback.onTaskProcessSucceed(it?.video_url!!)
            } else {
                if (progress < 90) {
                    callback.onProgress(progress + 5)
                    progress += 5
                }
            }
        }
        val error: (Throwable?) -> Unit = {
            it?.message?.let { it1 ->
                callback.onTaskProcessFailure(
                    it1
                )
            }
        }

        var faceImageUrl = ""
        var tplUrl = ""

        uploadImage(faceFile)
            .doOnNext {
                faceImageUrl = it.url
                progress = 30
                callback.onProgress(progress)

                if (it.state == ProcessState.ERROR) {
                    throw Exception("上传失败：${it.url}")
                } else if (it.code != 10000) {
                    throw Exception("上传失败：${it.message}")
                }
            }.flatMap {
                uploadImage(tplFile)
            }.doOnNext {
                tplUrl = it.url
                progress = 60
                callback.onProgress(progress)

                if (it.state == ProcessState.ERROR) {
                    throw Exception("上传失败：${it.url}")
                } else if (it.code != 10000) {
                    throw Exception("上传失败：${it.message}")
                }
            }.flatMap {
                (imageEffectRepository.faceReplaceTemplate(
                    faceImageUrl, tplUrl
                ))
            }.subscribe(codeReturn, error)
    }
}
