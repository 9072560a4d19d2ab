package com.module.imageeffect

import android.content.Context
import android.graphics.Bitmap

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.ServerTimeRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.service.PixlateType
import com.module.imageeffect.service.PoemType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.DraftManager
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.internal.Ref

// Image-processing entry points, each built on Rx chains.
object ImageEffectModule {

    private lateinit var imageEffectRepository:ImageEffectRepository
    private lateinit var uploadFileRepository: UploadFileRepository
    /**
     * Set only by init, so calling any entry point that needs filePath before init or initialize
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var filePath:String
    private lateinit var  serverTimeRepository: ServerTimeRepository

    /**
     * Holds the last known state for each task id. Reads go through the synchronized
     * getReqTaskIdState.
     */
    private val mMapTaskState =
        HashMap<String?, Boolean>() //每一个请求的最后状态

    //性别分析
    fun getGenderType(mBitmap: Bitmap, callback: RequestCallback) {
        // The !! throws a NullPointerException here, outside the try, if judgeBitmap returns null;
        // only a null from bitmapToFile reaches the check below. imageTxtDiscern writes the same
        // temp.jpg, so calls running at once share one file.
        val imageFile =
            BitmapUtil.bitmapToFile(BitmapUtil.judgeBitmap(mBitmap, 1920)!!, filePath, "temp.jpg")
        if (null == imageFile) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val imageUriList: ArrayList<File> = ArrayList<File>()
        // Ref holders give the chain's lambdas one shared mutable value. Progress starts at 0.
        val progress = Ref.IntRef()
        //把bitmap转化成的文件上传
        val uploadObservable = uploadFileRepository.uploadFile(imageFile, FileType.Photo)
        // Carries the intermediate result from one flatMap step to the next.
        val imageResult = Ref.ObjectRef<Any>()
        // The try only catches exceptions thrown while building and subscribing the chain. Errors
        // inside the stream go to the subscribe error lambda.
        try {
            uploadObservable
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    getGenderTypeLambda123(imageUriList,
                        progress,
                        callback,
                        info)
                }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    getGenderTypeLambda124(imageUriList,
                        info)
                }
                .flatMap { imageResultTmp ->
                    getGenderTypeLambda127(imageResult,
                        imageResultTmp)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ entity ->
                    getGenderTypeLambda129(callback,
                        progress,
                        entity)
                }) { e: Throwable? ->
                    getGenderTypeLambda131(callback,
                        e)
                }
        } catch (e: Exception) {
            // An exception with a null message is dropped, and the callback gets no failure.
            if(null != e.message) {
                callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
            }
        }
    }

    /**
     * 获取请求的状态
     * @param strTaskId String
     * @return Boolean
     */
    @Synchronized
    fun getReqTaskIdState(strTaskId: String): Boolean {
        // An id with no entry reads as false, the same as an explicit false.
        val mResult = mMapTaskState[strTaskId]
        return if (null == mResult) {
            false
        } else {
            mResult
        }
    }

    /**
     * 手写擦除-接口
     *
     * @param arrayBitmapList 图片bitmap列表
     * @param callback    回调
     */
    @Throws(IOException::class)
    fun handWritingErase(arrayBitmapList: List<Bitmap?>, callback: RequestCallback) {

        //把bitmap转为图片文件
        val imageFiles = ArrayList<File>()
        val imageResults = ArrayList<Any?>()

        // An empty list is rejected before any file is written.
        if (arrayBitmapList.isEmpty()) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        for (i in arrayBitmapList.indices) {
            // Each bitmap gets its own indexed name (handwrit0.png, handwrit1.png, ...), and the
            // same names are reused on every call.
            val imageFile =
                BitmapUtil.bitmapToFile(BitmapUtil.judgeBitmap(arrayBitmapList[i], 540)!!,
                    filePath,
                    "handwrit$i.png")
            if (null == imageFile) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            // Rejects any file over 1024 * 1024 = 1,048,576 bytes. Files already written for
            // earlier bitmaps stay on disk when this returns.
            if (imageFile.length() > 1024 * 1024) { //图片超过1M
                callback.onTaskProcessFailure("选择图片过大，请尽量保持在4M以内")
                return
            }
            imageFiles.add(imageFile)
        }
        val progress = Ref.IntRef()
        // Shared by the doOnNext, doOnError and filter steps below, which read and update it as
        // each upload result passes.
        val outErrorCount = Ref.IntRef()
        val uploadObservable = uploadFileRepository.uploadFiles(imageFiles, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any?>()
        try {
            // The doOnNext runs on the main thread, so it can call the callback. The filter and
            // both flatMaps run on io, and the result returns to the main thread.
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    handWritingEraseLambda447(outErrorCount,
                        imageResults,
                        progress,
                        callback,
                        info)
                }
                .doOnError { it: Throwable ->
                    handWritingEraseLambda448(outErrorCount,
                        it)
                }
                .observeOn(Schedulers.io())
                .filter { info ->
                    handWritingEraseLambda449(outErrorCount,
                        imageFiles,
                        info)
                }
                .flatMap { info ->
                    handWritingEraseLambda450(imageResults,
                        info)
                }
                .flatMap { imageResultTmp ->
                    handWritingEraseLambda453(imageResult,
                        imageResults,
                        imageResultTmp)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ entity ->
                    handWritingEraseLambda454(callback,
                        progress,
                        entity)
                }) { it: Throwable? ->
                    handWritingEraseLambda456(callback,
                        it)
                }
        } catch (e: Exception) {
            if(null != e.message) {
                callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
            }
        }
    }

    /**
     * The image file goes straight to the repository, with no separate upload step.
     */
    fun humanAnime(image: File, algoType: AlgoType, callback: RequestCallback) {
        // Reported at once, on the caller's thread, before the request is subscribed.
        callback.onProgress(50)
        val animeObservable = imageEffectRepository.humanAnime(image, algoType)
        try {
            animeObservable
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ effects ->
                    humanAnimeLambda278(callback,
                        effects)
                }) { e: Throwable? ->
                    humanAnimeLambda280(callback,
                        e)
                }
        } catch (e: Exception) {
            if(null != e.message) {
                // Unlike the other entry points, this reports the fixed text "error" instead of
                // passing the message through callbackExceptionDo.
                callback.onTaskProcessFailure("error")
            }
        }
    }

    /**
     * 3D算法的请求
     *
     * @param originalImage
     * @param animation
     * @param duration
     * @param callback
     */
    fun image3D(
        originalImage: File,
        animation: String,
        duration: Long,
        file: File?,
        callback: RequestCallback,
    ) {
        // Starts as an empty string. The first doOnNext fills it before the flatMap that reads it,
        // because each item passes through the steps in chain order.
        val depthUrl = Ref.ObjectRef<String?>()
        depthUrl.element = ""
        val imageUrl = Ref.ObjectRef<String?>()
        imageUrl.element = ""
        val progress = Ref.IntRef()
        // Only originalImage is uploaded here. The nullable file is handed to the next step.
        val uploadObservable = uploadFileRepository.uploadFile(originalImage, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any?>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    image3DLambda308(depthUrl,
                        progress,
                        callback,
                        info)
                }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    image3DLambda309(file,
                        info)
                }
                .doOnNext { info ->
                    image3DLambda310(imageUrl,
                        progress,
                        callback,
                        info)
                }
                .flatMap { url ->
                    image3DLambda311(depthUrl,
                        imageUrl,
                        animation,
                        duration,
                        url)
                }
                .flatMap { imageResultTmp ->
                    image3DLambda314(imageResult,
                        imageResultTmp)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    image3DLambda315(callback,
                        progress,
                        oss)
                }) { e: Throwable? ->
                    image3DLambda317(callback,
                        e)
                }
        } catch (e: Exception) {
            if(null != e.message) {
                callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
            }
        }
    }

    /**
     * 降噪接口调用入口
     *
     * @param image
     * @param callback
     */
    fun imageNoiseReduction(image: File, callback: RequestCallback) {
        callback.onProgress(50)
        val noiseObservable = imageEffectRepository.imageNoiseReduction(image)
        try {
            noiseObservable
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ effects ->
                    imageNoiseReductionLambda283(callback,
                        effects)
                }) { e: Throwable? ->
                    imageNoiseReductionLambda285(callback,
                        e)
                }
        } catch (e: Exception) {
            if(null != e.message) {
                callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
            }
        }
    }

    /**
     * 像素化图片
     *
     * @param operType    像素化类型
     * @param originImage 原始图文件
     * @param file        第二张图片文件
     * @param strength    强度
     * @param callback    回调
     */
    fun imagePixlation(
        operType: PixlateType,
        originImage: File,
        file: File?,
        strength: Float,
        callback: RequestCallback,
    ) {
        // Both URLs start empty. gold_url is set after the first upload and mask_url after the
        // second step, and both are read together in the last flatMap.
        val gold_url = Ref.ObjectRef<String?>()
        gold_url.element = ""
        val mask_url = Ref.ObjectRef<String?>()
        mask_url.element = ""
        val progress = Ref.IntRef()
        val uploadObservable = uploadFileRepository.uploadFile(originImage, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any?>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    imagePixlationLambda373(gold_url,
                        progress,
                        callback,
                        info)
                }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    imagePixlationLambda374(file,
                        info)
                }
                .doOnNext { info ->
                    imagePixlationLambda375(mask_url,
                        progress,
                        callback,
                        info)
                }
                .observeOn(Schedulers.io())
                .flatMap { url ->
                    imagePixlationLambda376(operType,
                        strength,
                        gold_url,
                        mask_url,
                        url)
                }
                .flatMap { imageResultTmp ->
                    imagePixlationLambda379(imageResult,
                        imageResultTmp)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    imagePixlationLambda380(callback,
                        progress,
                        oss)
                }) { e: Throwable? ->
                    imagePixlationLambda382(callback,
                        e)
                }
        } catch (e: Exception) {
            if(null != e.message) {
                callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
            }
        }
    }

    /**
     * 文字识别
     *
     */
    fun imageTxtDiscern(mBitmap: Bitmap, callback: RequestCallback) {
        val imageFile =
            BitmapUtil.bitmapToFile(BitmapUtil.judgeBitmap(mBitmap, 1920)!!, filePath, "temp.jpg")
        if (null == imageFile) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val imageUriList: ArrayList<File> = ArrayList<File>()
        val progress = Ref.IntRef()
        //把bitmap转化成的文件上传
        val uploadObservable = uploadFileRepository.uploadFile(imageFile, FileType.Photo)
        val imageResult = Ref.ObjectRef<Any?>()
        try {
            uploadObservable.subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    imageTxtDiscernLambda483Lambda478(imageUriList,
                        progress,
                        callback,
                        info)
                }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    imageTxtDiscernLambda483Lambda479(imageUriList,
                        info)
                }
                .flatMap { imageResultTmp ->
                    imageTxtDiscernLambda483Lambda482(imageResult,
                        imageResultTmp)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    progress.element = 100
                    // Progress is set to 100 before success is reported, so listeners see
                    // completion first.
                    callback.onProgress(progress.element)
                    callback.onTaskProcessSuccess(result)
                }) { e: Throwable ->
                    e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
                }
        } catch (e: Exception) {
            if(null != e.message) {
                callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
            }
        }
    }

    /**
     * 初始化函数
     *
     * @param context
     * @param strDeviceId  设备id
     * @param strProductInfo
     */
    fun init(context: android.content.Context, strDeviceId: String, strProductInfo: String) {
        // init installs a process-wide RxJava error handler and starts a server-time request;
        // calling init again does both again.
        DraftManager.initialize(context) // 初始化DraftManager
        // retry(3) sits before doOnNext and doOnError, so a failing request is tried up to 4 times
        // in all, and the error step runs only once all of those fail.
        serverTimeRepository = ServerTimeRepository()
        // For a cache dir of /data/user/0/app/cache this gives /data/user/0/app/cache/temporary.
        filePath = context.cacheDir.path + File.separator + "temporary" //设置存储的文件路径

        //设置rxjava全局异常处理
        RxJavaPlugins.setErrorHandler { e: Throwable? ->
            initLambda0(e)
        }

        //获取服务器时间
        serverTimeRepository.getServerTime_2()
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .retry(3)
            .doOnNext { entity ->
                onServerTime(strDeviceId,
                    strProductInfo,
                    entity)
            }
            .doOnError { e: Throwable? ->
                initLambda2(strDeviceId,
                    strProductInfo,
                    e)
            }
            .subscribe()
    }

    /**
     * 初始化sdk
     *
     * @param context
     * @param strDeviceId   设备id
     * @param strProductInfo
     */
    fun initialize(
        context: Context,
        strDeviceId: String,
        strProductInfo: String,
        xunjietupian: String,
        productId: String,
    ) {
        // Both constants are assigned before init, so they are already set when init starts its
        // server-time request.
        Const.backstageUrl = xunjietupian
        Const.productId = productId
        init(context, strDeviceId, strProductInfo)
    }

    /**
     * The three ints and the encoding go to the repository unchanged.
     */
    fun intelligencePoem(
        inputContent: String,
        callback: RequestCallback,
        model: PoemType,
        first: Int,
        second: Int,
        third: Int,
        encoding: String,
    ) {
        val progress = Ref.IntRef()
        val resultText = Ref.ObjectRef<Any?>()
        val poemObservable =
            imageEffectRepository.intelligencePoem(inputContent, model, first, second, third, encoding)
        try {
            // Both the request and the flatMap run on io threads, and only the final callbacks
            // switch to the main thread.
            poemObservable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { result ->
                    intelligencePoemLambda460(resultText,
                        result)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    intelligencePoemLambda461(callback,
                        progress,
                        oss)
                }) { e: Throwable? ->
                    intelligencePoemLambda463(callback,
                        e)
                }
        } catch (e: Exception) {
            if(null != e.message) {
                callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
            }
        }
    }

    /**
     * 无损放大接口调用入口
     * @param image 调用接口的图片
     * @param scale 放大的倍数
     * @param callback
     */
    fun losslessZoom(image: File, scale: Int, callback: RequestCallback) {
        // Progress jumps from 50 here straight to 100 on success, with no step in between.
        callback.onProgress(50)
        val zoomObservable = imageEffectRepository.losslessZoom(image, scale)
        try {
            zoomObservable
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ effects: ResultDataWithPictureEffects ->
                    callback.onProgress(100)
                    callback.onTaskProcessSuccess(effects)
                }) { e: Throwable ->
                    e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
                }
        } catch (e: Exception) {
            if(null != e.message) {
                callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
            }
        }
    }
}
