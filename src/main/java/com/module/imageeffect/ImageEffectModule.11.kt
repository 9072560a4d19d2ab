package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.entity.bean.BaiduTextInfo
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import odq.bu6d6H_2
import odq.u6aeZZ3_2

// Repository references and the private callback and reactive lambdas used by
// the text-to-voice, text-to-image and translation tasks.
object ImageEffectModule {
    private lateinit var dewatermarkRepository: DewatermarkRepository
    private lateinit var getResultAtOssRepository: GetResultAtOssRepository
    private lateinit var imageEffectRepository: ImageEffectRepository

    private fun text2VoiceLambda64(
        callback: RequestCallback,
        progress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            // A URL that is present but empty still reports 100, but no success callback fires.
            if (oss?.video_url?.isNotEmpty() == true) {
                callback.onTaskProcessSucceed(oss.video_url)
            }
        } else {
            // Progress climbs by 5 and stops rising at 90. Starting from 30, twelve results
            // without a URL bring it to 90, and the 100 is sent only when a URL arrives.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun text2VoiceLambda66(callback: RequestCallback, e: Throwable?) {
        // An error without a message never reaches the callback.
        e?.message?.let {
            callback.onTaskProcessFailure(it)
        }
    }

    private fun text2VoiceLambda68(
        imageUriList: Ref.ObjectRef<String>,
        progress: Ref.IntRef,
        callback: RequestCallback,
        info: UploadFileProgressInfo
    ) {
        // The URL and progress are set before the checks, so they change even when the upload
        // fails.
        imageUriList.element = info.url
        progress.element = 30
        callback.onProgress(progress.element)

        // Throwing sends the failure to the error handler, so text2Voice is never called.
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        // The upload only counts as done with code 10000, and the server message goes into the
        // error.
        if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
    }

    private fun text2VoiceLambda69(
        text: String,
        rate: Float,
        volume: Float,
        pltch: Float,
        imageUriList: Ref.ObjectRef<String>,
        changeLanguage: String,
        type: String,
        it: UploadFileProgressInfo
    ): bu6d6H_2<TaskIdResult> {
        // Reads the URL stored by the upload step, so that step must run first.
        return dewatermarkRepository.text2Voice(
            text, rate, volume, pltch,
            imageUriList.element, changeLanguage, type
        )
    }

    private fun text2VoiceLambda72(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        it: TaskIdResult
    ): bu6d6H_2<ResultDataOss> {
        imageResult.element = it
        // The first poll runs at 0 ms, then one every 2500 ms, until takeUntil returns true or
        // throws.
        return u6aeZZ3_2
            .interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { text2VoiceLambda72Lambda70(imageResult, it) }
            .takeUntil { text2VoiceLambda72Lambda71(it) }
    }

    private fun text2VoiceLambda72Lambda70(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        it: Long
    ): bu6d6H_2<ResultDataOss> {
        // Polls with the task_id stored when the task was created.
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    private fun text2VoiceLambda72Lambda71(it: ResultDataOss): Boolean {
        // Any code other than 10000 or 100602 throws and ends polling with an error. 100602 keeps
        // polling, and 10000 stops it after that result has gone through.
        if (it.code != 10000 && it.code != 100602) {
            throw Exception("合成失败")
        }
        return it.code == 10000
    }

    private fun text2VoiceLambda73(
        callback: RequestCallback,
        progress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss?.video_url?.isNotEmpty() == true) {
                callback.onTaskProcessSucceed(oss.video_url)
            }
        } else {
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun text2VoiceLambda75(callback: RequestCallback, e: Throwable?) {
        e?.message?.let {
            callback.onTaskProcessFailure(it)
        }
    }

    private fun textToImageLambda408(
        imageUrl: Ref.ObjectRef<String>,
        progress: Ref.IntRef,
        callback: RequestCallback,
        info: UploadFileProgressInfo
    ) {
        imageUrl.element = info.url
        progress.element = 8
        callback.onProgress(progress.element)
        // Both checks report the server message to the callback before throwing.
        if (info.state == ProcessState.ERROR) {
            callback.onTaskProcessFailure(info.message)
            throw Exception("上传失败：${info.url}")
        }
        if (info.code != 10000) {
            callback.onTaskProcessFailure(info.message)
            throw Exception("上传失败：${info.message}")
        }
    }

    private fun textToImageLambda409(
        inputContent: String, realBuffWidth: Int, realBuffHeight: Int,
        levelX: Int, levelY: Int, denoisingStrength: Float, scheduler: String, seed: String,
        version: String, addTrimap: Boolean, imageUrl: Ref.ObjectRef<String>,
        it: UploadFileProgressInfo
    ): bu6d6H_2<TaskIdResult> {
        return imageEffectRepository.textToImage(
            inputContent, realBuffWidth, realBuffHeight, levelX, levelY, denoisingStrength,
            scheduler, seed, version, addTrimap, imageUrl.element
        )
    }

    private fun textToImageLambda412(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        tagTaskID: Ref.ObjectRef<String>,
        callback: RequestCallback,
        isCancel: Ref.BooleanRef,
        it: TaskIdResult
    ): bu6d6H_2<ResultDataOss> {
        taskIdResult.element = it
        // The suffix means this string is never empty, so the id is always recorded and isCancel
        // is always set. Polling still uses the task_id without the suffix.
        tagTaskID.element = it.task_id + "ttplib"
        callback.onGetTaskIDSuccess(tagTaskID.element)
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            //记录任务 id
            addRequestTaskId(tagTaskID.element)
        }
        return u6aeZZ3_2
            .interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { textToImageLambda412Lambda410(taskIdResult, it) }
            .takeUntil { textToImageLambda412Lambda411(tagTaskID, it) }
    }

