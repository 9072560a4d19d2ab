package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.callback.SpleeterRequestCallback
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetNewUrlRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import odq.bu6d6H_2
import odq.u6aeZZ3_2

class ImageEffectModule {

    companion object {
        /**
         * Both repositories must be assigned before any task method runs. Reading a lateinit
         * property first throws UninitializedPropertyAccessException.
         */
        private lateinit var dewatermarkRepository: DewatermarkRepository

        private lateinit var getResultAtOssRepository: GetResultAtOssRepository

        /**
         * 换脸任务的进度回调。
         */
        private fun simSwapOnOss(
            callback: RequestCallback,
            progress: Ref.IntRef,
            oss: ResultDataOss?
        ) {
            if (oss?.video_url != null) {
                callback.onProgress(100)
                callback.onTaskProcessSucceed(oss.video_url)
            } else {
                var progress1 = progress.element
                // Progress only creeps up by 5 and stops at 90, so 100 is reported only once a
                // result URL arrives. Starting from 30 after upload, it takes 12 pending results
                // to reach 90 (30 + 5 × 12).
                if (progress1 < 90) {
                    progress1 += 5
                    progress.element = progress1
                    callback.onProgress(progress1)
                }
            }
        }

        private fun simSwapOnError(callback: RequestCallback, e: Throwable?) {
            // A throwable with a null message produces no failure callback at all.
            e?.message?.let { callback.onTaskProcessFailure(it) }
        }

        // --- 人声/背景音乐分离 ---
        private fun spleeterOnUpload(
            imageUriList: Ref.ObjectRef<String>,
            progress: Ref.IntRef,
            callback: SpleeterRequestCallback,
            info: UploadFileProgressInfo
        ) {
            imageUriList.element = info.url
            progress.element = 30
            callback.onProgress(30)
            // The URL and the 30% report are set before these checks, so a failed upload still
            // reports 30 before the exception.
            if (info.state == ProcessState.ERROR) throw Exception("上传失败")
            if (info.code != 10000) throw Exception("上传失败：${info.message}")
        }
        private fun spleeterUploadToTask(
            imageUriList: Ref.ObjectRef<String>,
            it: UploadFileProgressInfo
        ): bu6d6H_2<TaskIdResult> =
            dewatermarkRepository.spleeter(imageUriList.element)
        private fun spleeterPollTask(
            imageResult: Ref.ObjectRef<TaskIdResult>,
            it: TaskIdResult
        ): bu6d6H_2<ResultDataOss> {
            // The task id is kept in the shared holder, so each poll query reads it from there.
            imageResult.element = it
            // The arguments give a first query with no delay, then one every 2500 ms, until the
            // done check returns true or throws.
            return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap { spleeterPollQuery(imageResult, it) }
                .takeUntil { spleeterPollDone(it) }
        }
        private fun spleeterPollQuery(
            imageResult: Ref.ObjectRef<TaskIdResult>,
            it: Long
        ): bu6d6H_2<ResultDataOss> =
            getResultAtOssRepository.getResult(imageResult.element.task_id)
        private fun spleeterPollDone(it: ResultDataOss): Boolean {
            // 100602 keeps polling and 10000 ends it. Any other code throws, so an unexpected
            // status aborts the task instead of polling forever.
            if (it.code != 10000 && it.code != 100602) throw Exception("合成失败")
            return it.code == 10000
        }
        private fun spleeterOnResult(
            callback: SpleeterRequestCallback,
            progress: Ref.IntRef,
            oss: ResultDataOss?
        ) {
            if (oss?.video_url != null) {
                callback.onProgress(100)
                // A non-null but empty URL still reports 100 but never calls onTaskProcessSucceed.
                if (oss?.video_url!!.isNotEmpty()) {
                    callback.onTaskProcessSucceed(
                        oss.video_url,
                        oss.cover_url
                    )
                }
            } else {
                var progress1 = progress.element
                if (progress1 < 90) {
                    progress1 += 5
                    progress.element = progress1
                    callback.onProgress(progress1)
                }
            }
        }
        private fun spleeterOnError(callback: SpleeterRequestCallback, e: Throwable?) {
            e?.message?.let { callback.onTaskProcessFailure(it) }
        }

        // --- 对口型 ---
        private fun telecaterPollTask(
            taskIdResult: Ref.ObjectRef<TaskIdResult>,
            it: TaskIdResult
        ): bu6d6H_2<ResultDataOss> {
            // Stored before polling starts, because every query reads the task id from this
            // holder.
            taskIdResult.element = it
            return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap { telecaterPollQuery(taskIdResult, it) }
                .takeUntil { telecaterPollDone(it) }
        }
        private fun telecaterPollQuery(
            taskIdResult: Ref.ObjectRef<TaskIdResult>,
            it: Long
        ): bu6d6H_2<ResultDataOss> =
            getResultAtOssRepository.getResult(taskIdResult.element.task_id)
        private fun telecaterPollDone(it: ResultDataOss): Boolean {
            // 100602 means still running and 10000 means done. Anything else fails the task.
            if (it.code != 100602 && it.code != 10000) throw Exception("合成失败")
            return it.code == 10000
        }
        private fun telecaterOnOss(
            callback: RequestCallback,
            progress: Ref.IntRef,
            oss: ResultDataOss?
        ) {
            if (oss?.video_url != null) {
                callback.onProgress(100)
                // As with spleeter, an empty URL reports 100 with no success callback.
                if (oss.video_url.isNotEmpty()) {
                    callback.onTaskProcessSucceed(oss.video_url)
                }
            } else {
                var progress1 = progress.element
                if (progress1 < 90) {
                    progress1 += 5
                    progress.element = progress1
                    callback.onProgress(progress1)
                }
            }
        }
        private fun telecaterOnError(callback: RequestCallback, e: Throwable?) {
            e?.message?.let { callback.onTaskProcessFailure(it) }
        }

        // --- 文字转视频 ---
        private fun text2VideoOnUpload(
            imageUriList: java.util.ArrayList<String?>,
            progress: Ref.IntRef,
            callback: RequestCallback,
            info: UploadFileProgressInfo
        ) {
            // Unlike the other flows, this appends rather than overwrites, so every upload event
            // adds an entry, and the whole list goes to text2Video.
            imageUriList.add(info.url)
            progress.element = 30
            callback.onProgress(30)
            if (info.state == ProcessState.ERROR) throw Exception("上传失败")
            if (info.code != 10000) throw Exception("上传失败：${info.message}")
        }
        /**
         * The three Int settings are sent as their decimal strings.
         */
        private fun text2VideoUploadToTask(
            imageUriList: java.util.ArrayList<String?>,
            voiceId: String,
            i: Int,
            i1: Int,
            i2: Int,
            it: UploadFileProgressInfo
        ): bu6d6H_2<ImageResult> = dewatermarkRepository.text2Video(
            imageUriList, voiceId, i.toString(), i1.toString(), i2.toString()
        )
        private fun text2VideoPollTask(
            imageResult: Ref.ObjectRef<ImageResult>,
            it: ImageResult
        ): bu6d6H_2<ResultDataEntity> {
            // The whole result is kept; queries use its data.taskId.
            imageResult.element = it
            return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap { queryImageResult(imageResult, it) }
                .takeUntil { text2VideoPollDone(it) }
        }
        private fun text2VideoPollQuery(
            imageResult: Ref.ObjectRef<ImageResult>,
            it: Long
        ) = GetNewUrlRepository.getResult(imageResult.element.data.taskId)
        private fun text2VideoPollDone(it: ResultDataEntity): Boolean {
            // Status -1 fails the task and 2 finishes it. Any other status keeps polling.
            if (it.data.status == -1) throw Exception("合成失败")
            return it.data.status == 2
        }

        // --- 文字转语音 ---
        private fun text2VoiceOnUpload(
            imageUriList: Ref.ObjectRef<String>,
            progress: Ref.IntRef,
            callback: RequestCallback,
            info: UploadFileProgressInfo
        ) {
            imageUriList.element = info.url
            progress.element = 30
            callback.onProgress(30)
            if (info.state == ProcessState.ERROR) throw Exception("上传失败")
            if (info.code != 10000) throw Exception("上传失败：${info.message}")
        }
        private fun text2VoiceUploadToTask(
            imageUriList: Ref.ObjectRef<String>,
            changeLanguage: String,
            i: Int,
            it: UploadFileProgressInfo
        ) = dewatermarkRepository.text2Voice(imageUriList.element, changeLanguage, i.toString())
        private fun text2VoicePollTask(
            imageResult: Ref.ObjectRef<TaskIdResult>,
            it: TaskIdResult
        ): bu6d6H_2<ResultDataOss> {
            // The holder supplies task_id to each poll query.
            imageResult.element = it
            return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap { text2VoicePollQuery(imageResult, it) }
                .takeUntil { text2VoicePollDone(it) }
        }
        private fun text2VoicePollQuery(
            imageResult: Ref.ObjectRef<TaskIdResult>,
            it: Long
        ): bu6d6H_2<ResultDataOss> =
            getResultAtOssRepository.getResult(imageResult.element.task_id)
        private fun text2VoicePollDone(it: ResultDataOss): Boolean {
            // Same codes as the other OSS polls: 10000 done, 100602 pending.
            if (it.code != 10000 && it.code != 100602) throw Exception("合成失败")
            return it.code == 10000
        }
        private fun text2VoiceOnResult(
            callback: RequestCallback,
            progress: Ref.IntRef,
            oss: ResultDataOss?
        ) {
            // A null URL means the task is still running, so progress only steps forward.
            if (oss?.video_url != null) {
                callback.onProgress(100)
                if (oss?.video_url!!.isNotEmpty()) {
                    callback.onTaskProcessSucceed(oss.video_url)
                }
            } else {
                var progress1 = progress.element
                if (progress1 < 90) {
                    progress1 += 5
                    progress.element = progress1
                    callback.onProgress(progress1)
                }
            }
        }
        private fun text2VoiceOnError(callback: RequestCallback, e: Throwable?) {
            e?.message?.let { callback.onTaskProcessFailure(it) }
        }

        // --- 文字转语音（带文本参数）---
        private fun text2VoiceOnUploadForText(
            imageUriList: Ref.ObjectRef<String>,
            progress: Ref.IntRef,
            callback: RequestCallback,
            info: UploadFileProgressInfo
        ) {
            imageUriList.element = info.url
            progress.element = 30
            callback.onProgress(30)
            if (info.state == ProcessState.ERROR) throw Exception("上传失败")
            if (info.code != 10000) throw Exception("上传失败：${info.message}")
        }
        /**
         * The two leading parameters are fixed at 1f; only the third numeric setting comes from f.
         */
        private fun text2VoiceUploadWithText(
            text: String,
            f: Float,
            imageUriList: Ref.ObjectRef<String>,
            changeLanguage: String,
            type: String,
            it: UploadFileProgressInfo
        ) = dewatermarkRepository.text2Voice(
            text, 1f, 1f, f, imageUriList.element, changeLanguage, type
        )
        private fun text2VoicePollTaskForText(
            imageResult: Ref.ObjectRef<TaskIdResult>,
            it: TaskIdResult
        ): bu6d6H_2<ResultDataOss> {
            // Same polling as text2VoicePollTask, at the same 2500 ms period.
            imageResult.element = it
            return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap { text2VoicePollQueryForText(imageResult, it) }
                .takeUntil { text2VoicePollDoneForText(it) }
        }
        private fun text2VoicePollQueryForText(
            imageResult: Ref.ObjectRef<TaskIdResult>,
            it: Long
        ): bu6d6H_2<ResultDataOss> =
            getResultAtOssRepository.getResult(imageResult.element.task_id)
        private fun text2VoicePollDoneForText(it: ResultDataOss): Boolean {
            // 10000 ends polling, 100602 continues, and anything else throws.
            if (it.code != 10000 && it.code != 100602) throw Exception("合成失败")
            return it.code == 10000
        }
    }
}
