package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetNewUrlRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.service.GenderType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.RandomUntil
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import odq.bu6d6H_2 as ObservableSource
import odq.u6aeZZ3_2 as Observable

class ImageEffectModule {

    companion object {
        private lateinit var dewatermarkRepository: DewatermarkRepository
        private lateinit var getResultAtOssRepository: GetResultAtOssRepository

        // OSS类型的轮询结果
        private fun onGenderChanging2ImageResult(
            listener: RequestCallback,
            mProgress: Ref.IntRef,
            it: ResultDataOss?
        ) {
            if (it?.video_url != null) {
                listener.onProgress(100)
                it.let {
                    if (it.video_url != null)
                        listener?.onTaskProcessSucceed(it.video_url)
                }
            } else {
                // 还未完成
                mProgress.let {
                    if (it.element < 90) {
                        it.element = it.element + 5
                        listener?.onProgress(it.element)
                    }
                }
            }
        }

        private fun onGenderChanging2ImageError(
            listener: RequestCallback,
            it: Throwable?
        ) {
            it?.message?.let {
                listener?.onTaskProcessFailure(it)
            }
        }

        /**
         * The URL and the 30% progress are recorded before the state and code are checked, so a
         * failed upload still reports 30 before it throws.
         */
        private fun uploadImageForVideo(
            imageUri: Ref.ObjectRef<String>,
            mProgress: Ref.IntRef,
            listener: RequestCallback,
            uploadFileProgressInfo: UploadFileProgressInfo,
        ) {

            imageUri.element = uploadFileProgressInfo.url
            mProgress.element =  30

            listener.onProgress(mProgress.element)
            when (uploadFileProgressInfo.state) {
                ProcessState.ERROR -> {
                    throw Exception("上传失败")
                }
            }
            if (uploadFileProgressInfo.code != 10000) {
                // 上传出现问题
                throw Exception("上传失败：${uploadFileProgressInfo.message}")
            }
        }

        private fun genderChangingFromUpload(
            imageUri: Ref.ObjectRef<String>,
            genderType: GenderType,
            it: UploadFileProgressInfo
        ): ObservableSource<*> {
            // imageUri must already be filled by uploadImageForVideo, or the !! throws.
            return dewatermarkRepository.genderChanging(imageUri.element!!, genderType)
        }

        /**
         * Each tick of the 2500 ms interval starts a new result request, and the first one fires
         * at once (delay 0). takeUntil ends the stream after the first result for which
         * isVideoDone returns true.
         */
        private fun startVideoPolling(
            imageResult: Ref.ObjectRef<TaskIdResult>,
            it: TaskIdResult
        ): Observable<*> {
            // The task is kept in the ref so that pollTaskResult can read task_id on every tick;
            // it must be set before the interval starts.
            imageResult.element = it
            return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap { pollTaskResult(imageResult, it) }
                .takeUntil { isVideoDone(it) }
        }

        private fun pollTaskResult(
            imageResult: Ref.ObjectRef<TaskIdResult>,
            it: Long
        ): ObservableSource<ResultDataOss> {
            return getResultAtOssRepository.getResult(imageResult.element!!.task_id)
        }

        /**
         * Code 100602 keeps polling and 10000 ends it. Any other code throws, which ends the
         * stream with an error that reaches the error callback.
         */
        private fun isVideoDone(it: ResultDataOss): Boolean {
            if (it.code != 10000 && it.code != 100602) {
                // 失败
                throw Exception("合成失败")
            }
            return  it.code == 10000
        }

        /**
         * Each result without video_url adds 5 while progress is below 90. Starting from 30 after
         * upload, this gives 35, 40, … 90, and progress then stays at 90 until the video arrives.
         */
        private fun onVideoProgress(
            listener: RequestCallback,
            mProgress: Ref.IntRef,
            it: ResultDataOss?
        ) {
            if (it?.video_url != null) {
                listener.onProgress(100)
                it.let {
                    if (it.video_url != null)
                        listener?.onTaskProcessSucceed(it.video_url)
                }
            } else {
                if (mProgress.element < 90) {
                    mProgress.let {
                        it.element = it.element + 5
                        listener?.onProgress(it.element)
                    }
                }
            }
        }

        /**
         * A failure is reported only when the throwable has a message, so an error with a null
         * message produces no callback.
         */
        private fun onVideoError(
            listener: RequestCallback,
            it: Throwable?
        ) {
            it?.message?.let {
                listener?.onTaskProcessFailure(it)
            }
        }

        private fun uploadGenderImage(
            imageUriList: ArrayList<String>,
            mProgress: Ref.IntRef,
            listener: RequestCallback,
            uploadFileProgressInfo: UploadFileProgressInfo,
        ) {
            imageUriList.add(uploadFileProgressInfo.url)
            mProgress.element =  30
            listener.onProgress(mProgress.element)
            when (uploadFileProgressInfo.state) {
                ProcessState.ERROR -> {
                    throw Exception("上传失败")
                }
            }
            if (uploadFileProgressInfo.code != 10000) {
                // 上传出现问题
                throw Exception("上传失败：${uploadFileProgressInfo.message}")
            }
        }

        private fun genderTypeFromUploads(
            imageUriList: ArrayList<String>,
            it: UploadFileProgressInfo
        ): ObservableSource<*> {
            return dewatermarkRepository.genderType(imageUriList)
        }

        private fun startGenderPolling(
            imageResult: Ref.ObjectRef<ImageResult>,
            it: ImageResult
        ): Observable<*> {
            imageResult.element = it
            return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap { pollGenderResult(imageResult, it) }
                .takeUntil { isGenderDone(it) }
        }

        private fun pollGenderResult(
            imageResult: Ref.ObjectRef<ImageResult>,
            it: Long
        ): ObservableSource<ResultDataEntity> {
            return GetNewUrlRepository.getResult(imageResult.element!!.data.taskId)
        }

        /**
         * Status -1 fails, status 2 finishes, and any other status keeps polling.
         */
        private fun isGenderDone(it: ResultDataEntity): Boolean {
            if (it.data.status == -1) {
                // 失败
                throw Exception("获取性别失败")
            }
            return it.data.status == 2
        }

        private fun onGenderProgress(
            listener: RequestCallback,
            mProgress: Ref.IntRef,
            it: ResultDataEntity?
        ) {
            if (it?.data?.videoUrl != null) {
                listener.onProgress(100)
                it.let {
                    if (it.data?.videoUrl != null)
                        listener?.onTaskProcessSucceed(it.data?.videoUrl)
                }
            } else {
                if (mProgress.element < 90) {
                    mProgress?.let {
                        it.element = it.element + 5
                        listener?.onProgress(it.element)
                    }
                }
            }
        }

        private fun onGenderError(
            listener: RequestCallback,
            it: Throwable?
        ) {
            it?.message?.let {
                listener?.onTaskProcessFailure(it)
            }
        }

        private fun uploadFrame(
            inNum: Ref.IntRef,
            frameImageUrl: ArrayList<String>,
            mProgress: Ref.IntRef,
            listener: RequestCallback,
            uploadFileProgressInfo: UploadFileProgressInfo
        ) {
            // The counter is bumped before the checks, so a frame that throws here is still
            // counted once toward allFramesUploaded.
            inNum.element++
            frameImageUrl.add(uploadFileProgressInfo.url)
            mProgress.element =  5
            listener?.onProgress(mProgress.element)
            when (uploadFileProgressInfo.state) {
                ProcessState.ERROR -> {
                    throw Exception("上传失败：${uploadFileProgressInfo.url}")
                }
            }
            if (uploadFileProgressInfo.code != 10000) {
                // 上传出现问题
                throw Exception("上传失败：${uploadFileProgressInfo.message}")
            }
        }

        /**
         * Failed frames are counted as well, so allFramesUploaded can still reach the list size
         * when some uploads fail.
         */
        private fun onFrameUploadError(
            inNum: Ref.IntRef,
            it: Throwable?
        ) {
            inNum.element++
        }

        // 所有帧都已处理（成功或失败）
        private fun allFramesUploaded(
            inNum: Ref.IntRef,
            arrayList: ArrayList<*>,
            it: UploadFileProgressInfo
        ): Boolean {
            // This is true only when the number of counted frames, successes plus failures, equals
            // the size of the source list.
            return inNum.element == arrayList.size
        }

        private fun eraseFrames(
            frameImageUrl: ArrayList<String>,
            it: UploadFileProgressInfo
        ): ObservableSource<*> {
            return GetNewUrlRepository.handWritingErase(frameImageUrl)
        }

        private fun startHandWritingPolling(
            imageResult: Ref.ObjectRef<ImageResult>,
            frameImageUrl: ArrayList<String>,
            it: ImageResult
        ): Observable<*> {
            imageResult.element = it
            return Observable.interval(0, 2500, TimeUnit.MILLISECONDS)
                .flatMap { pollHandWritingResult(imageResult, it) }
                .takeUntil { isHandWritingDone(frameImageUrl, it) }
        }

        private fun pollHandWritingResult(
            imageResult: Ref.ObjectRef<ImageResult>,
            it: Long
        ): ObservableSource<ResultDataEntity> {
            return GetNewUrlRepository.getResult(imageResult.element!!.data.taskId)
        }

        private fun isHandWritingDone(
            frameImageUrl: ArrayList<String>,
            it: ResultDataEntity
        ): Boolean {
            // On failure, an empty URL in the frame list gives the size message; otherwise the
            // generic erase message is used.
            if (it.data.status == -1) {
                // 失败
                frameImageUrl.forEach {
                    if (it.isEmpty())
                        throw Exception("选择图片过大，请尽量保持在4M以内")
                }
                throw Exception("擦除失败")
            }
            return it.data.status == 2
        }

        /**
         * While the result has no URL, each poll adds RandomUntil.getNum(3, 7) while progress is
         * below 93, and otherwise pins it at 99. Starting from 5, progress climbs in uneven steps
         * and never reaches 100 before success.
         */
        private fun onHandWritingProgress(
            listener: RequestCallback,
            mProgress: Ref.IntRef,
            it: ResultDataEntity?
        ) {
            if (it?.data?.videoUrl == null) {
                // 还未完成
                if (mProgress.element < 93) {
                    mProgress.element = mProgress?.element + RandomUntil.getNum(3, 7)
                } else {
                    mProgress.element = 99
                }
                listener?.onProgress(mProgress.element)
            } else {
                listener?.onProgress(100)
                // Success is reported only for a non-empty URL, although progress 100 has already
                // been sent.
                if ((it.data?.videoUrl?.length ?: 0) > 0) {
                    listener?.onTaskProcessSucceed(it.data?.videoUrl)
                }
            }
        }

        private fun onHandWritingError(
            listener: RequestCallback,
            it: Throwable?
        ) {
            it?.message?.let {
                listener?.onTaskProcessFailure(it)
            }
        }
    }