    private fun textToImageLambda412Lambda410(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        it: Long
    ): bu6d6H_2<ResultDataOss> {
        return getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }

    private fun textToImageLambda412Lambda411(
        tagTaskID: Ref.ObjectRef<String>,
        it: ResultDataOss
    ): Boolean {
        if (it.code != 100602 && it.code != 10000) {
            throw Exception("转化失败")
        }
        //无效返回
        if (!getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }
        return it.code == 10000
    }

    private fun textToImageLambda413(
        tagTaskID: Ref.ObjectRef<String>,
        callback: RequestCallback,
        progress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        //无效返回
        if (!getReqTaskIdState(tagTaskID.element)) {
            return
        }
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss?.video_url?.isNotEmpty() == true) {
                callback.onTaskProcessSucceed(oss.video_url)
            }
        } else {
            // Each result without a URL adds 3 until 96, then holds at 99. Starting from 8, this
            // gives 11, 14 … 95, 98, 99, 99, so progress never reaches 100 before success.
            if (progress.element < 96) {
                progress.element += 3
            } else {
                progress.element = 99
            }
            callback.onProgress(progress.element)
        }
    }

    private fun textToImageLambda415(
        tagTaskID: Ref.ObjectRef<String>,
        isCancel: Ref.BooleanRef,
        callback: RequestCallback,
        e: Throwable?
    ) {
        e?.message?.let {
            // After a registered task goes inactive, the only error reported is the exact message
            // "上传失败", passed on as "图片不合规". Other errors, including "任务取消", are swallowed.
            if (!getReqTaskIdState(tagTaskID.element) && isCancel.element) {
                if (it == "上传失败") {
                    callback.onTaskProcessFailure("图片不合规")
                }
            } else {
                callback.onTaskProcessFailure(it)
            }
        }
    }

    private fun textToImageLambda419(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        tagTaskID: Ref.ObjectRef<String>,
        callback: RequestCallback,
        isCancel: Ref.BooleanRef,
        it: TaskIdResult
    ): bu6d6H_2<ResultDataOss> {
        taskIdResult.element = it
        tagTaskID.element = it.task_id + "ttplib"
        callback.onGetTaskIDSuccess(tagTaskID.element)
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            //记录任务 id
            addRequestTaskId(tagTaskID.element)
        }
        return u6aeZZ3_2
            .interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { textToImageLambda419Lambda417(taskIdResult, it) }
            .takeUntil { checkTaskFinished(tagTaskID, it) }
    }

    private fun textToImageLambda419Lambda417(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        it: Long
    ): bu6d6H_2<ResultDataOss> {
        return getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }

    private fun textToImageLambda419Lambda418(
        tagTaskID: Ref.ObjectRef<String>,
        it: ResultDataOss
    ): Boolean {
        if (it.code != 100602 && it.code != 10000) {
            throw Exception("转化失败")
        }
        //无效返回
        if (!getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }
        return it.code == 10000
    }

    private fun textToImageLambda420(
        tagTaskID: Ref.ObjectRef<String>,
        callback: RequestCallback,
        progress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        //无效返回
        if (!getReqTaskIdState(tagTaskID.element)) {
            return
        }
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss?.video_url?.isNotEmpty() == true) {
                callback.onTaskProcessSucceed(oss.video_url)
            }
        } else {
            if (progress.element < 96) {
                progress.element += 3
            } else {
                progress.element = 99
            }
            callback.onProgress(progress.element)
        }
    }

    private fun textToImageLambda422(
        tagTaskID: Ref.ObjectRef<String>,
        isCancel: Ref.BooleanRef,
        callback: RequestCallback,
        e: Throwable?
    ) {
        e?.message?.let {
            // Once a registered task goes inactive, every error is swallowed.
            if (!getReqTaskIdState(tagTaskID.element) && isCancel.element) {
                return
            }
            callback.onTaskProcessFailure(it)
        }
    }

    private fun transTextOfBaiduLambda498(
        progress: Ref.IntRef,
        callback: RequestCallback,
        info: BaiduTextInfo
    ) {
        progress.element = 5
        callback.onProgress(progress.element)
        // Error codes "0" and "52003" abort with an exception. Any other code passes through.
        when (info.error_code) {
            "0" -> {
                throw Exception("翻译异常")
            }
            "52003" -> {
                throw Exception("用户未授权")
            }
        }
    }

    private fun transTextOfBaiduLambda500(
        callback: RequestCallback,
        info: BaiduTextInfo?
    ) {
        if (info?.trans_result != null) {
            // Only the first translation entry is delivered. A null dst sends nothing.
            info.trans_result[0].dst?.let {
                callback.onTaskProcessSucceed(it)
            }
        }
    }

    private fun transTextOfBaiduLambda502(callback: RequestCallback, e: Throwable?) {
        // An error without a message never reaches the callback.
        e?.message?.let {
            callback.onTaskProcessFailure(it)
        }
    }
}
