package com.module.imageeffect

import android.text.TextUtils
import com.module.imageeffect.callback.DewaterMarkRequestCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.PorTraitstType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

object ImageEffectModule {
    /**
     * Each repository must be assigned before any method here runs; reading an unassigned lateinit
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var dewatermarkRepository: DewatermarkRepository
    private lateinit var uploadFileRepository: UploadFileRepository
    private lateinit var getResultAtOssRepository: GetResultAtOssRepository

    private lateinit var deWaterRequestProcess: DewaterRequestProcess

    private val mMapTaskState = HashMap<String, Boolean>()

    fun PorTraitStlTra(
        image: File,
        porTraitstType: PorTraitstType,
        style_id: String,
        callback: RequestCallback,
    ) {

        // Ref holders let the separate lambdas of one chain share and update the same values.
        val imageUrl = Ref.ObjectRef<String>().apply {
            element = ""
        }

        val progress = Ref.IntRef()

        val uploadObservable = uploadFileRepository.uploadFile(image, FileType.Photo)
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext( Consumer {
                    // The url is stored before the state and code checks, so it is set even when
                    // this emission then fails.
                    imageUrl!!.element = it.url
                    progress.element = 30
                    callback.onProgress(30)
                    if (it.state == ProcessState.ERROR) {
                        throw Exception("上传失败")
                    } else{
                        if (it.code==10000){

                        }else{
                            throw  Exception("上传失败："+it.message)
                        }
                    }

                })
                .observeOn(Schedulers.io())
                .flatMap {
                    imageEffectRepository.portraitStyleTransfor(
                        porTraitstType.value,
                        style_id,
                        imageUrl!!.element
                    )
                }
                .flatMap {
                    // Stored before interval is subscribed, so the task_id read inside the polling
                    // lambda is already set.
                    taskIdResult.element = it
                    // The first poll fires at once, then every 2500 ms. flatMap does not wait for
                    // one result before starting the next request.
                    Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                        .flatMap {
                            getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)
                        }
                        .takeUntil {
                            // Only codes 10000 and 100602 are accepted; 10000 ends polling and
                            // takeUntil still emits that final result downstream, 100602 keeps
                            // polling, and any other code is thrown and ends the chain in the
                            // error handler.
                            if (it.code == 10000 || it.code == 100602) {
                                return@takeUntil it.code == 10000
                            } else {
                                throw Exception("合成失败")
                            }
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.video_url != null) {
                        callback.onProgress(100)
                        // A non-null but empty video_url still reports 100, but neither the
                        // success nor the failure callback is called.
                        if (it.video_url.isNotEmpty()) {
                            callback.onTaskProcessSucceed(it.video_url)
                        }
                    } else {
                        // Each non-final poll adds 4 from the 30 set after upload: 34, 38 … 94
                        // after 16 polls, after which progress is pinned at 99 until a result
                        // arrives.
                        if (progress.element < 94) {
                            progress.element += 4
                        } else {
                            progress.element = 99
                        }
                        callback.onProgress(progress.element)
                    }
                }, {
                    // Errors raised inside the stream, including the throws in doOnNext and
                    // takeUntil, arrive here rather than in the catch below. A throwable with a
                    // null message produces no callback at all.
                    it?.message?.let {
                        callback.onTaskProcessFailure(it)
                    }
                })
        } catch (e: Exception) {
            e?.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    fun transTextOfOner(
        inputContent: String,
        maskImg: File,
        source: String,
        target: String,
        callback: RequestCallback,
    ) {
        val imageUrl = Ref.ObjectRef<String>().apply {
            element = ""
        }
        val progress = Ref.IntRef().apply {
            element = 0
        }
        val uploadObservable = uploadFileRepository.uploadFile(maskImg, FileType.Photo)
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext( Consumer {
                    imageUrl!!.element = it.url
                    progress.element = 30
                    callback.onProgress(30)
                    if (it.state == ProcessState.ERROR) {
                        throw Exception("上传失败")
                    } else{
                        if (it.code==10000){

                        }else{
                            throw  Exception("上传失败："+it.message)
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap {
                    imageEffectRepository.transfor(inputContent, imageUrl!!.element, source, target)
                }
                .flatMap {
                    taskIdResult.element = it
                    Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                        .flatMap {
                            getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)
                        }
                        .takeUntil {
                            if (it.code == 10000 || it.code == 100602) {
                                return@takeUntil it.code == 10000
                            } else {
                                throw Exception("合成失败")
                            }
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.video_url != null) {
                        callback.onProgress(100)
                        if (it.video_url.isNotEmpty()) {
                            callback.onTaskProcessSucceed(it.video_url)
                        }
                    } else {
                        if (progress.element < 94) {
                            progress.element += 4
                        } else {
                            progress.element = 99
                        }
                        callback.onProgress(progress.element)
                    }
                }, {
                    it?.message?.let {
                        callback.onTaskProcessFailure(it)
                    }
                })
        } catch (e:Exception) {
            callback.onTaskProcessFailure(callbackExceptionDo(e?.message!!))
        }
    }

    fun voice2Text(maskImg: File, callback: RequestCallback) {
        val imageUriList = Ref.ObjectRef<String>().apply {
            element = ""
        }
        val progress = Ref.IntRef().apply {
            element = 0
        }
        val uploadObservable = uploadFileRepository.uploadFile(maskImg, FileType.MP3)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        uploadObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext{
                imageUriList.element = it.url
                progress.element = 30
                callback.onProgress(30)
                if (it.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                }else{
                    if (it.code==10000){

                    }else{
                        throw  Exception("上传失败："+it.message)
                    }
                }
            }
            .observeOn(Schedulers.io())
            .flatMap {
                dewatermarkRepository.voice2text(imageUriList.element)
            }
            .flatMap {
                imageResult.element= it
                Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(imageResult.element!!.task_id)
                    }
                    .takeUntil {
                        if (it.code == 10000 || it.code == 100602) {
                            return@takeUntil it.code == 10000
                        } else {
                            throw Exception("合成失败")
                        }
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.video_url != null) {
                    callback.onProgress(100)
                    if (it.video_url.isNotEmpty()) {
                        callback.onTaskProcessSucceed(it.video_url)
                    }
                } else {
                    // Each non-final poll adds 5 from 30: after 12 polls progress reaches 90 and
                    // stops being reported until the result arrives.
                    if (progress.element < 90) {
                        progress.element += 5
                        callback.onProgress(progress.element)
                    }
                }
            }, {
                it?.message?.let {
                    callback.onTaskProcessFailure(it)
                }
            })
    }

    fun wav2lip(picOrVideoFile: File, fileType: FileType, audioFile: File, callback: RequestCallback) {

        val fileUrl = Ref.ObjectRef<String>().apply {
            element = ""
        }

        val progress = Ref.IntRef().apply {
            element = 0
        }

        val uploadObservable = uploadFileRepository.uploadFile(picOrVideoFile, fileType)
        val audioUrl = Ref.ObjectRef<String>().apply {
            element = ""
        }
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{
                    fileUrl.element = it.url
                    progress.element = 30
                    callback.onProgress(30)
                    if (it.state == ProcessState.ERROR) {
                        throw Exception("上传失败")
                    } else{
                        if (it.code==10000){

                        }else{
                            throw  Exception("上传失败："+it.message)
                        }
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    // The audio upload starts only after the first file's upload emits and passes
                    // its checks, so the two uploads run one after the other.
                    uploadFileRepository.uploadFile(audioFile, FileType.MP3)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{
                    // An empty url leaves audioUrl at its initial empty string rather than
                    // overwriting it.
                    if (it.url!=""){
                        audioUrl.element= it.url
                    }
                    progress.element = 40
                    callback.onProgress(40)
                    if (it.state == ProcessState.ERROR) {
                        throw Exception("上传失败")
                    } else{
                        if (it.code==10000){

                        }else{
                            throw  Exception("上传失败："+it.message)
                        }
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {

                    imageEffectRepository.wav2lip(fileUrl.element,
                        audioUrl.element)

                }
                .flatMap {
                    taskIdResult.element = it
                    Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                        .flatMap {
                            getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)
                        }
                        .takeUntil {
                            if (it.code == 100602 || it.code == 10000) {
                                return@takeUntil it.code == 10000
                            } else {
                                throw Exception("合成失败")
                            }
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.video_url != null) {
                        callback.onProgress(100)
                        if (it.video_url.isNotEmpty()) {
                            callback.onTaskProcessSucceed(it.video_url)
                        }
                    } else {
                        // The audio upload has already set progress to 40, so 10 polls of +5 reach
                        // 90, after which no further progress is reported.
                        if (progress.element < 90) {
                            progress.element += 5
                            callback.onProgress(progress.element)
                        }
                    }
                }, {
                    it?.message?.let {
                        callback.onTaskProcessFailure(it)
                    }
                })
        } catch (e: Exception) {
            e?.message?.let {
                callback.onTaskProcessFailure(it)
            }
        }
    }

    /**
     * 遮罩图上传
     * @param imgFile 上传的图
     * @param callback 回调获取参数
     * @param requestTaskId 请求接口唯一标识taskId，为空时随机生成
     */
    fun UpLoadMaskImg(
        imgFile: File,
        callback: DewaterMarkRequestCallback,
        requestTaskId: String
    ): String {
        val taskID: String
        // TextUtils.isEmpty is true for an empty string, so an empty id is replaced by a fresh
        // random UUID.
        taskID = if (TextUtils.isEmpty(requestTaskId)) {
            UUID.randomUUID().toString()
        } else {
            requestTaskId
        }
        // A missing file is reported as -1002 and any other exception as -1000. The false flag
        // marks this as the mask upload, as opposed to the original image.
        try {
            deWaterRequestProcess.sendUpLoadImgRequest(imgFile, callback, false, taskID)
        } catch (e: FileNotFoundException) {
            callback.onUpLoadFileFailure(false, -1002, e.message.toString())
        } catch (e: Exception) {
            callback.onUpLoadFileFailure(false, -1000, e.message.toString())
        }

        // The id is returned at once, before the upload finishes, so the caller can match it
        // against later callbacks.
        return taskID
    }

    /**
     * 原始图上传
     * @param imgFile 上传的图
     * @param callback 回调获取参数
     */
    fun UpLoadOriginImg(imgFile: File, callback: DewaterMarkRequestCallback): String {
        // A new random id is always generated here; no caller-supplied id is accepted.
        val strTaskId = UUID.randomUUID().toString()
        try {
            // The true flag marks this as the original-image upload. Error codes are the same as
            // for the mask upload.
            deWaterRequestProcess.sendUpLoadImgRequest(imgFile, callback, true, strTaskId)
        } catch (e: FileNotFoundException) {
            callback.onUpLoadFileFailure(true, -1002, e.message.toString())
        } catch (e: Exception) {
            callback.onUpLoadFileFailure(true, -1000, e.message.toString())
        }

        return strTaskId
    }

    /**
     * 添加接口请求taskid，目的为了区分具体的请求
     * @param strTaskId 接口请求taskid
     */
    @Synchronized
    fun addRequestTaskId(strTaskId: String) {
        // Adding an id that is already present simply sets it to true again.
        mMapTaskState[strTaskId] = true
    }


}
