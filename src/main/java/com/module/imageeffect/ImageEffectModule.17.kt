package com.module.imageeffect

import JqxL.u3b4u6e15Bu6ef_2
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.DraftManager
import java.io.File
import java.util.HashMap
import kotlin.jvm.internal.Ref

// This file shows part 17 of 19 of the ImageEffectModule object. This part holds the
// entry points that start image effect tasks (oil painting, old picture restoration,
// overexposure repair, photo clearing and coloring, defogging, portrait segmentation,
// resolution change) and the release and task-state helpers.
// Members used here but declared in other parts:
//   private fun callbackExceptionDo(s: String): String
//   private fun oilPaintingLambda362(oilPaintImageUrl: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo)
//   private fun oilPaintingLambda364(audioUrl: Ref.ObjectRef<String>, info: UploadFileProgressInfo)
//   private fun oilPaintingLambda365(oilPaintImageUrl: Ref.ObjectRef<String>, audioUrl: Ref.ObjectRef<String>, it: UploadFileProgressInfo)
//   private fun oilPaintingLambda368(imageResult: Ref.ObjectRef<Any?>, it: TaskIdResult)
//   private fun oilPaintingLambda369(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss)
//   fun photoColoringAsync(image: File, callback: RequestCallback)
//   fun photoClearAsync(image: File, callback: RequestCallback)
//   by name only: oilPaintingLambda371, oldPicPaintLambda238, oldPicPaintLambda239, oldPicPaintLambda242, oldPicPaintLambda243, oldPicPaintLambda245, overexposureRepairLambda288, overexposureRepairLambda290, photoClearAsyncLambda189, photoClearAsyncLambda191, photoColoringAsyncLambda171, photoColoringAsyncLambda172, photoColoringAsyncLambda174, pictureDefoggingLambda293, pictureDefoggingLambda295, portraitSegmentationLambda468, portraitSegmentationLambda469, portraitSegmentationLambda472, portraitSegmentationLambda473, portraitSegmentationLambda475, resolutionChangeLambda250, resolutionChangeLambda251, resolutionChangeLambda254, resolutionChangeLambda255, resolutionChangeLambda257, photoClearTask, oilPaintingUpload, photoClearResultSubscriber, photoClearErrorSubscriber, photoColoringSuccess, photoColoringError
object ImageEffectModule {

