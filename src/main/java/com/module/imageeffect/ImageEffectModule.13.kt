package com.module.imageeffect

import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestAiDrawCategoryCallback
import com.module.imageeffect.callback.RequestAiDrawResultCallback
import com.module.imageeffect.callback.RequestAiDrawTemplateCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.TaskReturnType
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.util.BitmapUtil
import com.tamsiree.rxkit.view.RxToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * AI绘画、换年龄等图片效果
 */
object ImageEffectModule {

    //图片裁剪之后保存路径
    private lateinit var filePath : String

    /**
     * This must be assigned before any request method runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageEffectRepository: ImageEffectRepository

    /**
     * This must be assigned before any upload runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uploadFileRepository: UploadFileRepository

    /**
     * 上传图片及年龄参数
     * @param image 用户选择的图片文件
     * @param ages 请求的年龄
     * @param callback 回调接口
     */
    fun ageChange(image: File, ages: Array<Int>, callback: RequestCallback) {
            // Progress goes to 50 before the request, 80 on any response, and 100 on success, on
            // 6101 or on another failure.
            callback.onProgress(50)
            val subscribe = imageEffectRepository.ageChange(image, ages)
            // This catch only sees synchronous exceptions. Stream errors go to the second lambda.
            try {
                subscribe.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        t1@ {
                            callback.onProgress(80)
                            //error  0成功返回url 非0 不成功
                            if (it.error == 0) {
                                // url wins when it is non-empty; otherwise url1 is used. If both
                                // are null, an empty string is passed on.
                                val resultVideoPath =
                                    if (!it.url.isNullOrEmpty()) it.url else it.url1
                                callback.onProgress(100)
                                callback.onReturnAgeFaceUrl(
                                    resultVideoPath ?: "",
                                    m_IsNull = false,
                                    taskReturnType = TaskReturnType.ImageReturn
                                )
                            }else if ((it.error == 4409 || it.error == 4410 || it.error == 4411 || it.error == 4412 || it.error == 4413)) {
                                // For codes 4409 to 4413 only a toast is shown, preferring
                                // msg_remark over msg. The callback gets no progress 100 and no
                                // result or failure call.
                                if(it.msg_remark.isNullOrEmpty()) RxToast.error(it.msg)
                                else RxToast.error(it.msg_remark)
                            } else if (it.error == 6101){
                                callback.onProgress(100)
                                callback.onRequestFileIsNull(it.msg)
                            } else {
                                callback.onProgress(100)
                                callback.onTaskProcessFailure(it.msg)
                            }
                        },
                        {
                            // An error with a null message produces no callback at all.
                            val name = it.message
                            if (name != null)
                                callback.onTaskProcessFailure(callbackExceptionDo(name))
                        }
                    )
            } catch (e: Exception) {
                val name = e.message
                if (name != null)
                    callback.onTaskProcessFailure(callbackExceptionDo(name))
            }
    }

    /**
     * 图生图-照片换年龄
     * @param mBitmap 用户选择图片的数据
     * @param mAgeValue 请求的年龄
     * @param callback 回调函数
     * @param aimodel 服务器配置参数
     */
    fun ageChanging2Image(mBitmap: Bitmap, mAgeValue: Int, callback: RequestCallback, aimodel:String){
        // A null from judgeBitmap throws here, before the try block, so the exception reaches the
        // caller and not the callback.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // If the bitmap cannot be written to a file, the failure callback fires and nothing is
        // uploaded.
        val fileTemp = BitmapUtil.bitmapToFile(bitmap, filePath,"temp.jpg") ?: return callback.onTaskProcessFailure("传入图片错误")
        //上传后的图片地址
        var imageUriList = ""
        //通过进度
        var progress = 0
        val uploadObservable = uploadFileRepository.uploadFile(fileTemp, type = FileType.Photo)
        //返回URL
        var imageResult: String? = null
        // This catch only sees exceptions thrown while the chain is built and subscribed. Errors
        // raised later arrive in the error consumer below.
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // imageUriList is written here on the main thread and read in the next flatMap
                    // on an io thread. The observeOn order makes this write happen before the read
                    // for each item.
                    imageUriList =
                        "https://files.example/${it.objectName}"
                    progress += ((it.uploadPercent?.data ?: 0 / 2) * 80) / 100
                    callback.onProgress(progress)
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    // flatMap runs once for each emission of the upload observable. It reads
                    // imageUriList, which the doOnNext above has already written for that same
                    // emission.
                    imageEffectRepository.ageChangingByImage(
                        imageRequestUrl = imageUriList,
                        age = mAgeValue,
                        aiModel = aimodel
                    )
                }
                .flatMap {
                    //将任务添加到队列当中
                    isReqTaskIdStateList[it.task_id] = true
                    // This polls the result endpoint. repeatWhen resubscribes 6000 ms after each
                    // completed poll. retry resubscribes on error while its retry count is below
                    // MAX_NUMBER. takeUntil passes every polled result downstream and completes
                    // after the first one with error == 0.
                    imageEffectRepository.ageChangingResult(it.task_id)
                        .repeatWhen {nx->
                            nx.observeOn(Schedulers.io())
                                .delay(6000, TimeUnit.MILLISECONDS)
                                .compose (schedulerTransformer())

                        }
                        .retry { ax,ae-> ax<MAX_NUMBER }
                        .takeUntil {
                            //为zero返回图片url 非zero请求继续执行
                            if (it.error == 0) {
                                imageResult = if (!it.url.isNullOrEmpty()) it.url.toString() else it.url1
                            }
                            it.error == 0
                        }
                }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { oss ->
                    val resultUrl = if (!oss.url.isNullOrEmpty()) oss.url.toString() else oss.url1
                    // The result falls back to url1 when url is null or empty. If both are empty,
                    // the callback receives a failure instead of a URL.
                    if(resultUrl.isNullOrEmpty()){
                        callback.onTaskProcessFailure("返回错误")
                    }else {
                        progress = 100
                        callback.onProgress(progress)
                        callback.onReturnAgeFaceUrl(
                            resultUrl,
                            m_IsNull = false,
                            taskReturnType = TaskReturnType.ImageReturn
                        )
                    }
                },
                {
                    // JSON parse failures are recognised only by the text "JsonSyntaxException"
                    // appearing in the message. They get a fixed user message instead of
                    // callbackExceptionDo.
                    if((it.message ?: "").contains("JsonSyntaxException")){
                        callback.onTaskProcessFailure("服务器打瞌睡了~\n 请联系客服处理")
                    }else{
                        val msg = it.message
                        if (msg != null)
                            callback.onTaskProcessFailure(callbackExceptionDo(msg))
                    }
                }
            )
        } catch (e: Exception) {
            val name = e.message
            if (name != null)
                callback.onTaskProcessFailure(callbackExceptionDo(name))
        }
    }

    /**
     * 图生图-照片换年龄（视频）
     * @param mBitmap 用户选择图片的数据
     * @param photoFile 背景
     * @param musicFile 伴音
     * @param callback 回调函数
     */
    fun ageChanging2Video(mBitmap: Bitmap, photoFile: File?, musicFile: File?, callback: RequestCallback){
        // A null from judgeBitmap throws here, before the try block, so the exception reaches the
        // caller and not the callback.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // If the bitmap cannot be written to a file, the failure callback fires and nothing is
        // uploaded.
        val fileTemp = BitmapUtil.bitmapToFile(bitmap, filePath,"temp.jpg") ?: return callback.onTaskProcessFailure("传入图片错误")
        //上传后的图片地址
        var imageUriList = ""
        //背景
        var imageUriPhotoFile = ""
        //伴音
        var imageUriMusicFile = ""
        //通过进度
        var progress = 0
        // The chain runs three uploads in order: the face photo, then photoFile, then musicFile.
        // Each URL is collected into a local variable before the video task is created.
        val uploadObservable = uploadFileRepository.uploadFile(file = fileTemp, type = FileType.Photo)
        //返回URL
        var imageResult: String? = null
        try {
            uploadObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        imageUriList = "https://files.example/${it.objectName}"
                        progress += ((it.uploadPercent?.data ?: 0 / 4) * 80) / 100
                        callback.onProgress(progress)
                    }.observeOn(Schedulers.io())
                    .flatMap {
                        uploadFileRepository.uploadFile(file = photoFile, type = FileType.Video)
                    }
                    .doOnNext {
                        imageUriPhotoFile = "https://files.example/${it.objectName}"
                        progress += ((it.uploadPercent?.data ?: 0 /4) * 80) / 100
                        callback.onProgress(progress)
                    }
                    .flatMap {
                        uploadFileRepository.uploadFile(file = musicFile, type = FileType.Voice)
                    }
                    .doOnNext {
                        imageUriMusicFile = "https://files.example/${it.objectName}"
                        progress += ((it.uploadPercent?.data ?: 0 /4) * 80) / 100
                        callback.onProgress(progress)
                    }
                    .flatMap {
                        // agegroup is always "other" for the video task.
                        imageEffectRepository.ageChangingVideoByImage(imageRequestUrl = imageUriList,
                                urls = imageUriPhotoFile,
                                agegroup = "other",
                                audioUrl = imageUriMusicFile)
                    }
                    .flatMap {
                        //将任务添加到队列当中
                        isReqTaskIdStateList[it.task_id] = true
                        // This polls the same way as the image variant: a 6000 ms gap between
                        // completed polls, retry on error while the count is below MAX_NUMBER, and
                        // a stop after the first result with error == 0.
                        imageEffectRepository.ageChangingResult(it.task_id)
                                .repeatWhen {nx->
                                    nx.observeOn(Schedulers.io())
                                            .delay(6000, TimeUnit.MILLISECONDS)
                                            .compose (schedulerTransformer())

                                }
                                .retry { ax,ae-> ax<MAX_NUMBER }
                                .takeUntil { and->
                                        //为zero返回图片url 非zero请求继续执行
                                    if (and.error == 0) {
                                        imageResult = if (!and.url.isNullOrEmpty()) and.url.toString() else and.url1
                                    }
                                    and.error == 0
                                }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { oss ->
                            val resultUrl = if (!oss.url.isNullOrEmpty()) oss.url.toString() else oss.url1
                            // The result falls back to url1 when url is null or empty. If both are
                            // empty, the callback receives a failure.
                            if(resultUrl.isNullOrEmpty()){
                                callback.onTaskProcessFailure("返回错误")
                            }else {
                                progress = 100
                                callback.onProgress(progress)
                                // The video variant reports its result as VideoReturn, while the
                                // image variants use ImageReturn.
                                callback.onReturnAgeFaceUrl(
                                        resultUrl,
                                        m_IsNull = false,
                                        taskReturnType = TaskReturnType.VideoReturn
                                )
                            }
                        },
                        {
                            val msg = it.message
                            if (msg != null)
                                callback.onTaskProcessFailure(callbackExceptionDo(msg))
                        }
                    )
        } catch (e: Exception) {
            val msg = e.message
            if (msg != null)
                callback.onTaskProcessFailure(callbackExceptionDo(msg))
        }
    }

    /**
     * AI画图-分类列表
     * @param drawType 模板类型
     */
    fun aiDrawCategory(drawType : Int, callback: RequestAiDrawCategoryCallback){
        imageEffectRepository.aiDrawCategory(drawType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { returnTasklistBean ->
                        callback.onReturnAiDrawListData(returnTasklistBean)
                },
                { error ->
                    error.message?.let {
                        // An error with a null message produces no callback.
                        callback.onTaskProcessFailure(callbackExceptionDo(
                            it
                        )
                    )
                    }
                }
            )
    }

    /**
     * AI画图-图片生成
     * @param url 地址
     */
    fun aiDrawResult(url : String,callback: RequestAiDrawResultCallback){
        imageEffectRepository.aiDrawResult(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { returnBean ->
                    callback.onReturnAiDrawVideoUrl(returnBean.apply {
                        // The returned bean is changed in place: an empty url is replaced by url1
                        // before the bean is handed to the callback.
                        if(this.url.isNullOrEmpty()) this.url = this.url1
                    })
                    // Progress 100 is sent only after the result has been delivered.
                    callback.onProgress(100)
                },
                { error ->
                    error.message?.let {
                        callback.onTaskProcessFailure(callbackExceptionDo(
                            it
                        )
                    )
                    }
                }
            )
    }

    /**
     * AI画图-图片列表
     * @param pageIndex 页码
     * @param pageSize 每页数量
     */
    fun aiDrawTemplate(pageIndex : Int, pageSize : Int, callback: RequestAiDrawTemplateCallback){
        imageEffectRepository.aiDrawTemplate(pageIndex,pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { returnTasklistBean ->
                        callback.onReturnAiDrawTemplateData(returnTasklistBean)
                },
                { error ->

                    error.message?.let {
                        callback.onTaskProcessFailure(callbackExceptionDo(
                            it
                        )
                    )
                    }
                }
            )
    }

    /**
     *  AI绘画
     *
     *  mBitmap 参考图，可为空
     *  controlnet_type 重绘方式
     *  prompt  描述文字
     *  lora_models  Lora 模型
     *  models_version  模型版本
     *  sampling  采样控制
     *  steps  迭代步数
     *  width  画面宽度
     *  height  画面高度
     *  seed  种子
     *  clipSkip  跳过CLIP的层数
     *  scale  匹配提示词
     *  batchSize  最多生成张数
     *  useLora  是否使用Lora
     *  useControlNet  是否使用ControlNet
     */
    fun aiPainting(negative_prompt: String, models: String, callback: RequestCallback, mBitmap: Bitmap?,
                   controlnet_type : String, prompt: String, lora_models: String, models_version : String,
                   sampling : String, steps: Int, width: Int, height: Int, seed: String, clipSkip : Int,
                   scale: Float, batchSize: Int, useLora: Boolean, useControlNet: Boolean
    ) {
        //上传后的图片地址
        var imageUriList = ""
        //通过进度
        var progress = 0
        //返回URL
        var imageResult: String? = null
        //返回taskId
        var strTaskId = ""

        var isTaskIdReqStart = false

        //是否为传入的图片为null
        val uploadFileObservable = if (mBitmap != null) {
            // The reference image is limited by the larger requested side. For example, width 768
            // and height 1024 give a limit of 1024.
            val bitmap = BitmapUtil.judgeBitmap(mBitmap, max(width, height))!!
            // If the bitmap cannot be written to a file, the failure callback fires and the
            // painting request is never sent.
            val fileTemp = BitmapUtil.bitmapToFile(bitmap, filePath,"temp.jpg") ?: return callback.onTaskProcessFailure("传入图片错误")
            uploadFileRepository.uploadFile(file = fileTemp, type = FileType.Photo)
        }else null
        try {
            var observables =  if(uploadFileObservable != null){
                uploadFileObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        imageUriList = "https://files.example/${it.objectName}"
                        progress += ((it.uploadPercent?.data ?: 0 / 2) * 80) / 100
                        callback.onProgress(progress)
                    }
                    .observeOn(Schedulers.io())
                    .flatMap {
                        imageEffectRepository.aiPainting(negative_prompt,
                            models,
                            imageUriList,
                            controlnet_type,
                            prompt,
                            lora_models,
                            models_version,
                            sampling,
                            steps,
                            width,
                            height,
                            seed,
                            clipSkip,
                            scale,
                            batchSize,
                            useLora,
                            useControlNet)
                    }
            }else{
                // Without a reference image there is no upload, so progress starts at 8 and
                // imageUriList is sent as an empty string.
                progress = 8
                imageEffectRepository.aiPainting(negative_prompt,
                    models,
                    imageUriList,
                    controlnet_type,
                    prompt,
                    lora_models,
                    models_version,
                    sampling,
                    steps,
                    width,
                    height,
                    seed,
                    clipSkip,
                    scale,
                    batchSize,
                    useLora,
                    useControlNet).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }

            val disposable = observables.flatMap(
                Function<TaskIdResult, ObservableSource<ResultDataOss>> {
                    //将任务添加到队列当中
                    isTaskIdReqStart = true
                    isReqTaskIdStateList[it.task_id] = true
                    // If task_id is null, !! throws inside flatMap and the stream ends with an
                    // error.
                    strTaskId = it.task_id!!
                    // This polls every 3000 ms. There is no retry here, so a single failed poll
                    // ends the whole chain through the error consumer.
                    imageEffectRepository.aiPaintingResult(it.task_id)
                        .repeatWhen {nx->
                            nx.observeOn(Schedulers.io())
                                .delay(3000, TimeUnit.MILLISECONDS)
                                .compose (schedulerTransformer())
                        }
                        .takeUntil {
                            //为zero返回图片url 非zero请求继续执行
                            if (it.error == 0) {
                                imageResult = if (!it.url.isNullOrEmpty()) it.url.toString() else it.url1
                            }
                            // Every poll reports its status text to the caller, preferring
                            // msg_remark over msg, including the final one.
                            callback.onResultStateMessage(it.msg_remark ?: it.msg)
                            it.error == 0
                        }
                }
            ).observeOn(AndroidSchedulers.mainThread())
            disposable.subscribe(
                Consumer<ResultDataOss> { oss ->
                    //任务结束，刷新任务状态
                    getReqTaskIdState(strTaskId)
                    val resultUrl = if (!oss.url.isNullOrEmpty()) oss.url.toString() else oss.url1
                    // The result falls back to url1 when url is null or empty. If both are empty,
                    // the callback receives a failure.
                    if(resultUrl.isNullOrEmpty()){
                        callback.onTaskProcessFailure("返回错误")
                    }else {
                        progress = 100
                        callback.onProgress(progress)
                        callback.onReturnAgeFaceUrl(
                            resultUrl,
                            m_IsNull = false,
                            taskReturnType = TaskReturnType.ImageReturn
                        )
                    }
                },
                Consumer<Throwable> {
                    // isTaskIdReqStart is set before task_id!! runs. A null task_id therefore
                    // leaves strTaskId empty while the flag is true, and that error is dropped
                    // here without any callback.
                    if (strTaskId.toString().isEmpty() && isTaskIdReqStart) return@Consumer
                    // A failure is reported only when getReqTaskIdState returns true for this task
                    // id.
                    if (getReqTaskIdState(strTaskId)) {
                        // JSON parse failures are recognised only by the text
                        // "JsonSyntaxException" in the message.
                        if((it.message ?: "").contains("JsonSyntaxException")){
                            callback.onTaskProcessFailure("服务器打瞌睡了~\n 请联系客服处理")
                        }else{
                            val msg = it.message
                            if (msg != null) callback.onTaskProcessFailure(callbackExceptionDo(msg))
                        }
                    }
                }
            )
        } catch (e: Exception) {
            val msg = e.message
            if (msg != null){
                // A synchronous failure is reported if no task id was received yet, or if
                // getReqTaskIdState returns true for the current one.
                if (getReqTaskIdState(strTaskId) || !isTaskIdReqStart) {
                    callback.onTaskProcessFailure(callbackExceptionDo(msg))
                }
            }
        }
    }

    /**
     * AI绘画-按参数请求
     *
     * @param param_extra 请求参数
     */
    fun aiPaintingForParm(mBitmap : Bitmap?,  param_extra : String,callback: RequestCallback) {
        //上传后的图片地址
        var imageUriList = ""
        //通过进度
        var progress = 0
        //返回URL
        var imageResult: String? = null
        //返回taskId
        var strTaskId = ""

        var isTaskIdReqStart = false
        //是否为传入的图片为null
        val uploadFileObservable = if (mBitmap != null) {
            // The reference image is limited to 1024 here, independent of any size inside
            // param_extra.
            val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1024)!!
            // If the bitmap cannot be written to a file, the failure callback fires and the
            // request is never sent.
            val fileTemp = BitmapUtil.bitmapToFile(bitmap, filePath,"temp.jpg") ?: return callback.onTaskProcessFailure("传入图片错误")
            uploadFileRepository.uploadFile(file = fileTemp, type = FileType.Photo)
        }else null

        try {
            var observables = if(uploadFileObservable != null){
                uploadFileObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        imageUriList =
                            "https://files.example/${it.objectName}"
                        progress += ((it.uploadPercent?.data ?: 0 / 2) * 80) / 100
                        callback.onProgress(progress)
                    }
                    .observeOn(Schedulers.io())
                    .flatMap {
                        imageEffectRepository.aiPaintingPara(
                            describe = param_extra,
                            url = imageUriList,
                        )
                    }
            }else{
                // Without a reference image there is no upload, so progress starts at 8 and
                // imageUriList is sent as an empty string.
                progress = 8
                imageEffectRepository.aiPaintingPara(
                    describe = param_extra,
                    url = imageUriList,
                ).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
            val disposable = observables.flatMap(
                Function<TaskIdResult, ObservableSource<ResultDataOss>> {
                    //将任务添加到队列当中
                    isTaskIdReqStart = true
                    isReqTaskIdStateList[it.task_id] = true
                    // If task_id is null, !! throws inside flatMap and the stream ends with an
                    // error.
                    strTaskId = it.task_id!!
                    // This polls every 2000 ms. There is no retry, so one failed poll ends the
                    // chain through the error consumer.
                    imageEffectRepository.aiPaintingParaResult(it.task_id)
                        .repeatWhen { nx ->
                            nx.observeOn(Schedulers.io())
                                .delay(2000, TimeUnit.MILLISECONDS)
                                .compose(schedulerTransformer())

                        }
                        .takeUntil {
                            //为zero返回图片url 非zero请求继续执行
                            if (it.error == 0) {
                                imageResult = if (!it.url.isNullOrEmpty()) it.url.toString() else it.url1
                            }
                            // Every poll reports its status text, preferring msg_remark over msg,
                            // including the final one.
                            callback.onResultStateMessage(it.msg_remark ?: it.msg)
                            it.error == 0
                        }
                })
                .observeOn(AndroidSchedulers.mainThread())
            disposable.subscribe(
                    Consumer<ResultDataOss> { oss ->
                        //任务结束，刷新任务状态
                        getReqTaskIdState(strTaskId)
                        val resultUrl = if (!oss.url.isNullOrEmpty()) oss.url.toString() else oss.url1
                        // The result falls back to url1 when url is null or empty. If both are
                        // empty, the callback receives a failure, and progress resets to 0 in both
                        // branches.
                        if (resultUrl.isNullOrEmpty()) {
                            progress = 0
                            callback.onTaskProcessFailure("返回错误")
                        } else {
                            callback.onProgress(100)

                            progress = 0
                            callback.onReturnAgeFaceUrl(
                                    resultUrl,
                                    m_IsNull = false,
                                    taskReturnType = TaskReturnType.ImageReturn
                            )
                        }
                    },
                    Consumer<Throwable> {
                        // isTaskIdReqStart is set before task_id!! runs. A null task_id therefore
                        // leaves strTaskId empty while the flag is true, and that error is dropped
                        // here without any callback.
                        if (strTaskId.isEmpty() && isTaskIdReqStart) return@Consumer
                        // A failure is reported only when getReqTaskIdState returns true for this
                        // task id.
                        if (getReqTaskIdState(strTaskId)) {
                            // JSON parse failures are recognised only by the text
                            // "JsonSyntaxException" in the message.
                            if ((it.message ?: "").contains("JsonSyntaxException")) {
                                callback.onTaskProcessFailure("服务器打瞌睡了~\n 请联系客服处理")
                            } else {
                                val msg = it.message
                                if (msg != null) {
                                    callback.onTaskProcessFailure(callbackExceptionDo(msg))
                                }
                            }
                        }
                    })
        } catch (e: Exception) {
            val msg = e.message
            if (msg != null) {
                // A synchronous failure is reported if no task id was received yet, or if
                // getReqTaskIdState returns true for the current one.
                if (getReqTaskIdState(strTaskId) || !isTaskIdReqStart) {
                    callback.onTaskProcessFailure(callbackExceptionDo(msg))
                }
            }
        }
    }

}
