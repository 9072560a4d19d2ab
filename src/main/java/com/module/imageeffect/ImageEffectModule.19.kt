package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.BitmapUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

object ImageEffectModule {
    /**
     * Every method reads these lateinit fields, so they must all be assigned before the first
     * call; reading one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var uploadFileRepository: UploadFileRepository
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var filePath: String

    /**
     * 字幕提取
     * @param audioFile File 音频地址
     * @param callback RequestCallback
     */
    fun voice2Text(audioFile: File, callback: RequestCallback) {
        var oss = ""
        var progress = 0
        val uploadFileObservable = uploadFileRepository.uploadFile(audioFile, FileType.MP3)
        var textResult: TaskIdResult? = null
        try {
            uploadFileObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // oss and progress keep the values from the latest upload emission; later
                    // steps read these variables instead of the mapped item.
                    oss = it.oss
                    progress = it.progress
                    callback.onProgress(progress)
                }
                .observeOn(Schedulers.io())//切换线程
                .flatMap {
                    // This runs on the io scheduler, so the request is not made on the main
                    // thread. singleOrError turns an empty result into NoSuchElementException and
                    // more than one item into IllegalArgumentException; both reach the error
                    // handler below.
                    imageEffectRepository.voice2TextSubmitTask(oss).singleOrError().toObservable()
                }
                .flatMap {
                    textResult = it
                    imageEffectRepository.getTextResult(it.taskId, 45, 1000).singleOrError().toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Success needs both a polled result and an upload whose last reported
                        // progress was 100; otherwise the callback gets a failure with an empty
                        // message.
                        if (progress == 100) {
                            callback.onTaskSuccess(it)
                        } else {
                            callback.onTaskProcessFailure("")
                        }
                    },
                    {
                        callback.onTaskProcessFailure(callbackExceptionDo(it.message!!))
                    }
                )
        } catch (e: Exception) {
            // This only catches what is thrown while building or subscribing the chain; errors
            // inside the stream go to the subscribe error handler instead. A null message reports
            // nothing.
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 口型同步-wav2lip
     * @param picOrVideoFile File 图片或video文件
     * @param fileType FileType 图片或video文件类型
     * @param audioFile File 音频文件
     * @param callback RequestCallback
     */
    fun wav2lip(picOrVideoFile: File, fileType: FileType, audioFile: File, callback: RequestCallback) {
        var picOrVideoOss = ""
        var audioOss = ""
        var progress = 0
        val uploadFileObservable = uploadFileRepository.uploadFile(picOrVideoFile, fileType)
        var imageResult: TaskIdResult? = null
        try {
            uploadFileObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    picOrVideoOss = it.oss
                    progress = it.progress
                    callback.onProgress(progress)
                }
                .observeOn(Schedulers.io())//切换线程
                .flatMap {
                    // The audio upload starts only after the picture or video upload emits, so the
                    // two uploads run one after the other and picOrVideoOss is already set here.
                    uploadFileRepository.uploadFile(audioFile, FileType.MP3)
                }
                .doOnNext {
                    audioOss = it.oss
                    progress = it.progress
                    // Progress reported from here on belongs to the audio upload, so the value can
                    // fall back after the first upload has reached 100.
                    callback.onProgress(progress)
                }
                .flatMap {
                    imageEffectRepository.wav2LipAsyncSubmitTask(picOrVideoOss = picOrVideoOss, audioOss = audioOss)
                        .singleOrError().toObservable()
                }
                .flatMap {
                    imageResult = it
                    imageEffectRepository.getImageResultOss(it.taskId, 45, 1000).singleOrError().toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // progress was last written by the audio upload's doOnNext, so this checks
                        // the audio upload, not the picture or video one.
                        if (progress == 100) {
                            callback.onTaskSuccess(it)
                        } else {
                            callback.onTaskProcessFailure("")
                        }
                    },
                    {
                        callback.onTaskProcessFailure(callbackExceptionDo(it.message!!))
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 年龄变化
     * @param mBitmap Bitmap
     * @param ages Array<Int>
     * @param callback RequestCallback
     */
    fun ageChange(mBitmap: Bitmap, ages: Array<Int>, callback: RequestCallback) {
        // Progress 0 and 30 are reported synchronously, before any network work starts.
        callback.onProgress(0)
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // The bitmap is always written under the same name in filePath, so each call overwrites
        // the previous temp.jpg. A null file ends the call with a failure before any request.
        val file = BitmapUtil.bitmapToFile(bitmap, filePath,"temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        callback.onProgress(30)
        val ageChangeObservable = imageEffectRepository.ageChange(file, ages)
        try {
            ageChangeObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Age change has no task polling or progress check; whatever the
                        // repository emits goes straight to onTaskSuccess.
                        callback.onTaskSuccess(it)
                    },
                    {
                        callback.onTaskProcessFailure(callbackExceptionDo(it.message!!))
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 图像上色
     *
     * @param image File 待处理图片
     * @param callback RequestCallback
     */
    fun photoColoringAsync(image: File, callback: RequestCallback) {
        var progress = 0
        val photoColoringAsync = imageEffectRepository.photoColoringAsync(image)
        var imageResult: TaskIdResult? = null
        try {
            photoColoringAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap {
                    imageResult = it
                    // The main-thread hop above has no operator before the next observeOn, so this
                    // poll is set up on io.
                    imageEffectRepository.getImageColoringResult(it.taskId, 45, 1000).singleOrError().toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { it ->
                        progress = it.progress
                        // Here progress comes from the polled result rather than an upload, and it
                        // is reported before the success check, so the callback sees it even when
                        // the task fails.
                        callback.onProgress(progress)
                        if (progress == 100) {
                            callback.onTaskSuccess(it)
                        } else {
                            callback.onTaskProcessFailure("")
                        }
                    },
                    {
                        callback.onTaskProcessFailure(callbackExceptionDo(it.message!!))
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 文本转语音（ 短文本 ）
     *
     * @param text String 文本
     * @param volume Float 音量
     * @param txtFile File 文本文件
     * @param changeLanguage String 文本语言 默认中文
     * @param type String 音频格式 默认"mp3"
     * @param callback RequestCallback
     */
    fun text2Voice(
        text: String, volume: Float, txtFile: File,
        callback: RequestCallback, changeLanguage: String = "zh", type: String = "mp3"
    ) {
        var oss = ""
        var progress = 0
        val uploadFileObservable = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        var imageResult: TaskIdResult? = null
        try {
            uploadFileObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    oss = it.oss
                    progress = it.progress
                    callback.onProgress(progress)
                }
                .observeOn(Schedulers.io())//切换线程
                .flatMap {
                    imageEffectRepository.text2VoiceAsync(text, volume, oss, changeLanguage, type).singleOrError()
                        .toObservable()
                }
                .flatMap {
                    imageResult = it
                    imageEffectRepository.getText2VoiceResult(it.taskId, 45, 1000).singleOrError().toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (progress == 100) {
                            callback.onTaskSuccess(it)
                        } else {
                            callback.onTaskProcessFailure("")
                        }
                    },
                    {
                        callback.onTaskProcessFailure(callbackExceptionDo(it.message!!))
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 照片清晰化
     * @param image File 待处理图片
     * @param callback RequestCallback
     */
    fun photoClearAsync(image: File, callback: RequestCallback) {
        var progress = 0
        val photoClearAsync = imageEffectRepository.photoClearAsync(image)
        var imageResult: TaskIdResult? = null
        try {
            photoClearAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap {
                    imageResult = it
                    // This polls with the same result call that photo coloring uses.
                    imageEffectRepository.getImageColoringResult(it.taskId, 45, 1000).singleOrError().toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { it ->
                        progress = it.progress
                        callback.onProgress(progress)
                        if (progress == 100) {
                            callback.onTaskSuccess(it)
                        } else {
                            callback.onTaskProcessFailure("")
                        }
                    },
                    {
                        callback.onTaskProcessFailure(callbackExceptionDo(it.message!!))
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 文本转语音
     *
     * @param text String 文本
     * @param volume Float 音量
     * @param speed Float 语速
     * @param pitch Float 音调
     * @param txtFile File 文本文件
     * @param changeLanguage String 文本语言 默认中文
     * @param type String 音频格式 默认"mp3"
     * @param callback RequestCallback
     */
    fun text2Voice(
        text: String, volume: Float, speed: Float, pitch: Float, txtFile: File,
        changeLanguage: String = "zh", type: String = "mp3", callback: RequestCallback
    ) {
        // callback comes after the defaulted parameters, so callers must pass it by name unless
        // they give every argument positionally.
        var oss = ""
        var progress = 0
        val uploadFileObservable = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        var imageResult: TaskIdResult? = null
        try {
            uploadFileObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    oss = it.oss
                    progress = it.progress
                    callback.onProgress(progress)
                }
                .observeOn(Schedulers.io())//切换线程
                .flatMap {
                    imageEffectRepository.text2VoiceAsync(text, volume, speed, pitch, oss, changeLanguage, type)
                        .singleOrError().toObservable()
                }
                .flatMap {
                    imageResult = it
                    imageEffectRepository.getText2VoiceResult(it.taskId, 45, 1000).singleOrError().toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (progress == 100) {
                            callback.onTaskSuccess(it)
                        } else {
                            callback.onTaskProcessFailure("")
                        }
                    },
                    {
                        callback.onTaskProcessFailure(callbackExceptionDo(it.message!!))
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

}