    /**
     * These are lateinit, so calling any entry point before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filePath: String
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var uploadFileRepository: UploadFileRepository
    private val mMapTaskState = HashMap<String, Boolean>()

    /**
     * 油画画
     * @param mBitmap Bitmap 图片
     * @param file File 音频
     * @param callback 结果回调
     */
    fun oilPainting(mBitmap: Bitmap, file: File?, callback: RequestCallback) {
        // judgeBitmap gets 1920 as its bound here, as in the other entry points. A null result
        // makes !! throw before the try below, so the exception reaches the caller, not the
        // callback.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        //第一步上传图片获取路径
        val imageFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        val localFile = imageFile
        // A failed write ends the call with one failure callback, and nothing is uploaded.
        if (localFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        //定义临时变量 优化逻辑
        val oilPaintImageUrl = Ref.ObjectRef<String>().apply { element = "" }
        // These holders start empty and are passed to helper lambdas so that one stage can write a
        // value a later stage reads. The image URL set in the first doOnNext must exist before the
        // flatMap that sends the request, so that stage has to stay ahead of it.
        val audioUrl = Ref.ObjectRef<String>().apply { element = "" }
        // Shared between the upload stage, which records progress, and the success consumer.
        val progress = Ref.IntRef()

        val observable = uploadFileRepository.uploadFile(localFile, FileType.Photo)
        // Filled by oilPaintingLambda368 when the task id result arrives.
        val imageResult = Ref.ObjectRef<Any?>()
        try {
            observable
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .doOnNext {
                    oilPaintingLambda362(oilPaintImageUrl, progress, callback, it)
                }
                .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .flatMap { oilPaintingUpload(file, it) }
                // 第二步保存 oss_url
                .doOnNext {
                    // audioUrl is set here, after the second upload for the optional audio file.
                    // It is set before oilPaintingLambda365 reads both URLs.
                    oilPaintingLambda364(audioUrl, it)
                }
                // 切换线程
                .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                // 第三步 调用请求
                .flatMap { oilPaintingLambda365(oilPaintImageUrl, audioUrl, it) }
                //处理成功  拿到 task_id
                .flatMap { oilPaintingLambda368 (imageResult, it) }
                // 切换线程便于处理界面
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .subscribe(
                    { oilPaintingLambda369(callback, progress, it) },
                    { oilPaintingLambda371(callback, it) }
                )
        } catch (e: Exception) {
            // The try only covers building and subscribing the chain. Errors raised later go to
            // the error consumer. An exception whose message is null gives no callback at all.
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 老照片修复
     */
    fun oldPicPaint(mBitmap: Bitmap, callback: RequestCallback) {
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // Every entry point here writes under filePath with the same name, temp.jpg.
        val localFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (localFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        //定义临时变量 优化逻辑
        val oldPaintImageUrl = Ref.ObjectRef<String>().apply { element = "" }
        val progress = Ref.IntRef()

        val observable = uploadFileRepository.uploadFile(localFile, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any?>()
        try {
            observable
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .doOnNext {
                    oldPicPaintLambda238(oldPaintImageUrl, progress, callback, it)
                }
                // 切换线程
                .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                // 第三步 调用请求
                .flatMap { oldPicPaintLambda239(oldPaintImageUrl, it) }
                //处理成功  拿到 task_id
                .flatMap { oldPicPaintLambda242 (imageResult, it) }
                // 切换线程便于处理界面
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .subscribe(
                    { oldPicPaintLambda243(callback, progress, it) },
                    { oldPicPaintLambda245(callback, it) }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 过曝修复
     * @param image 图片文件
     */
    fun overexposureRepair(image: File, callback: RequestCallback) {
        // Progress is reported as 50 once, before the request starts. This method sends no other
        // progress value.
        callback.onProgress(50)
        val observable = imageEffectRepository.overexposureRepair(image)
        try {
            observable
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .subscribe(
                    {
                        overexposureRepairLambda288(callback, it)
                    },
                    {
                        overexposureRepairLambda290 (callback, it)
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 照片清晰
     * @param image 图片文件
     */
    fun photoClear(image: File, callback: RequestCallback) {
        callback.onProgress(50)
        val observable = imageEffectRepository.photoClear(image)
        try {
            observable
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .subscribe(photoClearResultSubscriber(callback), photoClearErrorSubscriber(callback))
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 照片清晰 异步接口
     * @param mBitmap 图片
     */
    fun photoClearAsync(mBitmap: Bitmap, callback: RequestCallback) {
        // This variant starts at 0. Later values go through mProgress, which is handed to
        // photoClearTask.
        callback.onProgress(0)
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val localFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (localFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        //定义临时变量 优化逻辑
        val mProgress = Ref.IntRef()

        // The repository gets the caller's bitmap and only the name of the file written above, not
        // the judgeBitmap result.
        val observable = imageEffectRepository.photoClearAsync(mBitmap, localFile.name)
        val taskIdResult = Ref.ObjectRef<Any?>()
        try {
            observable
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .flatMap { photoClearTask(taskIdResult, mProgress, callback, it) }
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .subscribe(
                    { photoClearAsyncLambda189(callback, mProgress, it) },
                    { photoClearAsyncLambda191(callback, it) }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 照片上色
     * @param image 图片文件
     */
    fun photoColoring(image: File, callback: RequestCallback) {
        callback.onProgress(50)
        val observable = imageEffectRepository.photoColoring(image)
        try {
            observable
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .subscribe(photoColoringSuccess(callback), photoColoringError(callback))
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 照片上色异步接口
     * @param mBitmap 图片
     */
    fun photoColoringAsync(mBitmap: Bitmap, callback: RequestCallback) {
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val localFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (localFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        //定义临时变量 优化逻辑
        val mProgress = Ref.IntRef()

        // As in photoClearAsync, only the file name is passed along with the caller's bitmap.
        val observable = imageEffectRepository.photoColoringAsync(mBitmap, localFile.name)
        val taskIdResult = Ref.ObjectRef<Any?>()
        try {
            observable
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .flatMap { photoColoringAsyncLambda171(taskIdResult, mProgress, callback, it) }
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .subscribe(
                    { photoColoringAsyncLambda172(callback, mProgress, it) },
                    { photoColoringAsyncLambda174(callback, it) }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }

    }

    /**
     * 图片去雾、除雾、除霾
     * @param image 图片文件
     */
    fun pictureDefogging(image: File, callback: RequestCallback) {
        callback.onProgress(50)
        val observable = imageEffectRepository.pictureDefogging(image)
        try {
            observable
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .subscribe(
                    {
                        pictureDefoggingLambda293(callback, it)
                    },
                    {
                        pictureDefoggingLambda295(callback, it)
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 人像分割
     * @param mBitmap 图片位图, 裁减后的图片
     */
    fun portraitSegmentation(mBitmap: Bitmap, callback: RequestCallback) {
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        //增加判断是否带有人脸图片方式
        if (!BitmapUtil.isHaveFaceOfImg(bitmap)) {
            callback.onTaskProcessFailure("未检测到人脸, 请重新选择或者重新裁剪区域")
            return
        }

        //第一步上传图片获取路径
        val imageFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        val localFile = imageFile
        if (localFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        //定义临时变量 优化逻辑
        val oilPaintImageUrl = Ref.ObjectRef<String>().apply { element = "" }
        val progress = Ref.IntRef()

        val observable = uploadFileRepository.uploadFile(localFile, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any?>()
        try {
            observable
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .doOnNext {
                    portraitSegmentationLambda468(oilPaintImageUrl, progress, callback, it)
                }
                // 切换线程
                .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                // 第三步 调用请求
                .flatMap {
                    portraitSegmentationLambda469(oilPaintImageUrl, it)
                }
                //处理成功  拿到 task_id
                .flatMap { portraitSegmentationLambda472 (imageResult, it) }
                // 切换线程便于处理界面
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .subscribe(
                    { portraitSegmentationLambda473(callback, progress, it) },
                    { portraitSegmentationLambda475(callback, it) }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    fun release() {
        DraftManager.release()
    }

    @Synchronized
    fun removeFinishedReqTaskId(strTaskId: String) {
        // Removing an id that is not in the map leaves the map unchanged.
        mMapTaskState.remove(strTaskId)
    }

    /**
     * 图像放大
     */
    fun resolutionChange(mBitmap: Bitmap, mmScale: Float, callback: RequestCallback) {
        //判断大小
        val reqPixels = 1920 * 1080

        // Only the pixel count is limited: 1920 * 1080 = 2,073,600. Orientation does not matter,
        // so 1080×1920 passes, while 2000×1100 (2,200,000) is rejected before any file is written.
        if (mBitmap.width * mBitmap.height > reqPixels) {
            callback.onTaskProcessFailure("分辨率放大适用于1920×1080像素以下")
            return
        }

        // Unlike the other entry points, this bitmap does not go through judgeBitmap. It is
        // written at its own size, and the pixel check above is its only bound.
        val localFile = BitmapUtil.bitmapToFile(mBitmap, filePath, "temp.jpg")
        if (localFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        //定义临时变量 优化逻辑
        val mKeyPointUrl = Ref.ObjectRef<String>().apply { element = "" }
        val progress = Ref.IntRef()

        val observable = uploadFileRepository.uploadFile(localFile, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any?>()
        try {
            observable
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .doOnNext {
                    resolutionChangeLambda250(mKeyPointUrl, progress, callback, it)
                }
                // 切换线程
                .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                // 第三步 调用请求
                .flatMap { resolutionChangeLambda251(mKeyPointUrl, mmScale, it) }
                //处理成功  拿到 task_id
                .flatMap { resolutionChangeLambda254(imageResult, it) }
                // 切换线程便于处理界面
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .subscribe(
                    { resolutionChangeLambda255(callback, progress, it) },
                    { resolutionChangeLambda257(callback, it) }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }

    }

}
