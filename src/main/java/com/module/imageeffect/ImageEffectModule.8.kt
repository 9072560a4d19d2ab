package com.module.imageeffect

import android.content.Context
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.PoemType
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import odq.bu6d6H_2
import odq.u6aeZZ3_2

/**
 * Reading any of these repositories before it has been assigned throws
 * UninitializedPropertyAccessException, so every task below depends on them being set first.
 */
object ImageEffectModule {

    private lateinit var dewatermarkRepository: DewatermarkRepository
    private lateinit var getResultAtOssRepository: GetResultAtOssRepository
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var uploadFileRepository: UploadFileRepository

    // Bit 8 selects the default backstage url, bit 0x10 the default product id
    @JvmStatic
    fun `initialize$default`(
        module: ImageEffectModule,
        context: Context,
        strDeviceId: String?,
        strProductInfo: String?,
        xunjietupian: String?,
        productId: String?,
        mask: Int,
        marker: Any?
    ) {
        // Only bits 8 and 0x10 are checked, so context, device id and product info are always
        // passed through as given.
        module.initialize(
            context,
            strDeviceId,
            strProductInfo,
            if ((mask and 8) != 0) Const.backstageUrl else xunjietupian,
            if ((mask and 0x10) != 0) Const.productId else productId
        )
    }

    // Each set bit of the mask replaces the matching argument with its default
    @JvmStatic
    fun `intelligencePoem$default`(
        module: ImageEffectModule,
        inputContent: String?,
        callback: RequestCallback?,
        model: PoemType?,
        i: Int,
        i1: Int,
        i2: Int,
        encoding: String?,
        mask: Int,
        marker: Any?
    ) {
        module.intelligencePoem(
            inputContent,
            callback,
            if ((mask and 4) != 0) PoemType.THEME_POETRY else model,
            if ((mask and 8) != 0) 4 else i,
            if ((mask and 0x10) != 0) 5 else i1,
            if ((mask and 0x20) != 0) 1 else i2,
            if ((mask and 0x40) != 0) "unicode" else encoding
        )
    }

    // ========================================================================
    // Private - 创作诗词
    // ========================================================================

    private fun intelligencePoemWaitForResult(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        it: TaskIdResult
    ): bu6d6H_2<ResultDataOss> {
        // The task result is stored before polling starts, so every query tick can read task_id
        // from the shared ref.
        taskIdResult.element = it
        // The status query repeats every 2500 ms with a start delay of 0 until the finished check
        // returns true. If the check throws, the stream ends with that error.
        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { intelligencePoemQueryResult(taskIdResult, it) }
            .takeUntil { intelligencePoemIsFinished(it) }
    }

    private fun intelligencePoemQueryResult(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        it: Long
    ): bu6d6H_2<ResultDataOss> {
        return getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }

    @Throws(Exception::class)
    private fun intelligencePoemIsFinished(it: ResultDataOss): Boolean {
        // Only 10000 and 100602 are accepted. 10000 ends polling, 100602 keeps it going, and any
        // other code fails the task.
        if (it.code != 100602 && it.code != 10000) {
            throw Exception("转化失败")
        }
        return it.code == 10000
    }