    /**
     * The enum is mapped to SIGN_TYPE by position, so SIGN_TYPE needs at least 29 entries in this
     * order. The when has no else, so a new enum value needs its own branch here.
     */
    private fun getArtSignalType(artSignalType: ArtSignalType): String {
        val type = when (artSignalType) {
            ArtSignalType.HUMAN_HAND -> Const.SIGN_TYPE[0]
            ArtSignalType.ONE_BUSINESS -> Const.SIGN_TYPE[1]
            ArtSignalType.ONE_STROKE -> Const.SIGN_TYPE[2]
            ArtSignalType.CARTOON_IROUNDC -> Const.SIGN_TYPE[3]
            ArtSignalType.CONTINUOUS_COMMERCIAL -> Const.SIGN_TYPE[4]
            ArtSignalType.GRUMPY_WORD -> Const.SIGN_TYPE[5]
            ArtSignalType.BLACK_BODY -> Const.SIGN_TYPE[6]
            ArtSignalType.REGULAR_SCRIPT -> Const.SIGN_TYPE[7]
            ArtSignalType.FANGSONG -> Const.SIGN_TYPE[8]
            ArtSignalType.LINGXIN -> Const.SIGN_TYPE[9]
            ArtSignalType.RUNNING_SCRIPT -> Const.SIGN_TYPE[10]
            ArtSignalType.WILD_GOOSE_FLYING -> Const.SIGN_TYPE[11]
            ArtSignalType.STAR_HANDWRITTEN -> Const.SIGN_TYPE[12]
            ArtSignalType.ANCIENT_SEAL_SCRIPT -> Const.SIGN_TYPE[13]
            ArtSignalType.LARGE_SEAL_SCRIPT_CHARACTERS -> Const.SIGN_TYPE[14]
            ArtSignalType.SMALL_SEAL_SCRIPT_CHARACTERS -> Const.SIGN_TYPE[15]
            ArtSignalType.SIGNATURE_FONT -> Const.SIGN_TYPE[16]
            ArtSignalType.YUNXI_BROCADE_BOOK -> Const.SIGN_TYPE[17]
            ArtSignalType.LIGATURE_CURSIVE -> Const.SIGN_TYPE[18]
            ArtSignalType.PEN_BODY -> Const.SIGN_TYPE[19]
            ArtSignalType.ARTISTIC_STYLE -> Const.SIGN_TYPE[20]
            ArtSignalType.SCRIBBLE -> Const.SIGN_TYPE[21]
            ArtSignalType.GANODERMA_LUCIDUM -> Const.SIGN_TYPE[22]
            ArtSignalType.HARD_CURSIVE_SCRIPT -> Const.SIGN_TYPE[23]
            ArtSignalType.LARGE_CURSIVE_SCRIPT -> Const.SIGN_TYPE[24]
            ArtSignalType.LIANBI_ARTISTIC_CHARACTER -> Const.SIGN_TYPE[25]
            ArtSignalType.HYPHENATED_HANDWRITING -> Const.SIGN_TYPE[26]
            ArtSignalType.MAO_ZEDONG_FONT -> Const.SIGN_TYPE[27]
            ArtSignalType.HANDWRITING -> Const.SIGN_TYPE[28]

        }
        return type
    }

