package com.module.imageeffect

import JqxL.Schedulers
import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.google.gson.JsonParser
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.callback.SpleeterRequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.TranslationResult
import com.module.imageeffect.repository.GetBaiduTransRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.ResCodeUtil
import java.io.File
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import u6aeu6dbu6aeu6e4L.TextToImageFunction
import wu3b29t.AndroidSchedulers

object ImageEffectModule {

    /**
     * Both repositories and filePath are lateinit, so calling any entry point before they are
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var uploadFileRepository: UploadFileRepository

    // Directory where temporary upload files are written
    private lateinit var filePath: String

    /**
     * Stores the common request parameters of the current user.
     */
    fun setComParams(uid: String, userToken: String, userName: String) {
        // These values live in Const, so they apply process-wide until the next call replaces
        // them.
        Const.userId = uid
        Const.userToken = userToken
        Const.userName = userName
    }


    /**
     * Uploads the face image and swaps the face into the template video.
     */
    fun simSwap(
        mBitmap: Bitmap, templateVideoUrl: String, callback: RequestCallback,
        useHighResolution: Boolean = true
    ) {
        // judgeBitmap gets 1920 as the bound. A null from it throws here, outside the try block,
        // so it reaches the caller rather than the callback.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)
        // Every call writes the same temp.jpg in filePath, replacing the previous file.
        val imageFile = BitmapUtil.bitmapToFile(bitmap!!, filePath, "temp.jpg")
        if (imageFile == null) {
            callback.onTaskProcessFailure("\u4f20\u5165\u56fe\u7247\u9519\u8bef")
            return
        }
        // Ref holders let the lambdas below share and change these values. IntRef starts at 0.
        val faceImageUrl = Ref.ObjectRef<String>()
        faceImageUrl.element = ""
        val percent = Ref.IntRef()
        val upload = uploadFileRepository.uploadFile(imageFile, FileType.Photo)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            // Progress callbacks run on the main thread; the observeOn(io) that follows keeps the
            // task requests in flatMap off it.
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    if (info.responseBody != null) {
                        faceImageUrl.element = JsonParser.parseString(info.responseBody.string())
                            .asJsonObject.get("metadata").asJsonObject.get("downloadUrl").asString
                        percent.element += 20
                        callback.onTaskProcessUpdate("????????????", percent.element)
                    } else {
                        // progressPercent / 5 maps the upload's 0 to 100 onto 0 to 20 of the bar.
                        // Once the body arrives, percent becomes 20.
                        callback.onTaskProcessUpdate("????????????", percent.element + info.progressPercent / 5)
                    }
                }.observeOn(Schedulers.io())
                .flatMap { it ->
                    if (it.responseBody != null) {
                        faceImageUrl.element = JsonParser.parseString(it.responseBody.string())
                            .asJsonObject.get("metadata").asJsonObject.get("downloadUrl").asString
                    }
                    // The task is started with faceImageUrl as last set, which stays empty if no
                    // response body arrived.
                    imageEffectRepository.imageSideGetTask(
                        faceImageUrl.element,
                        templateVideoUrl
                    )
                }
                .flatMap {
                    imageResult.element = it
                    // A null task id is sent as an empty ossId.
                    imageEffectRepository.imageSideResultReq(
                        ossId = it.Data ?: ""
                    )
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    callback.onTaskProcessUpdate(
                        ResCodeUtil.getTipMsgForResult(oss.Code!!),
                        percent.element + 25
                    )
                    // The update just before this shows percent + 25, which is 45 after a finished
                    // upload. Its oss.Code!! throws if Code is null.
                    if (oss.Code == 0) {
                        callback.onTaskProcessSuccess(oss.Data!!.url)
                    } else {
                        callback.onTaskProcessFailure(oss.Data!!.errorMsg ?: "")
                    }
                }, {
                    // A null message is passed on as an empty string.
                    callback.onTaskProcessFailure(callbackExceptionDo(it.message ?: ""))
                })
        } catch (e: Exception) {
            // This catch only sees exceptions thrown while the chain is built and subscribed;
            // errors inside the stream go to the error lambda above. An exception with a null
            // message reports nothing.
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * Uploads the audio (MP3) or video file and starts a spleeter task on it.
     */
    fun spleeter(audioFile: File, fileType: FileType, callback: SpleeterRequestCallback) {
        val imageUriList = Ref.ObjectRef<String>()
        imageUriList.element = ""
        val percent = Ref.IntRef()
        // Any type other than MP3 is uploaded as MP4.
        val upload = if (fileType == FileType.MP3) {
            uploadFileRepository.uploadFile(audioFile, FileType.MP3)
        } else {
            uploadFileRepository.uploadFile(audioFile, FileType.MP4)
        }
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    if (info.responseBody != null) {
                        imageUriList.element = JsonParser.parseString(info.responseBody.string())
                            .asJsonObject.get("metadata").asJsonObject.get("downloadUrl").asString
                        percent.element += 20
                        // Upload progress is also reported through onSpleeterUpLoadSuccess, with
                        // an empty url until the response body arrives.
                        callback.onSpleeterUpLoadSuccess(
                            "????????????", percent.element,
                            imageUriList.element
                        )
                    } else {
                        callback.onSpleeterUpLoadSuccess(
                            "????????????", percent.element + info.progressPercent / 5,
                            imageUriList.element
                        )
                    }
                }.observeOn(Schedulers.io())
                .flatMap {
                    if (it.responseBody != null) {
                        imageUriList.element = JsonParser.parseString(it.responseBody.string())
                            .asJsonObject.get("metadata").asJsonObject.get("downloadUrl").asString
                    }
                    imageEffectRepository.spleeterGetTask(
                        imageUriList.element ?: ""
                    )
                }
                .flatMap {
                    imageResult.element = it
                    imageEffectRepository.spleeterResultReq(
                        ossId = it.Data ?: ""
                    )
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    callback.onProcessUpdate(
                        ResCodeUtil.getTipMsgForResult(oss.Code!!),
                        percent.element + 30
                    )
                    // The preceding update shows percent + 30, which is 50 after a finished
                    // upload.
                    if (oss.Code == 0) {
                        callback.onProcessSuccess(oss.Data!!.url)
                    } else {
                        callback.onProcessFailure(oss.Data!!.errorMsg)
                    }
                }, {
                    callback.onProcessFailure(callbackExceptionDo(it.message ?: ""))
                })
        } catch (e: Exception) {
            // Exceptions caught here go to onTaskProcessFailure, not to the onProcessFailure used
            // inside the stream.
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }
    /**
     * Starts a wav2lip task for the given image and audio url.
     */
    fun telecaterWav2lip(imgContent: String, audioUrl: String, callback: RequestCallback) {
        val percent = Ref.IntRef()
        // No upload happens here, so percent stays 0 and the single update shows 25. The result is
        // fetched with imageSideResultReq, as in simSwap.
        val upload = imageEffectRepository.telecasterWav2lip(
            imgContent = imgContent,
            audioUrl = audioUrl
        )
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            upload.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    taskIdResult.element = it
                    imageEffectRepository.imageSideResultReq(
                        ossId = it.Data ?: ""
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    callback.onTaskProcessUpdate(
                        ResCodeUtil.getTipMsgForResult(oss.Code!!),
                        percent.element + 25
                    )
                    if (oss.Code == 0) {
                        callback.onTaskProcessSuccess(oss.Data!!.url)
                    } else {
                        callback.onTaskProcessFailure(oss.Data!!.errorMsg?:"")
                    }
                }, {
                    callback.onTaskProcessFailure(callbackExceptionDo(it.message ?: ""))
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }
    /**
     * Uploads the text file and starts a text to video task with the given voice.
     */
    fun text2Video(
        txtFile: File,
        callback: RequestCallback,
        voiceId: String,
        speed: Int,
        pitch: Int,
        volume: Int
    ) {
        // Both parse sites append to this list, and the task uses the last url added.
        val imageUriList = ArrayList<String>()
        val percent = Ref.IntRef()
        val upload = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    if (info.responseBody != null) {
                        imageUriList.add(
                            JsonParser.parseString(info.responseBody.string())
                                .asJsonObject.get("metadata").asJsonObject.get("downloadUrl").asString
                        )
                        percent.element += 10
                        callback.onTaskProcessUpdate("????????????", percent.element)
                    } else {
                        // progressPercent / 10 maps the upload onto 0 to 10. The finished upload
                        // sets 10, and the final update shows 35.
                        callback.onTaskProcessUpdate(
                            "????????????",
                            percent.element + info.progressPercent / 10
                        )
                    }
                }.observeOn(Schedulers.io())
                .flatMap {
                    if (it.responseBody != null) {
                        imageUriList.add(
                            JsonParser.parseString(it.responseBody.string())
                                .asJsonObject.get("metadata").asJsonObject.get("downloadUrl").asString
                        )
                    }
                    // Only speed, pitch, volume, voiceId and the uploaded url come from the
                    // caller; the other arguments are fixed. last() throws NoSuchElementException
                    // on an empty list, which goes to the error lambda.
                    imageEffectRepository.text2VideoGetTask(
                        "", "", 0, speed, pitch, volume, "", 0, "",
                        50, voiceId, "", imageUriList.last()
                    )
                }
                .flatMap {
                    imageResult.element = it
                    imageEffectRepository.text2VideoResultReq(
                        ossId = it.Data ?: ""
                    )
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    callback.onTaskProcessUpdate(
                        ResCodeUtil.getTipMsgForResult(oss.Code!!),
                        percent.element + 25
                    )
                    if (oss.Code == 0) {
                        callback.onTaskProcessSuccess(oss.Data!!.url)
                    } else {
                        callback.onTaskProcessFailure(oss.Data!!.errorMsg ?: "")
                    }
                }, {
                    callback.onTaskProcessFailure(callbackExceptionDo(it.message ?: ""))
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }
    /**
     * Uploads the text file and starts a text to voice task in the given language.
     */
    fun text2Voice(
        txtFile: File,
        callback: RequestCallback,
        changeLanguage: String,
        speed: Int
    ) {
        // The lambdas capture this local var, and the flatMap reads whichever value was written
        // last.
        var uploadUriList = ""
        val percent = Ref.IntRef()
        val upload = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    if (info.responseBody != null) {
                        uploadUriList = JsonParser.parseString(info.responseBody.string())
                            .asJsonObject.get("metadata").asJsonObject.get("downloadUrl").asString
                        percent.element += 20
                        callback.onTaskProcessUpdate("????????????", percent.element)
                    } else {
                        callback.onTaskProcessUpdate(
                            "????????????",
                            percent.element + info.progressPercent / 5
                        )
                    }
                }.observeOn(Schedulers.io())
                .flatMap {
                    if (it.responseBody != null) {
                        uploadUriList = JsonParser.parseString(it.responseBody.string())
                            .asJsonObject.get("metadata").asJsonObject.get("downloadUrl").asString
                    }
                    // The first argument is always an empty string.
                    imageEffectRepository.text2VoiceGetTask(
                        "", changeLanguage, uploadUriList, speed
                    )
                }
                .flatMap {
                    imageResult.element = it
                    imageEffectRepository.text2VoiceResultReq(
                        ossId = it.Data ?: ""
                    )
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    callback.onTaskProcessUpdate(
                        ResCodeUtil.getTipMsgForResult(oss.Code!!),
                        percent.element + 25
                    )
                    if (oss.Code == 0) {
                        callback.onTaskProcessSuccess(oss.Data!!.url)
                    } else {
                        callback.onTaskProcessFailure(oss.Data!!.errorMsg ?: "")
                    }
                }, {
                    callback.onTaskProcessFailure(callbackExceptionDo(it.message ?: ""))
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }
    /**
     * Starts a text to image task. When a bitmap is given it is scaled, uploaded
     * first and its url is passed along with the prompt.
     */
    fun textToImage(
        bitmap: Bitmap?,
        inputContent: String,
        callback: RequestCallback,
        seed: String,
        whetherHires: Int,
        wSize: Int,
        hSize: Int,
        inferenceRounds: Int,
        gScale: Float,
        scheduler: String,
        version: String,
        useHighResolution: Boolean
    ) {
        val imageUrl = Ref.ObjectRef<String>()
        imageUrl.element = ""
        val percent = Ref.IntRef()
        val imageResult = Ref.ObjectRef<ResultDataOss>()
        val tId = Ref.ObjectRef<String>()
        tId.element = ""
        // tId and isTaskCommit are passed to textToImageTask as holders, so the error paths below
        // can read whatever it wrote before the stream failed.
        val isTaskCommit = Ref.BooleanRef()
        if (bitmap != null) {
            // The bound is the larger requested side; a 512 x 768 request passes 768.
            val bitmap = BitmapUtil.judgeBitmap(bitmap, Math.max(wSize, hSize))
            val negaiveImageFile = BitmapUtil.bitmapToFile(bitmap!!, filePath, "temp.jpg")
            if (negaiveImageFile == null) {
                callback.onTaskProcessFailure("\u4f20\u5165\u56fe\u7247\u9519\u8bef")
                return
            }
            val upload = uploadFileRepository.uploadFile(negaiveImageFile, FileType.Photo)
            try {
                // TextToImageFunction gets the imageUrl holder itself rather than its current
                // string, so the url stored in doOnNext is visible to it.
                upload.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { info ->
                        if (info.responseBody != null) {
                            imageUrl.element =
                                JsonParser.parseString(info.responseBody.string())
                                    .asJsonObject.get("metadata").asJsonObject.get("downloadUrl").asString
                            // With integer division, upload progress shows 0 to 9 (100 / 11 = 9),
                            // and the finished upload then sets the bar to 8.
                            percent.element += 8
                            callback.onTaskProcessUpdate("????????????", percent.element)
                        } else {
                            callback.onTaskProcessUpdate(
                                "????????????",
                                percent.element + info.progressPercent / 11
                            )
                        }
                    }.observeOn(Schedulers.io())
                    .flatMap(
                        TextToImageFunction(
                            inputContent, whetherHires, wSize, hSize, inferenceRounds, gScale,
                            scheduler, seed, version, useHighResolution, imageUrl
                        )
                    )
                    .flatMap { textToImageTask(imageResult, tId, callback, isTaskCommit, it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ oss ->
                        println(tId.element)
                        // After the result this shows 23 (8 + 15) before success jumps to 100. On
                        // failure, an update with an empty message comes before the failure
                        // callback.
                        percent.element += 15
                        callback.onTaskProcessUpdate("", percent.element)
                        if (oss.Code == 0) {
                            percent.element = 100
                            callback.onTaskProcessUpdate(
                                ResCodeUtil.getTipMsgForResult(oss.Code!!),
                                percent.element
                            )
                            callback.onTaskProcessSuccess(oss.Data!!.url)
                        } else {
                            callback.onTaskProcessFailure(oss.Data!!.errorMsg ?: "")
                        }
                    }, {
                        // The error is reported when getReqTaskIdState(tId) is true, or when no
                        // task was committed. If a task was committed and the state check is
                        // false, the callback receives nothing at all.
                        if (getReqTaskIdState(tId.element!!)){
                            callback.onTaskProcessFailure(callbackExceptionDo(it.message ?: ""))
                        }else {
                            if (!isTaskCommit.element){
                                callback.onTaskProcessFailure(callbackExceptionDo(it.message ?: ""))
                            }
                        }
                    })
            } catch (e: Exception) {
                // Report only when the task state asks for it or no task was committed
                e.message?.let {
                    if (getReqTaskIdState(tId.element)){
                        callback.onTaskProcessFailure(callbackExceptionDo(it))
                    }else {
                        if (!isTaskCommit.element){
                            callback.onTaskProcessFailure(callbackExceptionDo(it))
                        }
                    }
                }
            }
        } else {
            // No image was uploaded here, so imageUrl.element is still the empty string it was
            // given.
            val negativeImageFile =
                imageEffectRepository.textToImage(
                    inputContent, whetherHires, wSize, hSize, inferenceRounds, gScale,
                    scheduler, seed, version, useHighResolution, imageUrl.element
                )
            // Starts at 8, the value the upload path reaches after uploading, so both paths report
            // the same numbers from here on.
            percent.element = 8
            try {
                negativeImageFile
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .flatMap { textToImageTask(imageResult, tId, callback, isTaskCommit, it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ oss ->
                        println(tId.element)
                        percent.element += 15
                        callback.onTaskProcessUpdate("", percent.element)
                        if (oss.Code == 0) {
                            percent.element = 100
                            callback.onTaskProcessUpdate(
                                ResCodeUtil.getTipMsgForResult(oss.Code!!),
                                percent.element
                            )
                            callback.onTaskProcessSuccess(oss.Data!!.url)
                        } else {
                            callback.onTaskProcessFailure(oss.Data!!.errorMsg ?: "")
                        }
                    }, {
                        println(tId.element)
                        // Same rule as the upload path: if a task was committed and
                        // getReqTaskIdState is false, the error is not reported.
                        if (getReqTaskIdState(tId.element!!)){
                            callback.onTaskProcessFailure(callbackExceptionDo(it.message ?: ""))
                        }else {
                            if (!isTaskCommit.element){
                                callback.onTaskProcessFailure(callbackExceptionDo(it.message ?: ""))
                            }
                        }
                    })
            } catch (e: Exception) {
                // Report only when the task state asks for it or no task was committed
                e.message?.let {
                    if (getReqTaskIdState(tId.element)){
                        callback.onTaskProcessFailure(callbackExceptionDo(it))
                    }else {
                        if (!isTaskCommit.element){
                            callback.onTaskProcessFailure(callbackExceptionDo(it))
                        }
                    }
                }
            }
        }
    }

    /**
     * Translates text through the Baidu translation service.
     */
    @SuppressLint("CheckResult")
    fun transTextOfBaidu(
        appid: String, q: String, from: String, to: String,
        salt: String, sign: String, callback: RequestCallback
    ) {
        // The Disposable returned by subscribe is not kept, which is what CheckResult flags, so
        // there is no handle to dispose the request from here.
        val percent = Ref.IntRef()
        val upload = GetBaiduTransRepository.getBaiduTranText(
            appid = appid, q = q,
            from = from, to = to, salt = salt, sign = sign
        )
        try {
            upload
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Both updates fire as soon as any response arrives, before its code is
                    // checked, so 100 is shown even when failure follows.
                    percent.element = 33
                    callback.onTaskProcessUpdate("??????????????????", percent.element)
                    percent.element = 100
                    callback.onTaskProcessUpdate("????????????", percent.element)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    if (oss.code != "52003") {
                        // Only code 52003 goes to failure. Any other code is passed to success,
                        // with an empty string when data or dst is null.
                        callback.onTaskProcessSuccess(oss.data?.dst ?: "")
                    } else {
                        // message!! throws if the response has no message.
                        callback.onTaskProcessFailure(oss.message!!)
                    }
                }, {
                    callback.onTaskProcessFailure(callbackExceptionDo(it.message ?: ""))
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }
    /**
     * Uploads the text file and translates it from the source to the target language.
     */
    fun transTextOfOner(
        inputContent: String,
        txtFile: File,
        callback: RequestCallback,
        source: String,
        target: String
    ) {
        val translationResult = Ref.ObjectRef<TranslationResult>()
        val uploadUriList = Ref.ObjectRef<String>()
        uploadUriList.element = ""
        val percent = Ref.IntRef()
        val upload = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        // Progress starts at 4 and upload adds up to 11 (100 / 9), giving 4 to 15. A finished
        // upload sets 10 (4 + 6).
        percent.element = 4
        try {
            // Unlike the other uploads, doOnNext stays on the io scheduler, so progress callbacks
            // in this method run off the main thread.
            upload.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext { info ->
                    if (info.responseBody != null) {
                        // A null at any step of the lookup yields an empty url instead of a
                        // NullPointerException.
                        uploadUriList.element = JsonParser.parseString(info.responseBody.string())
                            ?.asJsonObject?.get("metadata")?.asJsonObject?.get("downloadUrl")?.asString
                            ?: ""
                        percent.element += 6
                        callback.onTaskProcessUpdate("????????????", percent.element)
                    } else {
                        callback.onTaskProcessUpdate(
                            "????????????",
                            percent.element + info.progressPercent / 9
                        )
                    }
                }
                .flatMap {
                    if (it.responseBody != null) {
                        uploadUriList.element = JsonParser.parseString(it.responseBody.string())
                            ?.asJsonObject?.get("metadata")?.asJsonObject?.get("downloadUrl")?.asString
                            ?: ""
                    }
                    imageEffectRepository.transTextOfOner(
                        content = inputContent, sourceLang = source,
                        targetLang = target, uploadUriList = uploadUriList.element ?: ""
                    )
                }.flatMap {
                    translationResult.element = it
                    imageEffectRepository.imageSideResultReq(
                        ossId = it.Data ?: ""
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    if (oss.Code == 0) {
                        // Only success moves the bar to 100; failure gets no final progress
                        // update.
                        percent.element = 100
                        callback.onTaskProcessUpdate("????????????", percent.element)
                        callback.onTaskProcessSuccess(oss.Data!!.url)
                    } else {
                        callback.onTaskProcessFailure(oss.Data!!.errorMsg ?: "")
                    }
                }, {
                    callback.onTaskProcessFailure(callbackExceptionDo(it.message ?: ""))
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }
}
