package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.DynamicType
import com.module.imageeffect.service.GenderType
import com.module.imageeffect.util.BitmapUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import kotlin.jvm.internal.Ref

// Entry points that start the image-effect tasks (dynamic photo, face replacement, face
// style transfer, frame insertion and gender changes). Each one prepares its inputs,
// uploads files and chains reactive steps, reporting progress and failures to the callback.
object ImageEffectModule {
    /**
     * Must be assigned before any entry point runs. Reading a lateinit property earlier throws
     * UninitializedPropertyAccessException, and in every method here that read happens outside the
     * try block, so it reaches the caller.
     */
    private lateinit var imageEffectRepository: ImageEffectRepository
    private lateinit var uploadFileRepository: UploadFileRepository
    /**
     * Directory that every temporary image is written into. Each entry point reuses fixed file
     * names inside it, so a later call overwrites the files of an earlier one.
     */
    private lateinit var filePath: String

    /**
     * 动态照片处理
     * @param faceImage 传入的图片
     * @param dynamicType 动态类型
     * @param callback 回调
     */
    fun dynamicPhoto(faceImage: File, dynamicType: DynamicType, callback: RequestCallback) {
        // Mutable boxes let the separate step helpers share state. The same holder is passed to
        // several steps, so a value stored by one step is seen by the later ones.
        val faceImageUrl = Ref.ObjectRef<String>()
        faceImageUrl.element = ""
        val progress: Ref.IntRef = Ref.IntRef()
        // Created before the try block, so an exception thrown while building the upload reaches
        // the caller instead of the callback.
        var observableImage = uploadFileRepository.uploadFile(faceImage, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any>()
        // This catch only sees exceptions thrown while the chain is assembled and subscribed.
        // Errors raised inside the stream go to the error consumer passed to subscribe.
        try {
            // Progress handlers run on the main thread, while the requests that follow switch back
            // to the io scheduler. Removing an observeOn moves the next step onto the other
            // thread.
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    dynamicPhotoLambda157(
                        faceImageUrl,
                        progress,
                        callback,
                        info
                    )
                }
                .observeOn(Schedulers.io())
                .flatMap { info -> dynamicPhotoLambda158(faceImageUrl, dynamicType, info) }
                .flatMap { result1 ->
                    dynamicPhotoLambda161(
                        imageResult,
                        progress,
                        callback,
                        result1
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oss -> dynamicPhotoLambda163(callback, progress, oss) },
                    { given0 -> failOnError(callback, given0) })
        } catch (e: Exception) {
            // An exception whose message is null reports nothing to the callback.
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 面容融合功能
     * @param mBitmap 传入的bitmap
     * @param mBitmap2 传入的bitmap
     * @param file 传入的file
     * @param callback 回调
     */
    fun faceReplacement(
        mBitmap: Bitmap,
        mBitmap2: Bitmap,
        file: File?,
        callback: RequestCallback
    ) {
        // The !! throws NullPointerException outside the try block, so a null result reaches the
        // caller rather than the callback.
        val newBitmap1 = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // Here filePath in the argument is still the directory property, because the local of the
        // same name is not in scope inside its own initializer.
        val filePath = BitmapUtil.bitmapToFile(newBitmap1, filePath, "temp.jpg")
            ?: let {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
        val newBitmap2 = BitmapUtil.judgeBitmap(mBitmap2, 1920)!!
        // The local filePath declared above now hides the property, so this.filePath is needed to
        // reach the directory. The distinct name temp2.jpg keeps the second image from overwriting
        // the first.
        val filePath2 = BitmapUtil.bitmapToFile(newBitmap2, this.filePath, "temp2.jpg")
            ?: let {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
        val faceImageUrl = Ref.ObjectRef<String>()
        faceImageUrl.element = ""
        val tplUrl = Ref.ObjectRef<String>()
        tplUrl.element = ""
        val audioUrl = Ref.ObjectRef<String>()
        audioUrl.element = ""
        val progress: Ref.IntRef = Ref.IntRef()
        // Both uploads are built up front. The second one is chained in only after the first
        // emits, through the helper in the first flatMap.
        var observableImage =
            uploadFileRepository.uploadFile(filePath, FileType.Photo)
        var observableImage2 =
            uploadFileRepository.uploadFile(filePath2, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any>()
        try {
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { given0 ->
                    uploadProgress(
                        faceImageUrl,
                        progress,
                        callback,
                        given0
                    )
                }
                .observeOn(Schedulers.io())
                .flatMap { info -> faceReplacementLambda333(observableImage2, info) }
                .doOnNext { info -> faceReplacementLambda334(tplUrl, progress, callback, info) }
                .observeOn(Schedulers.io())
                .flatMap { info -> faceReplacementLambda335(file, info) }
                .doOnNext { info -> faceReplacementLambda336(audioUrl, progress, callback, info) }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    faceReplacementLambda337(
                        faceImageUrl,
                        tplUrl,
                        audioUrl,
                        info
                    )
                }
                .flatMap { result1 ->
                    faceReplacementLambda340(
                        imageResult,
                        result1
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oss -> faceReplacementLambda341(callback, progress, oss) },
                    { e -> faceReplacementLambda343(callback, e) })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 面容风格转绘
     * @param mBitmap  传入图片
     * @param tempImageUrl 传入风格
     * @param aimodel 传入模型
     * @param callback 回调
     */
    fun faceStyleTransfer(
        mBitmap: Bitmap,
        tempImageUrl: String,
        aimodel: String,
        slim: Boolean,
        callback: RequestCallback
    ) {
        // This path uses 1080 where the other image paths use 1920. As above, the !! throws
        // outside the try block.
        val newBitmap = BitmapUtil.judgeBitmap(mBitmap, 1080)!!
        val filePath = BitmapUtil.bitmapToFile(newBitmap, filePath, "temp.jpg")
            ?: let {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
        val faceImageUrl = Ref.ObjectRef<String>()
        faceImageUrl.element = ""
        val progress: Ref.IntRef = Ref.IntRef()
        var observableImage =
            uploadFileRepository.uploadFile(filePath, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any>()
        try {
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    faceStyleTransferLambda85(
                        faceImageUrl,
                        progress,
                        callback,
                        info
                    )
                }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    faceStyleTransferLambda86(
                        faceImageUrl,
                        tempImageUrl,
                        aimodel,
                        slim,
                        info
                    )
                }
                .flatMap { result1 ->
                    faceStyleTransferLambda89(
                        imageResult,
                        result1
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oss -> faceStyleTransferLambda90(callback, progress, oss) },
                    { e -> faceStyleTransferLambda92(callback, e) })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }


    /**
     * 帧间插值
     * @param arrayBitmapList 传入图片
     * @param callback 回调
     */
    @Throws(IOException::class)
    fun frameInsertion(arrayBitmapList: List<Bitmap>, callback: RequestCallback) {
        val files = ArrayList<File>()
        val frames = ArrayList<Any>()
        val progress = Ref.IntRef()
        val uploadProgress = Ref.IntRef()
        // Checked first, so the index 0 reads below cannot fail on an empty list.
        if (arrayBitmapList.isEmpty()) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val newArrayBitmapList = getSameSizeBitmap(arrayBitmapList)
        // Every frame must share the resolution of the first one
        val width = newArrayBitmapList[0]?.width ?: 0
        val height = newArrayBitmapList[0]?.height ?: 0
        // The loop is used only for its side effects. Because mapIndexed is inline, each return
        // inside it leaves frameInsertion itself, so the first bad frame stops the call and no
        // upload starts. A null first frame gives a width and height of 0 and is rejected here.
        newArrayBitmapList.mapIndexed { index, bitmap ->
            if (bitmap == null || bitmap.width != width || bitmap.height != height) {
                callback.onTaskProcessFailure("选择图片分辨率不一样，请传入分辨率相同的图片")
                return
            }
            val newBitmap =
                BitmapUtil.judgeBitmap(
                    bitmap,
                    540
                )!!
            // The index in the name keeps frames distinct and ordered, e.g. frame0.png,
            // frame1.png.
            val filePath =
                BitmapUtil.bitmapToFile(newBitmap, filePath, "frame${index}.png") ?: let {
                    callback.onTaskProcessFailure("传入图片错误")
                    return
                }
            // 1048576 bytes is 1 MiB. The size is checked after the file is written, so a rejected
            // frame is left on disk.
            if (filePath.length() > 1048576L) {
                callback.onTaskProcessFailure("选择图片过大，请尽量保持在4M以内")
                return
            }
            files.add(filePath)
        }
        // Built only after every frame passed the checks. The files list holds them in input
        // order.
        var observableImage = uploadFileRepository.uploadFiles(files, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any>()
        try {
            // uploadProgress is shared between the doOnNext, doOnError and filter helpers. files
            // is also passed to the filter.
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    frameInsertionLambda349(
                        uploadProgress,
                        frames,
                        progress,
                        callback,
                        info
                    )
                }
                .doOnError { e -> frameInsertionLambda350(uploadProgress, e) }
                .observeOn(Schedulers.io())
                .filter { info -> frameInsertionLambda351(uploadProgress, files, info) }.flatMap { info ->
                    frameInsertionLambda352(
                        frames,
                        info
                    )
                }
                .flatMap { result1 ->
                    frameInsertionLambda355(
                        imageResult,
                        result1
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oss -> frameInsertionLambda356(callback, progress, oss) },
                    { e -> frameInsertionLambda358(callback, e) })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 变性
     */
    fun genderChange(image: File, callback: RequestCallback) {
        // Progress 50 is reported right away, before the request starts. This path has no separate
        // upload step, because the file goes straight to the repository.
        callback.onProgress(50)
        // Built outside the try block, so an exception thrown while creating the request reaches
        // the caller.
        var observableImage = imageEffectRepository.genderChange(image)
        try {
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effects -> genderChangeLambda269(callback, effects) },
                    { e -> genderChangeLambda271(callback, e) })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 性别变换（图片）
     */
    fun genderChanging2Image(
        mBitmap: Bitmap,
        genderType: GenderType,
        callback: RequestCallback
    ) {
        val newBitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val filePath = BitmapUtil.bitmapToFile(newBitmap, filePath, "temp.jpg")
            ?: let {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
        val faceImageUrl = Ref.ObjectRef<String>()
        faceImageUrl.element = ""
        val progress: Ref.IntRef = Ref.IntRef()
        var observableImage =
            uploadFileRepository.uploadFile(filePath, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any>()
        try {
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    genderChanging2ImageLambda147(
                        faceImageUrl,
                        progress,
                        callback,
                        info
                    )
                }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    genderChanging2ImageLambda148(
                        faceImageUrl,
                        genderType,
                        info
                    )
                }
                .flatMap { result1 ->
                    genderChanging2ImageLambda151(
                        imageResult,
                        result1
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oss -> genderChanging2ImageLambda153(callback, progress, oss) },
                    { e -> genderChanging2ImageLambda155(callback, e) })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 性别变换（视频）
     */
    fun genderChanging2Video(
        mBitmap: Bitmap,
        genderType: GenderType,
        callback: RequestCallback
    ) {
        val newBitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val filePath = BitmapUtil.bitmapToFile(newBitmap, filePath, "temp.jpg")
            ?: let {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
        val faceImageUrl = Ref.ObjectRef<String>()
        faceImageUrl.element = ""
        val progress: Ref.IntRef = Ref.IntRef()
        var observableImage =
            uploadFileRepository.uploadFile(filePath, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any>()
        try {
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    genderChanging2VideoLambda135(
                        faceImageUrl,
                        progress,
                        callback,
                        info
                    )
                }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    genderChanging2VideoLambda136(
                        faceImageUrl,
                        genderType,
                        info
                    )
                }
                .flatMap { result1 ->
                    genderChanging2VideoLambda139(
                        imageResult,
                        result1
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oss -> genderChanging2VideoLambda141(callback, progress, oss) },
                    { e -> genderChanging2VideoLambda143(callback, e) })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }
}