    // 查看然后数组中最小是第几项
    private fun getMinSizeOfBitmap(bitmapList: List<Bitmap>): Int {
        if (bitmapList.isEmpty())
            return -1
        var minImg = bitmapList[0]
        var index = 0
        var minImgRatio = bitmapList[index].width.toFloat() / bitmapList[index].height
        for (i in bitmapList.indices) {
            if (i == 0)
                continue
            val temp = bitmapList[i]
            // 比例不相同直接返回
            val ratio = temp.width.toFloat() / temp.height
            if (formatTwo(ratio.toString()) != formatTwo(minImgRatio.toString())) {
                return -1
            }
            if (temp.width < minImg.width) {
                minImg = temp
                index = i
            }
        }
        return index
    }

    /**
     * When the ratios differ, the input list is returned unscaled. Otherwise every bitmap,
     * including the smallest, is scaled to the smallest one's size, so 800x600 and 400x300 both
     * become 400x300.
     */
    private fun getSameSizeBitmap(bitmapList: List<Bitmap>): List<Bitmap> {
        if (bitmapList.isEmpty())
            return bitmapList
        val result = ArrayList<Bitmap>()
        val minIndex = getMinSizeOfBitmap(bitmapList)
        if (minIndex == -1) {
            // 比例不相同
            return bitmapList
        }
        val minImgWidth = bitmapList[minIndex].width
        val minImgHeight = bitmapList[minIndex].height
        bitmapList.forEach {
            result.add(BitmapUtil.zoomTargetSizeImg(it, minImgWidth, minImgHeight))
        }
        return result
    }
}
