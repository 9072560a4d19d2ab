package com.module.imageeffect

import android.graphics.Bitmap
import android.util.Log
import com.module.imageeffect.callback.RequestAiDrawCategoryCallback
import com.module.imageeffect.callback.RequestAiDrawResultCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.ServerTimeRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.PorTraitstType

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

import odq.bu6d6H_2
import odq.u6aeZZ3_2

object ImageEffectModule {

    //已完成的任务列表
    private val mMapTaskState = HashMap<String, Boolean>()
    /**
     * Must be assigned before any public method runs; reading an unset lateinit property throws.
     */
    private lateinit var uploadFileRepository: UploadFileRepository
    private lateinit var getResultAtOssRepository: GetResultAtOssRepository
    private lateinit var imageEffectRepository: ImageEffectRepository //特效
    private lateinit var dewatermarkRepository:DewatermarkRepository  //去水印
    private lateinit var deWaterRequestProcess: DewaterRequestProcess
    private lateinit var serverTimeRepository: ServerTimeRepository
    private var filePath: String? = null

    private fun porTraitUploadProgress(imageUrl: Ref.ObjectRef<String>, progress: Ref.IntRef, it: RequestCallback, info: UploadFileProgressInfo) {
        // The url is stored before the error checks, so a failed upload still leaves it set. The
        // error is thrown inside flatMap, so it reaches the subscriber's error handler.
        imageUrl.element = info.url
        progress.element = 35
        it.onProgress(35)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (info.code != 10000) {
            throw Exception("上传失败：" + info.message)
        }
    }

    private fun porTraitCreateTask(porTraitstType: PorTraitstType, styleId:String, imageUrl: Ref.ObjectRef<String>, it: UploadFileProgressInfo): bu6d6H_2<TaskIdResult> {
        return imageEffectRepository.portraitStyleTran(porTraitstType,styleId, imageUrl.element)
    }

    private fun porTraitPollTask(taskIdResult: Ref.ObjectRef<TaskIdResult>, it: TaskIdResult): bu6d6H_2<ResultDataOss> {
        taskIdResult.element = it
        // The first query runs at once, then one every 2500 ms, until porTraitIsFinished returns
        // true. takeUntil still passes that final result on, so porTraitOnResult sees the finished
        // item.
        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap { porTraitPollResult(taskIdResult, it) }
                .takeUntil { porTraitIsFinished(it) }
    }

    private fun porTraitPollResult(taskIdResult: Ref.ObjectRef<TaskIdResult>, it: Long): bu6d6H_2<ResultDataOss> {
        return getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }

    private fun porTraitIsFinished(it: ResultDataOss): Boolean {
        // 100602 means keep polling and 10000 means finished. Any other code throws, which ends
        // the interval and reaches porTraitOnError instead of the result handler.
        if (it.code != 100602 && it.code != 10000) {
            throw Exception("999")
        }
        return it.code == 10000
    }

