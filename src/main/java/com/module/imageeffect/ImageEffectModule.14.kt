package com.module.imageeffect

import JqxL.u3b4u6e15Bu6ef_2
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.GetResRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.service.CartoonType
import com.module.imageeffect.service.HairType
import com.module.imageeffect.service.ImageGuideType
import com.module.imageeffect.util.BitmapUtil
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Every public call reports through its callback, never through a return value. The catch blocks
 * only see exceptions thrown while a chain is built and subscribed. Errors emitted later arrive in
 * the second subscribe lambda instead.
 */
object ImageEffectModule {


    /**
     * These are lateinit, so reading any of them before assignment throws
     * UninitializedPropertyAccessException. filePath and uploadFileRepository are read before the
     * try blocks, so there that exception reaches the caller instead of the callback.
     */
    private lateinit var filePath :String

    private lateinit var uploadFileRepository: UploadFileRepository
    private lateinit var deWaterRequestProcess: DewaterRequestProcess

    private lateinit var imageEffectRepository: ImageEffectRepository

    //艺术签名  artSignalType 艺术签名类型 signTxt 签名文字   txtColor 文字颜色   strokecolor 描边颜色   backgroundColor 背景颜色
    fun artSignature(
            artSignalType: ArtSignalType,
            signTxt: String,
            txtColor: String,
            strokecolor: String,
            backgroundColor: String,
            callback: RequestCallback
    ) {
        // Never reassigned, so success always reports a request time of 0.
        var requestTime = 0
        val inputObj = Ref.ObjectRef<Any>()
        try {

            imageEffectRepository.artSignature(
                artSignalType,
                signTxt,
                txtColor,
                strokecolor,
                backgroundColor
            )
                    .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                    .flatMap {
                        inputObj.element = it
                        imageEffectRepository.getSignatureResult(it)
                    }
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .subscribe({
                        notifyResult(callback, requestTime, it)
                    }, {
                        // A Throwable without a message is reported as the text "null".
                        callback.onTaskProcessFailure(it.message.toString())
                    })
        } catch (e: Exception) {
            // If the exception has no message, the callback is not invoked at all.
            e.message?.let { context ->
                callback.onTaskProcessFailure(callbackExceptionDo(context))
            }
        }
    }
    //艺术签名  artSignalType 艺术签名类型 signTxt 签名文字   txtColor 文字颜色   strokecolor 描边颜色   backgroundColor 背景颜色
    fun artSignatureList(
            artSignalType: ArtSignalType,
            signTxt: String,
            txtColor: String,
            strokecolor: String,
            backgroundColor: String,
            callback: RequestCallback
    ) {
        var requestTime = 0
        val inputObj = Ref.ObjectRef<Any>()
        try {

            imageEffectRepository.artSignature(
                    artSignalType,
                    signTxt,
                    txtColor,
                    strokecolor,
                    backgroundColor
            )
                    .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                    .flatMap {
                        inputObj.element = it
                        imageEffectRepository.getSignatureResult(it)
                    }
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .subscribe({
                        // A null or empty list is reported as a failure. Otherwise each base64
                        // string is decoded in order, giving one bitmap per entry.
                        if (it != null && it.isNotEmpty()) {
                            callback.onTaskProcessSuccess(
                                    it.map { it1 -> BitmapUtil.base64ToBitmap(it1) },
                                    requestTime
                            )
                        } else {
                            callback.onTaskProcessFailure("请求失败")
                        }
                    }, {
                        callback.onTaskProcessFailure(it.message.toString())
                    })
        } catch (e: Exception) {
            e.message?.let { context ->
                callback.onTaskProcessFailure(callbackExceptionDo(context))
            }
        }
    }

    /**
     * This only drops the task id from the dewatermark process. Nothing here disposes the chain
     * started by deWatermark.
     */
    fun cancelDewaterMark(requestTaskId: String) {
        deWaterRequestProcess.removeFinishedReqTaskId(requestTaskId)
    }