    private fun intelligencePoemOnNext(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?) {
        // A non-null but empty video_url still reports 100 but never calls onTaskProcessSucceed.
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss.video_url!!.isNotEmpty()) {
                callback.onTaskProcessSucceed(oss.video_url!!)
            }
        } else {
            // Progress is capped so it never reaches 100 before a result arrives. From 90 it goes
            // to 94, then jumps to 99 and stays there.
            if (progress.element < 94) {
                progress.element += 4
            } else {
                //防止超极限
                progress.element = 99
            }
            callback.onProgress(progress.element)
        }
    }

    private fun intelligencePoemOnError(callback: RequestCallback, e: Throwable?) {
        // An error with a null message reaches no callback, so the caller sees neither success nor
        // failure.
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    // ========================================================================
    // Private - 将图片转绘油画
    // ========================================================================

    @Throws(Exception::class)
    private fun oilPaintingOnImageUploaded(
        oilPaintImageUrl: Ref.ObjectRef<String>,
        progress: Ref.IntRef,
        callback: RequestCallback,
        info: UploadFileProgressInfo
    ) {
        // The url and the 30% progress are recorded before the checks, so 30 is reported even when
        // the upload then fails.
        oilPaintImageUrl.element = info.url
        progress.element = 30
        callback.onProgress(30)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败：" + info.url)
        }
        if (info.code != 10000) {
            throw Exception("上传失败：" + info.message)
        }
    }

    // Without an audio file an empty idle result is passed on instead of an upload
    private fun oilPaintingUploadAudio(file: File?, info: UploadFileProgressInfo): bu6d6H_2<UploadFileProgressInfo> {
        return if (file != null) {
            uploadFileRepository.uploadFile(file, FileType.MP3)
        } else {
            u6aeZZ3_2.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
        }
    }

    @Throws(Exception::class)
    private fun oilPaintingOnAudioUploaded(audioUrl: Ref.ObjectRef<String>, info: UploadFileProgressInfo) {
        // An empty url, as in the idle placeholder, leaves any earlier audioUrl value untouched.
        if (info.url.isNotEmpty()) {
            audioUrl.element = info.url
        }
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败：" + info.url)
        }
    }

    private fun oilPaintingCreateTask(
        oilPaintImageUrl: Ref.ObjectRef<String>,
        audioUrl: Ref.ObjectRef<String>,
        it: UploadFileProgressInfo
    ): bu6d6H_2<TaskIdResult> {
        // Both urls are read from the refs at call time, so the image and audio upload stages must
        // have run first.
        return imageEffectRepository.oilPainting(oilPaintImageUrl.element, audioUrl.element)
    }

    private fun oilPaintingWaitForResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        it: TaskIdResult
    ): bu6d6H_2<ResultDataOss> {
        imageResult.element = it
        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { pollOilPaintingResult(imageResult, it) }
            .takeUntil { oilPaintingIsFinished(it) }
    }

    private fun oilPaintingQueryResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        it: Long
    ): bu6d6H_2<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    @Throws(Exception::class)
    private fun oilPaintingIsFinished(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            throw Exception("油画任务失败")
        }
        return it.code == 10000
    }

    /**
     * Progress stops being reported once it reaches 90. From 30 that is twelve steps of 5.
     */
    private fun oilPaintingOnNext(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss.video_url!!.isNotEmpty()) {
                callback.onTaskProcessSucceed(oss.video_url!!)
            }
        } else {
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun oilPaintingOnError(callback: RequestCallback, e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    // ========================================================================
    // Private - 老照片修复
    // ========================================================================

    @Throws(Exception::class)
    private fun oldPicPaintOnImageUploaded(
        faceImageUrl: Ref.ObjectRef<String>,
        progress: Ref.IntRef,
        callback: RequestCallback,
        info: UploadFileProgressInfo
    ) {
        faceImageUrl.element = info.url
        // Progress is set to 35 before the checks, so a failed upload still reports 35.
        progress.element = 35
        callback.onProgress(35)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (info.code != 10000) {
            throw Exception("上传失败：" + info.message)
        }
    }

    private fun oldPicPaintCreateTask(
        faceImageUrl: Ref.ObjectRef<String>,
        it: UploadFileProgressInfo
    ): bu6d6H_2<TaskIdResult> {
        return dewatermarkRepository.oldPicPaint(faceImageUrl.element)
    }

    private fun oldPicPaintWaitForResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        it: TaskIdResult
    ): bu6d6H_2<ResultDataOss> {
        imageResult.element = it
        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { oldPicPaintQueryResult(imageResult, it) }
            .takeUntil { oldPicPaintIsFinished(it) }
    }

    private fun oldPicPaintQueryResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        it: Long
    ): bu6d6H_2<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    @Throws(Exception::class)
    private fun oldPicPaintIsFinished(it: ResultDataOss): Boolean {
        // Unlike the other tasks, only 100603 and -1 fail here. Every other code except 10000
        // keeps polling.
        if (it.code == 100603 || it.code == -1) {
            throw Exception("处理失败")
        }
        return it.code == 10000
    }

    private fun oldPicPaintOnNext(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?) {
        // This passes video_url without !!, relying on the null check above.
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss.video_url!!.isNotEmpty()) {
                callback.onTaskProcessSucceed(oss.video_url)
            }
        } else {
            // From 35, eleven steps of 5 reach 90, after which no further progress is sent until
            // the result arrives.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun oldPicPaintOnError(callback: RequestCallback, e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    // ========================================================================
    // Private - 曝光修复
    // ========================================================================

    private fun overexposureRepairOnNext(callback: RequestCallback, effects: ResultDataWithPictureEffects2?) {
        // A missing image is reported as failure only if the response carries a message. A null
        // response triggers no callback.
        if (effects?.image != null) {
            callback.onProgress(100)
            // As with the other tasks, an empty image reports 100 without calling the success
            // callback.
            if (effects?.image!!.isNotEmpty()) {
                callback.onTaskProcessSucceedBase64(effects?.image!!)
            }
        } else {
            effects?.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    private fun overexposureRepairOnError(callback: RequestCallback, e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    // ========================================================================
    // Private - 照片清晰化异步
    // ========================================================================

    @Throws(Exception::class)
    private fun photoClearAsyncWaitForResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        progress: Ref.IntRef,
        callback: RequestCallback,
        it: TaskIdResult
    ): bu6d6H_2<ResultDataOss> {
        // 20% is reported before the 100500 check, so a server processing error still shows 20
        // first.
        imageResult.element = it
        progress.element = 20
        callback.onProgress(20)
        // Code 100500 on task creation fails at once, before any polling starts.
        if (imageResult.element.code == 100500) throw Exception("服务器处理异常")

        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { photoClearAsyncQueryResult(imageResult, it) }
            .takeUntil { photoClearAsyncIsFinished(it) }
    }

    private fun photoClearAsyncQueryResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        it: Long
    ): bu6d6H_2<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    @Throws(Exception::class)
    private fun photoClearAsyncIsFinished(it: ResultDataOss): Boolean {
        if (it.code != 10000 && it.code != 100602) {
            throw Exception("合成失败")
        }
        return it.code == 10000
    }

    private fun photoClearAsyncOnNext(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            // This repeats the outer null check, so success is sent even for an empty url here,
            // unlike the other tasks.
            if (oss?.video_url != null) {
                callback.onTaskProcessSucceed(oss.video_url!!)
            }
        } else {
            // From 20, fourteen steps of 5 reach 90.
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun photoClearAsyncOnError(callback: RequestCallback, e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    /**
     * This has the same flow as photoClearAsyncWaitForResult: store the result, report 20, fail on
     * 100500, then poll. Only the query and finished check differ.
     */
    @Throws(Exception::class)
    private fun photoClearAsyncWaitForResult2(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        progress: Ref.IntRef,
        callback: RequestCallback,
        it: TaskIdResult
    ): bu6d6H_2<ResultDataOss> {
        imageResult.element = it
        progress.element = 20
        callback.onProgress(20)
        if (imageResult.element.code == 100500) throw Exception("服务器处理异常")

        return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
            .flatMap { photoClearAsyncQueryResult2(imageResult, it) }
            .takeUntil { photoClearAsyncIsFinished2(it) }
    }

    private fun photoClearAsyncQueryResult2(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        it: Long
    ): bu6d6H_2<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

}
