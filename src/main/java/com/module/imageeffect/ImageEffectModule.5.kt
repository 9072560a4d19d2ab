package com.module.imageeffect

import android.text.TextUtils
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.GenderType
import com.module.imageeffect.util.RandomUntil
import java.io.File
import java.math.BigDecimal
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import odq.u6aeZZ3_2 as Observable

object ImageEffectModule {
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var getResultAtOssRepository: GetResultAtOssRepository
    private lateinit var uploadFileRepository: UploadFileRepository
    private lateinit var dewatermarkRepository: DewatermarkRepository

    private fun faceReplacementUpload(file: File?, it: UploadFileProgressInfo) : Observable<UploadFileProgressInfo> {
        return if (file != null){
            uploadFileRepository.uploadFile(file, FileType.MP3)
        }else{
            // With no file there is no upload. This placeholder has an empty url, so
            // faceReplacementUploaded keeps the audio url the caller set.
            Observable.just(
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


    private fun faceReplacementUploaded(audioUrl: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo){
        if (info.url.isNotEmpty()){
            audioUrl.element = info.url
        }
        // Progress jumps to 90 before the error check, so a failed upload still reports 90 first.
        progress.element = 90
        callback.onProgress(progress.element)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败：${info.url}")
        }
    }

    private fun faceReplacementSubmit(faceImageUrl: Ref.ObjectRef<String>, tplUrl: Ref.ObjectRef<String>, audioUrl: Ref.ObjectRef<String>, it: UploadFileProgressInfo) : Observable<TaskIdResult> {
        return dewatermarkRepository.faceReplacement(faceImageUrl.element, tplUrl.element, audioUrl.element)
    }

    private fun faceReplacementStart(imageResult: Ref.ObjectRef<TaskIdResult>, it: TaskIdResult): Observable<ResultDataOss> {
        imageResult.element = it
        // The result must be stored before polling starts, because each poll reads task_id from
        // this holder. Polling fires at once, then every 2500 ms. flatMap does not wait for an
        // earlier request, so a slow reply can overlap the next tick.
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { faceReplacementPoll(imageResult, it) }
            .takeUntil {  faceReplacementFinished(it)}
    }

    private fun faceReplacementPoll(imageResult: Ref.ObjectRef<TaskIdResult>, it: Long) : Observable<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    // 10000 means done, 100602 means still running, any other code is a failure
    private fun faceReplacementFinished(it: ResultDataOss): Boolean{
        if (it.code == 100602 || it.code == 10000) {
            return it.code == 10000
        } else {
            throw Exception("人脸替换任务失败")
        }
    }

    private fun faceReplacementProgress(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?){
        when{
            // Any non-null url reports 100. Only a non-empty url also reports success.
            oss?.video_url != null -> {
                callback.onProgress(100)
                if (oss.video_url.isNotEmpty()){
                    callback.onTaskProcessSucceed(oss.video_url)
                }
            }
            // Upload already set 90, so after it this branch leaves progress at 90.
            progress.element < 90 -> {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun faceReplacementFailed(callback: RequestCallback, e: Throwable?){
        // A throwable with no message produces no failure callback.
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    private fun faceStyleTransferUploaded(imageUriList: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo){
        imageUriList.element = info.url
        progress.element = 30
        callback.onProgress(progress.element)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
    }

    private fun faceStyleTransferSubmit(imageUriList: Ref.ObjectRef<String>, tempImageUrl: String, aimodel: String, flag: Boolean, it: UploadFileProgressInfo) : Observable<TaskIdResult> {
        return dewatermarkRepository.faceStyleTransfer(imageUriList.element, tempImageUrl, aimodel, flag)
    }

    private fun faceStyleTransferStart(imageResult: Ref.ObjectRef<TaskIdResult>, it: TaskIdResult): Observable<ResultDataOss> {
        imageResult.element = it
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { faceStyleTransferPoll(imageResult, it) }
            .takeUntil {  faceStyleTransferFinished(it)}
    }

    private fun faceStyleTransferPoll(imageResult: Ref.ObjectRef<TaskIdResult>, it: Long) : Observable<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    private fun faceStyleTransferFinished(it: ResultDataOss): Boolean{
        if (it.code == 100602 || it.code == 10000) {
            return it.code == 10000
        } else {
            throw Exception("合成失败")
        }
    }

    private fun faceStyleTransferProgress(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?){
        when{
            oss?.video_url != null -> {
                callback.onProgress(100)
                if (oss.video_url.isNotEmpty()){
                    callback.onTaskProcessSucceed(oss.video_url)
                }
            }
            // Starting from 30 after upload, each pending poll adds 5. That gives 35, 40 and so on
            // up to 90, which is reached after 12 polls and then held.
            progress.element < 90 -> {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun faceStyleTransferFailed(callback: RequestCallback, e: Throwable?){
        e?.message?.let {
            callback.onTaskProcessFailure(it)
        }
    }

    private fun formatTwo(s: String?): Float {
        // Rounds half up to two decimals, so "1.005" gives 1.01 and "2.344" gives 2.34. A null or
        // empty string gives 0. Any other non-numeric text makes BigDecimal throw
        // NumberFormatException.
        return if (TextUtils.isEmpty(s)) 0.0f else BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    private fun frameInsertionInserted(inNum: Ref.IntRef, frameImageUrl: ArrayList<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo){
        // The count goes up before the checks below, so a failed result still counts toward the
        // total compared in frameInsertionInsertDone.
        inNum.element ++
        frameImageUrl.add(info.url)
        // Every finished upload resets progress to 5.
        progress.element = 5
        callback.onProgress(progress.element)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败：${info.url}")
        }
        if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
    }

    private fun frameInsertionInsertError(inNum: Ref.IntRef, e: Throwable?){
        inNum.element ++
    }

    private fun frameInsertionInsertDone(inNum: Ref.IntRef, arrayList: ArrayList<*>, it: UploadFileProgressInfo) : Boolean {
        // Successes and errors both raise the count. With 3 frames this turns true after the third
        // upload ends, whatever its outcome.
        return inNum.element == arrayList.size
    }

    private fun frameInsertionSubmit(frameImageUrl: ArrayList<String>, it: UploadFileProgressInfo) : Observable<TaskIdResult> {
        return imageEffectRepository.frameInsertion(frameImageUrl)
    }

    private fun frameInsertionStart(taskIdResult: Ref.ObjectRef<TaskIdResult>, it: TaskIdResult): Observable<ResultDataOss> {
        taskIdResult.element = it
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { frameInsertionPoll(taskIdResult, it) }
            .takeUntil {  frameInsertionFinished(it)}
    }

    private fun frameInsertionPoll(taskIdResult: Ref.ObjectRef<TaskIdResult>, it: Long) : Observable<ResultDataOss> {
        return getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }

    private fun frameInsertionFinished(it: ResultDataOss): Boolean{
        if (it.code == 100602 || it.code == 10000) {
            return it.code == 10000
        } else {
            throw Exception("插帧生成失败")
        }
    }

    private fun frameInsertionProgress(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?){
        when{
            oss?.video_url != null -> {
                callback.onProgress(100)
                if (oss.video_url.isNotEmpty()){
                    callback.onTaskProcessSucceed(oss.video_url)
                }
            }
            // Below 93, progress grows by a random step. Once progress reaches 93 or more, every
            // further poll pins it at 99 until a url arrives.
            progress.element < 93 -> {
                progress.element += RandomUntil.getNum(3, 7)
                callback.onProgress(progress.element)
            }
            else -> {
                progress.element = 99
                callback.onProgress(progress.element)
            }
        }
    }

    private fun frameInsertionFailed(callback: RequestCallback, e: Throwable?){
        e?.message?.let {
            callback.onTaskProcessFailure(it)
        }
    }

    private fun genderChangeDone(callback: RequestCallback, effects: ResultDataWithPictureEffects?){
        // An image url means success. A response without one reports its message as a failure, if
        // there is a message. A null response reports nothing.
        when {
            effects?.image_url != null -> {
                callback.onProgress(100)
                callback.onTaskProcessSucceed(effects.image_url!!)
            }
            effects != null -> {
                effects.message?.let { callback.onTaskProcessFailure(it) }
            }
        }
    }

    private fun genderChangeFailed(callback: RequestCallback, e: Throwable?){
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    private fun genderImageUploaded(imageUriList: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo){
        // The url is stored and 30 is reported before the state and code checks, so both happen
        // even for a failed upload.
        imageUriList.element = info.url
        progress.element = 30
        callback.onProgress(progress.element)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
    }

    private fun genderImageSubmit(imageUriList: Ref.ObjectRef<String>, genderType: GenderType, it: UploadFileProgressInfo) : Observable<TaskIdResult> {
        // Uses the url stored by genderImageUploaded. This means it must run after that step in
        // the same chain.
        return dewatermarkRepository.genderChanging2Pic(imageUriList.element, genderType)
    }

    private fun genderImageStart(imageResult: Ref.ObjectRef<TaskIdResult>, it: TaskIdResult): Observable<ResultDataOss> {
        imageResult.element = it
        return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { genderImagePoll(imageResult, it) }
            .takeUntil {  genderImageFinished(it)}
    }

    private fun genderImagePoll(imageResult: Ref.ObjectRef<TaskIdResult>, it: Long) : Observable<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    private fun genderImageFinished(it: ResultDataOss): Boolean{
        if (it.code == 100602 || it.code == 10000) {
            return it.code == 10000
        } else {
            throw Exception("合成失败")
        }
    }
}