    fun cartoonFaceImageModelScape(mBitmap: Bitmap, callback: RequestCallback,type: AlgoType) {
        // judgeBitmap may return null. The !! on the next line then throws NullPointerException
        // outside the try, so it reaches the caller.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap,1920)
        // Every image method writes to the same temp.jpg under filePath, so overlapping calls
        // share one file. Only a null file is reported through the callback.
        val originalVideo = BitmapUtil.bitmapToFile(bitmap!!, filePath,"temp.jpg")
        if (originalVideo == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var fileByteUrl = ""
        var currentReqTaskId = 0
        // Created before the try, so an exception from uploadFile itself is not routed to the
        // callback.
        val uploadVideoPrgsObs = uploadFileRepository.uploadFile(originalVideo, FileType.Photo)

        val guideType :ImageGuideType = ImageGuideType.ANIME_SCAPE
        val inputObj = Ref.ObjectRef<Any>()

        try {
            // Progress is handed to notifyThreeUpload on the second scheduler. The chain then
            // moves back to the first scheduler before the next request, and results are delivered
            // on the second scheduler again.
            uploadVideoPrgsObs.subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .doOnNext {
                        // fileByteUrl is never assigned in this method, so notifyThreeUpload
                        // always receives an empty string.
                        notifyThreeUpload(callback, fileByteUrl, currentReqTaskId, it)
                    }
                    .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())

                    .flatMap { its ->
                        guideStyle(its.fileByUrl, type)
                    }
                    .flatMap {
                        inputObj.element = it
                        imageEffectRepository.getGuideResult(it)
                    }
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .subscribe(
                            {
                                // currentReqTaskId is never reassigned, so 0 is reported as the
                                // task id.
                                notifyResult(callback, currentReqTaskId, it)
                            }, {
                        callback.onTaskProcessFailure(it.message.toString())
                    }
                    )
        } catch (e: Exception) {
            e.message?.let { context ->
                callback.onTaskProcessFailure(callbackExceptionDo(context))
            }
        }
    }
    //人像变卡通视频
    fun cartoonFace2Video(originalVideo: File, callback: RequestCallback) {
        var fileByteUrl = ""
        var currentReqTaskId = 0
        val uploadVideoPrgsObs = uploadFileRepository.uploadFile(originalVideo, FileType.MP4)
        val inputObj = Ref.ObjectRef<Any>()

        try {
            uploadVideoPrgsObs.subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .doOnNext {
                        // fileByteUrl is assigned only in the following flatMap, so at least the
                        // first progress notification sees an empty string.
                        notifyThreeUpload(callback, fileByteUrl, currentReqTaskId, it)
                    }
                    .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())

                    .flatMap { its ->
                        fileByteUrl = its.fileByUrl
                        imageEffectRepository.cartoonFace2Video(fileByteUrl)
                    }
                    .flatMap {
                        inputObj.element = it
                        // The id returned by the cartoon video request is resolved to a download
                        // URL.
                        uploadFileRepository.get2downloadUrl(it)
                    }
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .subscribe({
                        // The download URL goes straight to onTaskProcessSuccess, without the
                        // notifyResult step that the image methods use.
                        callback.onTaskProcessSuccess(it, currentReqTaskId)
                    }, {
                        callback.onTaskProcessFailure(it.message.toString())
                    })
        } catch (e: Exception) {
            e.message?.let { context ->
                callback.onTaskProcessFailure(callbackExceptionDo(context))
            }
        }
    }

    fun cartoonFace2Image(mBitmap: Bitmap, callback: RequestCallback, type: CartoonType) {
        val bitmap = BitmapUtil.judgeBitmap(mBitmap,1920)
        val originalVideo = BitmapUtil.bitmapToFile(bitmap!!, filePath,"temp.jpg")
        if (originalVideo == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var fileByteUrl = ""
        var currentReqTaskId = 0
        val uploadVideoPrgsObs = uploadFileRepository.uploadFile(originalVideo, FileType.Photo)

        // Maps the cartoon type to the style key sent to guideStyle. Any value other than
        // animeHead or animeSegment falls back to "cartoonanime".
        val guideType = when (type) {
            CartoonType.animeHead -> {
                "cartoonanime_head"
            }
            CartoonType.animeSegment -> {
                "cartoonanime_segment"
            }
            else -> {
                "cartoonanime"
            }
        }

        val inputObj = Ref.ObjectRef<Any>()

        try {
            uploadVideoPrgsObs.subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .doOnNext {
                        notifyThreeUpload(callback, fileByteUrl, currentReqTaskId, it)
                    }
                    .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())

                    .flatMap { its ->
                        fileByteUrl = its.fileByUrl
                        guideStyle(fileByteUrl, guideType)
                    }
                    .flatMap {
                        inputObj.element = it
                        imageEffectRepository.getGuideResult(it)
                    }
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .subscribe(
                            {
                                notifyResult(callback, currentReqTaskId, it)
                            }, {
                        callback.onTaskProcessFailure(it.message.toString())
                    }
                    )
        } catch (e: Exception) {
            e.message?.let { context ->
                callback.onTaskProcessFailure(callbackExceptionDo(context))
            }
        }
    }

    //换头发
    fun changeHair(mBitmap: Bitmap, tempUrl: String, hairType: HairType, callback: RequestCallback) {
        val bitmap = BitmapUtil.judgeBitmap(mBitmap,1920)
        val originalVideo = BitmapUtil.bitmapToFile(bitmap!!, filePath,"temp.jpg")
        if (originalVideo == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        var fileByteUrl = ""
        var currentReqTaskId = 0

        val uploadVideoPrgsObs = uploadFileRepository.uploadFile(originalVideo, FileType.Photo)

        val inputObj = Ref.ObjectRef<Any>()

        try {
            uploadVideoPrgsObs.subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .doOnNext {
                        notifyThreeUpload(callback, fileByteUrl, currentReqTaskId, it)
                    }
                    .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())

                    .flatMap {
                        fileByteUrl = it.fileByUrl
                        // tempUrl and hairType are forwarded unchanged, together with the uploaded
                        // image URL.
                        imageEffectRepository.changeHair(fileByteUrl, tempUrl, hairType)
                    }
                    .flatMap {
                        inputObj.element = it
                        imageEffectRepository.getChangeHairResult(it)
                    }
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .subscribe({
                        notifyHairResult(callback, currentReqTaskId, it)
                    }, {
                        callback.onTaskProcessFailure(it.message.toString())
                    })

        } catch (e: Exception) {
            e.message?.let { context ->
                callback.onTaskProcessFailure(callbackExceptionDo(context))
            }
        }
    }

    //抖音换脸
    fun douPai(faceImage: File, templateVideoUrl: String, callback: RequestCallback) {
        var fileByteUrl = ""
        var currentReqTaskId = 0

        val uploadVideoPrgsObs = uploadFileRepository.uploadFile(faceImage, FileType.Photo)

        val inputObj = Ref.ObjectRef<Any>()

        try {
            uploadVideoPrgsObs.subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .doOnNext {
                        notifyThreeUpload(callback, fileByteUrl, currentReqTaskId, it)
                    }
                    .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())

                    .flatMap {
                        fileByteUrl = it.fileByUrl
                        // templateVideoUrl is forwarded unchanged. Only the face image is uploaded
                        // here.
                        imageEffectRepository.douPai(fileByteUrl, templateVideoUrl)
                    }
                    .flatMap {
                        inputObj.element = it
                        imageEffectRepository.getDouyinVideoProcess(it)
                    }
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .subscribe(
                            {
                                notifyDouYinResult(callback, currentReqTaskId, it)
                            },
                            {
                                callback.onTaskProcessFailure(it.message.toString())
                            }
                    )

        } catch (e: Exception) {
            e.message?.let { context ->
                callback.onTaskProcessFailure(callbackExceptionDo(context))
            }
        }
    }

    fun cloudTempOfHoliday(callback: RequestCloudCallback){
        // retry(3) resubscribes up to three more times, so there are at most four attempts. It
        // sits before doOnError, so the failure callback fires once, after the last attempt.
        // doOnError is the only place a failure reaches the callback.
        GetResRepository.getHoliDayTemp()
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .retry(3)
                .doOnNext {
                    callback.onRequestCloudListOfTempSuccess(it)
                }
                .doOnError{
                    callback.onRequestCloudListOfTempFailed(it)
                }
                .subscribe()
    }

    /**
     * Same retry count and callback order as cloudTempOfHoliday.
     */
    fun cloudTempOfPoem(callback: RequestCloudCallback){
        GetResRepository.getPoemTemp()
                .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                .retry(3)
                .doOnNext {
                    callback.onRequestCloudListOfTempSuccess(it)
                }
                .doOnError{
                    callback.onRequestCloudListOfTempFailed(it)
                }
                .subscribe()
    }


    //去除水印
    fun deWatermark(
            originalImage: File,
            maskImage: File,
            callback: RequestCallback
    ) {
        var originalImageUrl = ""
        var maskImageUrl = ""

        var currentReqTaskId = 0


        // Both uploads are built here, but the mask upload is only subscribed inside the flatMap
        // below, after the original upload emits.
        val upResImgObs = uploadFileRepository.uploadFile(originalImage, FileType.Photo)
        val upMaskImgObs = uploadFileRepository.uploadFile(maskImage, FileType.Photo)

        val inputObj = Ref.ObjectRef<Any>()

        try {
            upResImgObs
                    .subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .doOnNext {
                        // originalImageUrl has to be set here, before the mask upload starts,
                        // because the dewatermark request below reads it.
                        originalImageUrl = it.fileByUrl
                        notifyThreeUpload(callback, originalImageUrl, currentReqTaskId, it)
                    }
                    .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                    .flatMap {
                        upMaskImgObs
                    }
                    .doOnNext {
                        // No observeOn precedes this step, so this notification runs on the thread
                        // the mask upload emits on, not the second scheduler. maskImageUrl is
                        // assigned only in the next flatMap, so at least the first call gets an
                        // empty string.
                        notifyThreeUpload(callback, maskImageUrl, currentReqTaskId, it)
                    }
                    .observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
                    .flatMap { its ->
                        maskImageUrl = its.fileByUrl
                        // Both URLs are needed, so this request is made only after the mask upload
                        // has emitted.
                        deWaterRequestProcess.getDewatermarkPrvgress(
                                originalImage = originalImageUrl,
                                maskImage = maskImageUrl
                        )
                    }
                    .flatMap {
                        inputObj.element = it
                        imageEffectRepository.getDeWatermarkResult(it)
                    }
                    .observeOn(wu3b29t.u3b4u6e15Bu6ef_2.`δۡ5Bۯ`())
                    .subscribe({
                        notifyResult(callback, currentReqTaskId, it)
                    }, {
                        callback.onTaskProcessFailure(it.message.toString())
                    }
                    )

        } catch (e: Exception) {
            e.message?.let { context ->
                callback.onTaskProcessFailure(callbackExceptionDo(context))
            }
        }
    }
}