    private fun porTraitOnResult(callback: RequestCallback, progress: Ref.IntRef, it: ResultDataOss?) {
        if (it?.video_url != null) {
            callback.onProgress(100)
            callback.onTaskProcessSucceed(it.video_url)
        } else {
            // Each unfinished poll adds 5, up to 90. Starting from 35 after upload, that is 40, 45
            // … 90 after 11 polls; 100 is sent only with the result.
            if (progress.element < 90) {
                progress.element = progress.element + 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun porTraitOnError(callback: RequestCallback, it: Throwable?) {
        // A throwable without a message sends no callback at all, so the caller hears neither
        // success nor failure.
        it?.message?.let { callback.onTaskProcessFailure(it) }
    }
    /**
     * 给人物加特效
     */
    fun PorTraitStlTra(porTraitstType: PorTraitstType, styleId:String,bitmap: Bitmap?,callback: RequestCallback) {
        // These holders carry values from one stage of the chain to a later one, since each stage
        // only receives the previous stage's output. Each element is null until its stage sets it.
        val imageUrl: Ref.ObjectRef<String> = Ref.ObjectRef()
        val progress = Ref.IntRef()
        val taskIdResult: Ref.ObjectRef<TaskIdResult> = Ref.ObjectRef()
        //创建本地文件
        val imgFile: File = bitmap2File(bitmap!!)
        //upload file
        //先上传文件
        uploadFileRepository.uploadFile(imgFile, FileType.Photo)
                .flatMap{ porTraitUploadProgress(imageUrl, progress, callback, it) ;
                    //创建任务 获取taskId
                    porTraitCreateTask(porTraitstType,styleId, imageUrl,it) }
                .flatMap { porTraitPollTask(taskIdResult,it) }
                .subscribe(
                        { porTraitOnResult(callback, progress,it); },
                        {porTraitOnError(callback, it); }
                )
    }




    /**
     * 返回结果、成功或失败
     */
    private fun ageChange(callback: RequestCallback, it: ResultDataWithPictureEffects?){
        if (it?.image_url != null)  {
            callback.onProgress(100)
            // When image_url is null, failure is reported only if a message is present.
            it?.image_url?.let { callback.onTaskProcessSucceed(it) }
        } else {
            it?.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    //人像 结果返回失败
    private fun ageChangeOnError(callback: RequestCallback, it: Throwable?) {
        it?.message?.let { callback.onTaskProcessFailure(it) }
    }

    /**
     * 把图片变为视频
     */
    fun ageChanging2Video(mBitmap: Bitmap?, file: File? = null, file1: File? = null, callback: RequestCallback) {
//创建本地文件
        val imgFile: File = bitmap2File(mBitmap!!)
        val face_url: Ref.ObjectRef<String> = Ref.ObjectRef()
        val music_url: Ref.ObjectRef<String> = Ref.ObjectRef()
        val background_url: Ref.ObjectRef<String> = Ref.ObjectRef()
        val progress = Ref.IntRef()
        val imageResult: Ref.ObjectRef<TaskIdResult> = Ref.ObjectRef()
//人像图
        uploadFileRepository.uploadFile(imgFile, FileType.Photo)
                .flatMap {
                    ageChanging2VideoUploadFace(face_url, progress, callback, it);
                    // file is uploaded as the background image, and the next stage reads its
                    // result.
                    ageChanging2VideoUploadFile(file, it)
                }.flatMap {
                        ageChanging2VideoUploadBackground(background_url, progress, callback, it);
                        ageChanging2VideoUploadMusicFile(file1, it)
                    }.flatMap { ageChanging2VideoUploadMusic(music_url, progress, callback, it);
                        ageChanging2VideoRequest(face_url, background_url, music_url, it) }
                .flatMap {
                        ageChanging2VideoPoll(imageResult, it) }
                .subscribe (
                        {
                            ageChanging2VideoOnResult(callback, progress, it) },
                        {
                            ageChanging2VideoOnError(callback, it) }
                )
    }

    private fun ageChanging2VideoUploadFace(face_url: Ref.ObjectRef<String>, progress: Ref.IntRef, it: RequestCallback, info: UploadFileProgressInfo) {
        face_url.element = info.url
        progress.element = 30
        it.onProgress(30)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        Log.e("Velmor", "# = ${info.code}")
        if (info.code != 10000) {
            throw Exception("上传失败not：" + info.message)
        }
    }

    private fun ageChanging2VideoUploadFile(file: File?, it: UploadFileProgressInfo): bu6d6H_2<UploadFileProgressInfo> {
        return if (file != null) {
            uploadFileRepository.uploadFile(file, FileType.Photo)
        } else {
            // Placeholder for a file that was not given: an empty url and IDLE state let the chain
            // go on. The empty url leaves the holder unset.
            u6aeZZ3_2.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
        }
    }

    private fun ageChanging2VideoUploadBackground(background_url: Ref.ObjectRef<String>, progress: Ref.IntRef, it: RequestCallback, info: UploadFileProgressInfo) {
        // An empty url, as from the placeholder, leaves background_url null for the request. Only
        // the ERROR state fails here; the code is not checked.
        if (info.url != "") {
            background_url.element = info.url
        }
        progress.element = 40
        it.onProgress(40)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
    }

    private fun ageChanging2VideoUploadMusicFile(musicUri: File?, it: UploadFileProgressInfo): bu6d6H_2<UploadFileProgressInfo> {
        return if (musicUri != null) {
            uploadFileRepository.uploadFile(musicUri, FileType.MP3)
        } else {
            u6aeZZ3_2.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
        }
    }

    private fun ageChanging2VideoUploadMusic(music_url: Ref.ObjectRef<String>, progress: Ref.IntRef, it: RequestCallback, info: UploadFileProgressInfo) {
        if (info.url != "") {
            music_url.element = info.url
        }
        // Progress runs 30 after the face upload, 40 after the background and 50 after the music.
        // Polling then adds 5 each time, so it reaches 90 after 8 polls.
        progress.element = 50
        it.onProgress(50)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
    }

    private fun ageChanging2VideoRequest(face_url: Ref.ObjectRef<String>, background_url: Ref.ObjectRef<String>, music_url: Ref.ObjectRef<String>, it: UploadFileProgressInfo): bu6d6H_2<TaskIdResult> {
        // The values are read here, after all three uploads have finished, because each holder is
        // filled by an earlier stage of the chain.
        return dewatermarkRepository.ageChanging(face_url.element, background_url.element, music_url.element)
    }

    private fun ageChanging2VideoPoll(imageResult: Ref.ObjectRef<TaskIdResult>, it: TaskIdResult): bu6d6H_2<ResultDataOss> {
        imageResult.element = it
        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap { ageChanging2VideoQuery(imageResult, it) }
                .takeUntil { ageChanging2VideoIsDone(it) }
    }

    private fun ageChanging2VideoQuery(imageResult: Ref.ObjectRef<TaskIdResult>, it: Long): bu6d6H_2<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    /**
     * Only 100603 ends this poll with an error; any other code besides 10000 keeps polling, unlike
     * the portrait and image polls, which fail on every unknown code.
     */
    private fun ageChanging2VideoIsDone(it: ResultDataOss): Boolean {
        if (it.code == 100603) {
            throw Exception("合成失败")
        }
        return it.code == 10000
    }

    private fun ageChanging2VideoOnResult(callback: RequestCallback, progress: Ref.IntRef, it: ResultDataOss?) {
        if (it?.video_url != null) {
            callback.onProgress(100)
            if (it?.video_url != null) {
                callback.onTaskProcessSucceed(it.video_url)
            }
        } else {
            if (progress.element < 90) {
                progress.element = progress.element + 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun ageChanging2VideoOnError(callback: RequestCallback, it: Throwable?) {
        it?.message?.let { callback.onTaskProcessFailure(it) }
    }

    fun ageChanging2Image(mBitmap: Bitmap?, index: Int,callback: RequestCallback,aimodel: String = "faceattredit_hfgi") {
        //创建本地文件
        val imgFile: File = bitmap2File(mBitmap!!)
        val progress = Ref.IntRef()
        val imageUriList: Ref.ObjectRef<String> = Ref.ObjectRef()
        val imageResult: Ref.ObjectRef<TaskIdResult> = Ref.ObjectRef()
        // A null bitmap throws in bitmap2File's argument before any upload starts, so no callback
        // runs.
        uploadFileRepository.uploadFile(imgFile, FileType.Photo).flatMap {
            ageChanging2ImageUpload(imageUriList, progress, callback, it)
            ageChanging2ImageRequest(imageUriList, index,aimodel, it) }
                .flatMap {characters ->
                    ageChanging2ImagePoll(imageResult, characters) }
                .subscribe(
                        {
                            ageChanging2ImageOnResult(callback, progress, it) },
                        {
                            ageChanging2ImageOnError(callback, it) }
                )
    }

    private fun ageChanging2ImageUpload(imageUriList: Ref.ObjectRef<String>, progress: Ref.IntRef, it: RequestCallback, info: UploadFileProgressInfo) {
        imageUriList.element = info.url
        progress.element = 30
        it.onProgress(30)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (info.code != 10000) {
            throw Exception("上传失败：" + info.message)
        }
    }

    private fun ageChanging2ImageRequest(imageUriList: Ref.ObjectRef<String>, index: Int, aimodel: String,it: UploadFileProgressInfo): bu6d6H_2<TaskIdResult> {
        return dewatermarkRepository.ageChangingToPic(imageUriList.element, index, aimodel)
    }

    private fun ageChanging2ImagePoll(imageResult: Ref.ObjectRef<TaskIdResult>, it: TaskIdResult): bu6d6H_2<ResultDataOss> {
        imageResult.element = it
        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap { ageChanging2ImageQuery(imageResult, it) }
                .takeUntil { ageChanging2ImageIsDone(it) }
    }

    private fun ageChanging2ImageQuery(imageResult: Ref.ObjectRef<TaskIdResult>, it: Long): bu6d6H_2<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    private fun ageChanging2ImageIsDone(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            throw Exception("合成失败")
        }
        return it.code == 10000
    }

    private fun ageChanging2ImageOnResult(callback: RequestCallback, progress: Ref.IntRef, it: ResultDataOss?) {
        if (it?.video_url != null) {
            callback.onProgress(100)
            // Success is reported only for a non-empty url. An empty one gets progress 100 and no
            // further callback.
            if (it?.video_url!!.isNotEmpty()) {
                callback.onTaskProcessSucceed(it.video_url)
            }
        } else {
            if (progress.element < 90) {
                progress.element = progress.element + 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun ageChanging2ImageOnError(callback: RequestCallback, it: Throwable?) {
        it?.message?.let { callback.onTaskProcessFailure(it) }
    }

    /**
     * AI 绘画 类别
     */
    fun aiDrawCategory(callback: RequestAiDrawCategoryCallback) {
        imageEffectRepository.getAiDrawCategory().subscribe ({
            callback.onRequestSucceed(it)
        }, {
            // The error itself is dropped, and the caller always gets the fixed text "failure".
            callback.onRequestFailure("failure")
        })
    }

    /**
     * AI 绘画 结果返回
     */
    fun aiDrawResult(requestJson: String,callback: RequestAiDrawResultCallback) {
        getResultAtOssRepository.getOtherResult(requestJson).subscribe ({
            callback.onRequestSucceed(it.data)
        }, {
            // The error itself is dropped, and the caller always gets the fixed text "failure". On
            // success only the data field is passed on.
            callback.onRequestFailure("failure")
        })
    }

}
