/*
 * Runs the app's cloud effects on images, video, audio and text as RxJava chains, all inside one
 * singleton object. Most public methods write or take a file, upload it with uploadFileRepository,
 * submit a task and then poll getResultAtOssRepository every TIME_QUERY milliseconds until a
 * result code ends the poll. Each poll becomes an onProgress call, and the chain ends with one
 * success or failure callback. init must run first: it sets filePath and, once the server-time
 * request answers, builds every repository. State for a single call lives in Ref holders that a
 * chain's lambdas and the private step helpers share, while mMapTaskState tracks the task tags
 * used for cancellation.
 */
package com.module.imageeffect

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.callback.DewaterMarkRequestCallback
import com.module.imageeffect.callback.RequestAiDrawCategoryCallback
import com.module.imageeffect.callback.RequestAiDrawResultCallback
import com.module.imageeffect.callback.RequestAiDrawTemplateCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.callback.SpleeterRequestCallback
import com.module.imageeffect.entity.FileType
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultAiDrawTemplate
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import com.module.imageeffect.entity.ServerTimeEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.entity.bean.BaiduTextInfo
import com.module.imageeffect.repository.DewaterRequestProcess
import com.module.imageeffect.repository.DewatermarkRepository
import com.module.imageeffect.repository.GetBaiduTransRepository
import com.module.imageeffect.repository.GetNewUrlRepository
import com.module.imageeffect.repository.GetResRepository
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import com.module.imageeffect.repository.ServerTimeRepository
import com.module.imageeffect.repository.UploadFileRepository
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.service.CartoonType
import com.module.imageeffect.service.DynamicType
import com.module.imageeffect.service.GenderType
import com.module.imageeffect.service.HairType
import com.module.imageeffect.service.PixlateType
import com.module.imageeffect.service.PoemType
import com.module.imageeffect.service.PorTraitstType
import com.module.imageeffect.util.BitmapUtil
import com.module.imageeffect.util.DownloadFactory
import com.module.imageeffect.util.DraftManager
import com.module.imageeffect.util.RandomUntil
import com.tamsiree.rxkit.view.RxToast
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max

object ImageEffectModule {

    //已完成的任务列表
    private val mMapTaskState = HashMap<String, Boolean>()
    /**
     * The repository fields below are lateinit and are assigned only in onServerTime or
     * onServerTimeError. Those run when the server-time request started by init(strDeviceId,
     * strProductInfo) finishes. A method that touches one of these fields before then throws
     * UninitializedPropertyAccessException. Calling init again replaces all of them with new
     * instances built from a new time offset.
     */
    private lateinit var uploadFileRepository: UploadFileRepository
    private lateinit var getResultAtOssRepository: GetResultAtOssRepository
    private lateinit var imageEffectRepository: ImageEffectRepository //特效
    private lateinit var dewatermarkRepository:DewatermarkRepository  //去水印
    /**
     * Only the mask and origin upload methods and cancelDewaterMark use this field. None of the
     * effect chains below reach it.
     */
    private lateinit var deWaterRequestProcess: DewaterRequestProcess
    /**
     * Recreated on every init call. It is used only to fetch the server time that the other
     * repositories are built from.
     */
    private lateinit var serverTimeRepository: ServerTimeRepository
    //图片裁剪之后保存路径
    private lateinit var filePath:String

    //bitmap 写入 filePath 下的临时文件
    private fun bitmap2File(bitmap: Bitmap): File = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")!!

    /**
     * Runs for each upload result emitted in PorTraitStlTra(bitmap). The URL is stored and
     * progress is set to 35 before the checks, so the caller sees 35 even for an upload that then
     * fails. The exceptions thrown here end the whole chain and reach porTraitOnError, whose
     * message becomes the failure text.
     */
    private fun porTraitUploadProgress(imageUrl: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo) {
        imageUrl.element = info.url
        progress.element = 35
        callback.onProgress(35)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (info.code != 10000) {
            throw Exception("上传失败：" + info.message)
        }
    }

    /**
     * Reads the uploaded URL from the holder. porTraitUploadProgress filled it a moment earlier
     * inside the same flatMap lambda, so those two calls must keep that order.
     */
    private fun porTraitCreateTask(porTraitstType: PorTraitstType, styleId:String, imageUrl: Ref.ObjectRef<String>, info: UploadFileProgressInfo): ObservableSource<TaskIdResult> {
        return imageEffectRepository.portraitStyleTran(porTraitstType,styleId, imageUrl.element)
    }

    /**
     * The task is kept in the holder so each poll tick can read its task_id. interval(0,
     * TIME_QUERY) queries at once and then every 2500 ms. takeUntil hands each result downstream
     * before testing it, so the finishing result, and also a failing one, reach porTraitOnResult
     * before the stream completes or errors.
     */
    private fun porTraitPollTask(taskIdResult: Ref.ObjectRef<TaskIdResult>, task: TaskIdResult): ObservableSource<ResultDataOss> {
        taskIdResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                .flatMap { porTraitPollResult(taskIdResult, it) }
                .takeUntil { porTraitIsFinished(it) }
    }

    /**
     * The tick number is ignored, and every tick queries the same task id. flatMap does not wait
     * for the previous query to answer, so a reply slower than TIME_QUERY can overlap the next
     * query.
     */
    private fun porTraitPollResult(taskIdResult: Ref.ObjectRef<TaskIdResult>, tick: Long): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }

    /**
     * Code 100602 keeps polling and 10000 ends it. Any other code throws with the text "999",
     * which is the message the caller then receives through porTraitOnError.
     */
    private fun porTraitIsFinished(oss: ResultDataOss): Boolean {
        if (oss.code != 100602 && oss.code != 10000) {
            throw Exception("999")
        }
        return oss.code == 10000
    }

    /**
     * Called for every poll result. While there is no video_url, progress rises by 5 as long as it
     * is below 90. From 35 after the upload it takes 11 pending results to reach 90. After that,
     * pending results send nothing until the URL arrives and 100 plus success are reported.
     */
    private fun porTraitOnResult(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            callback.onTaskProcessSucceed(oss.video_url)
        } else {
            if (progress.element < 90) {
                progress.element = progress.element + 5
                callback.onProgress(progress.element)
            }
        }
    }

    /**
     * A throwable whose message is null produces no callback at all, so the caller is never told
     * that the task ended.
     */
    private fun porTraitOnError(callback: RequestCallback, e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }
    /**
     * 给人物加特效
     */
    fun PorTraitStlTra(porTraitstType: PorTraitstType, styleId:String,bitmap: Bitmap?,callback: RequestCallback) {
        // The bitmap is asserted non-null with !! and written to the shared temp.jpg under
        // filePath. This overload sets no schedulers, so the work and the callbacks run on
        // whatever threads the repository observables use. The File overload further down switches
        // to io and main explicitly instead.
        val imageUrl: Ref.ObjectRef<String> = Ref.ObjectRef()
        val progress = Ref.IntRef()
        val taskIdResult: Ref.ObjectRef<TaskIdResult> = Ref.ObjectRef()
        //创建本地文件
        val imgFile: File = bitmap2File(bitmap!!)
        //upload file
        //先上传文件
        uploadFileRepository.uploadFile(imgFile, FileType.Photo)
                .flatMap{ porTraitUploadProgress(imageUrl, progress, callback, it) ;
                    //创建任务 获取taskId
                    porTraitCreateTask(porTraitstType,styleId, imageUrl,it) }
                .flatMap { porTraitPollTask(taskIdResult,it) }
                .subscribe(
                        { porTraitOnResult(callback, progress,it); },
                        {porTraitOnError(callback, it); }
                )
    }




    /**
     * 返回结果、成功或失败
     */
    private fun ageChange(callback: RequestCallback, effects: ResultDataWithPictureEffects?){
        // A non-null image_url means success: progress 100, then the URL. Otherwise the response's
        // message becomes the failure text. A null response, or one without a message, produces no
        // callback.
        if (effects?.image_url != null)  {
            callback.onProgress(100)
            effects?.image_url?.let { callback.onTaskProcessSucceed(it) }
        } else {
            effects?.message?.let { callback.onTaskProcessFailure(it) }
        }
    }

    //人像 结果返回失败
    private fun ageChangeOnError(callback: RequestCallback, e: Throwable?) {
        // Shared by both ageChange overloads. A throwable without a message is dropped without any
        // callback.
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    /**
     * 把图片变为视频
     */
    fun ageChanging2Video(mBitmap: Bitmap?, file: File? = null, file1: File? = null, callback: RequestCallback) {
//创建本地文件
        val imgFile: File = bitmap2File(mBitmap!!)
        // These holders start unset. background_url and music_url are assigned only when the
        // optional file uploads return a non-empty URL, so without those files the task request
        // receives the holders' initial values.
        val face_url: Ref.ObjectRef<String> = Ref.ObjectRef()
        val music_url: Ref.ObjectRef<String> = Ref.ObjectRef()
        val background_url: Ref.ObjectRef<String> = Ref.ObjectRef()
        val progress = Ref.IntRef()
        val imageResult: Ref.ObjectRef<TaskIdResult> = Ref.ObjectRef()
//人像图
        uploadFileRepository.uploadFile(imgFile, FileType.Photo)
                .flatMap {
                    // The face URL is checked and stored first. The optional background upload
                    // returned by ageChanging2VideoUploadFile is subscribed only after this lambda
                    // returns it, so a failed face upload never starts it.
                    ageChanging2VideoUploadFace(face_url, progress, callback, it);
                    ageChanging2VideoUploadFile(file, it)
                }.flatMap {
                        // Each stage fixes progress at one step: 30 after the face, 40 after the
                        // background, 50 after the music. The poll then adds 5 per pending result
                        // up to 90.
                        ageChanging2VideoUploadBackground(background_url, progress, callback, it);
                        ageChanging2VideoUploadMusicFile(file1, it)
                    }.flatMap { ageChanging2VideoUploadMusic(music_url, progress, callback, it);
                        // At this point all three holders hold their final values, because each
                        // was written by an earlier step of this same chain.
                        ageChanging2VideoRequest(face_url, background_url, music_url, it) }
                .flatMap {
                        ageChanging2VideoPoll(imageResult, it) }
                .subscribe (
                        {
                            ageChanging2VideoOnResult(callback, progress, it) },
                        {
                            ageChanging2VideoOnError(callback, it) }
                )
    }

    private fun ageChanging2VideoUploadFace(face_url: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo) {
        face_url.element = info.url
        progress.element = 30
        callback.onProgress(30)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        // Logs the upload result code at error level for every face upload result, successful or
        // not.
        Log.e("Velmor", "# = ${info.code}")
        if (info.code != 10000) {
            throw Exception("上传失败not：" + info.message)
        }
    }

    /**
     * Without a file, a single placeholder result is emitted instead of an upload. Its url is
     * empty and its state is IDLE, so the next step neither stores a URL nor throws.
     */
    private fun ageChanging2VideoUploadFile(file: File?, info: UploadFileProgressInfo): ObservableSource<UploadFileProgressInfo> {
        return if (file != null) {
            uploadFileRepository.uploadFile(file, FileType.Photo)
        } else {
            Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
        }
    }

    /**
     * Only the ERROR state is checked here. Unlike the face step, a code other than 10000 on the
     * background upload does not stop the chain.
     */
    private fun ageChanging2VideoUploadBackground(background_url: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo) {
        if (info.url != "") {
            background_url.element = info.url
        }
        progress.element = 40
        callback.onProgress(40)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
    }

    /**
     * Same placeholder rule as ageChanging2VideoUploadFile, but an existing file is uploaded as
     * FileType.MP3.
     */
    private fun ageChanging2VideoUploadMusicFile(musicUri: File?, info: UploadFileProgressInfo): ObservableSource<UploadFileProgressInfo> {
        return if (musicUri != null) {
            uploadFileRepository.uploadFile(musicUri, FileType.MP3)
        } else {
            Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
        }
    }

    /**
     * As in the background step, only the ERROR state ends the chain. Progress is fixed at 50
     * before the task request.
     */
    private fun ageChanging2VideoUploadMusic(music_url: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo) {
        if (info.url != "") {
            music_url.element = info.url
        }
        progress.element = 50
        callback.onProgress(50)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
    }

    /**
     * Passes the three holder values as they stand, including the unset ones left by missing
     * optional files.
     */
    private fun ageChanging2VideoRequest(face_url: Ref.ObjectRef<String>, background_url: Ref.ObjectRef<String>, music_url: Ref.ObjectRef<String>, info: UploadFileProgressInfo): ObservableSource<TaskIdResult> {
        return dewatermarkRepository.ageChanging(face_url.element, background_url.element, music_url.element)
    }

    /**
     * Stores the task in the holder for the poll ticks. The interval and takeUntil pattern is the
     * same as in porTraitPollTask.
     */
    private fun ageChanging2VideoPoll(imageResult: Ref.ObjectRef<TaskIdResult>, task: TaskIdResult): ObservableSource<ResultDataOss> {
        imageResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                .flatMap { ageChanging2VideoQuery(imageResult, it) }
                .takeUntil { ageChanging2VideoIsDone(it) }
    }

    private fun ageChanging2VideoQuery(imageResult: Ref.ObjectRef<TaskIdResult>, tick: Long): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    /**
     * Only code 100603 counts as failure here. 10000 ends polling, and every other code, not just
     * 100602, keeps polling, so an unexpected code polls on until one of those two arrives.
     */
    private fun ageChanging2VideoIsDone(oss: ResultDataOss): Boolean {
        if (oss.code == 100603) {
            throw Exception("合成失败")
        }
        return oss.code == 10000
    }

    /**
     * Every poll result lands here. A non-null video_url reports 100 and then success. Otherwise
     * progress rises by 5 while below 90: from 50 after the uploads it reaches 90 after 8 pending
     * results.
     */
    private fun ageChanging2VideoOnResult(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss?.video_url != null) {
                callback.onTaskProcessSucceed(oss.video_url)
            }
        } else {
            if (progress.element < 90) {
                progress.element = progress.element + 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun ageChanging2VideoOnError(callback: RequestCallback, e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    fun ageChanging2Image(mBitmap: Bitmap?, index: Int,callback: RequestCallback,aimodel: String = "faceattredit_hfgi") {
        //创建本地文件
        val imgFile: File = bitmap2File(mBitmap!!)
        // Uploads one photo and submits its URL with index and aimodel, which defaults to
        // "faceattredit_hfgi". The task is polled and reported through the callback. Like the
        // other bitmap overloads in this group, it sets no schedulers.
        val progress = Ref.IntRef()
        val imageUriList: Ref.ObjectRef<String> = Ref.ObjectRef()
        val imageResult: Ref.ObjectRef<TaskIdResult> = Ref.ObjectRef()
        uploadFileRepository.uploadFile(imgFile, FileType.Photo).flatMap {
            ageChanging2ImageUpload(imageUriList, progress, callback, it)
            ageChanging2ImageRequest(imageUriList, index,aimodel, it) }
                .flatMap {characters ->
                    ageChanging2ImagePoll(imageResult, characters) }
                .subscribe(
                        {
                            ageChanging2ImageOnResult(callback, progress, it) },
                        {
                            ageChanging2ImageOnError(callback, it) }
                )
    }

    /**
     * Stores the URL and fixes progress at 30 before checking the upload. A failing state or a
     * code other than 10000 ends the chain through ageChanging2ImageOnError.
     */
    private fun ageChanging2ImageUpload(imageUriList: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo) {
        imageUriList.element = info.url
        progress.element = 30
        callback.onProgress(30)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败")
        }
        if (info.code != 10000) {
            throw Exception("上传失败：" + info.message)
        }
    }

    /**
     * The upload URL comes from the holder that ageChanging2ImageUpload filled just before this
     * call in the same lambda.
     */
    private fun ageChanging2ImageRequest(imageUriList: Ref.ObjectRef<String>, index: Int, aimodel: String,info: UploadFileProgressInfo): ObservableSource<TaskIdResult> {
        return dewatermarkRepository.ageChangingToPic(imageUriList.element, index, aimodel)
    }

    private fun ageChanging2ImagePoll(imageResult: Ref.ObjectRef<TaskIdResult>, task: TaskIdResult): ObservableSource<ResultDataOss> {
        imageResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                .flatMap { ageChanging2ImageQuery(imageResult, it) }
                .takeUntil { ageChanging2ImageIsDone(it) }
    }

    private fun ageChanging2ImageQuery(imageResult: Ref.ObjectRef<TaskIdResult>, tick: Long): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    /**
     * 10000 ends polling, 100602 continues, and any other code throws. The failing result still
     * reaches ageChanging2ImageOnResult first, because takeUntil emits before it tests.
     */
    private fun ageChanging2ImageIsDone(oss: ResultDataOss): Boolean {
        if (oss.code != 10000 && oss.code != 100602) {
            throw Exception("合成失败")
        }
        return oss.code == 10000
    }

    /**
     * A non-null but empty video_url still reports 100, yet no success call follows. Pending
     * results raise progress by 5 from 30 up to 90, which takes 12 results.
     */
    private fun ageChanging2ImageOnResult(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss?.video_url!!.isNotEmpty()) {
                callback.onTaskProcessSucceed(oss.video_url)
            }
        } else {
            if (progress.element < 90) {
                progress.element = progress.element + 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun ageChanging2ImageOnError(callback: RequestCallback, e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    /**
     * AI 绘画 类别
     * @param drawType 模板类型
     */
    fun aiDrawCategory(drawType : Int, callback: RequestAiDrawCategoryCallback) {
        // Runs the request on the io scheduler and delivers on the main thread. Any error is
        // reduced to the fixed text "failure", and the throwable itself is not passed on.
        imageEffectRepository.aiDrawCategory(drawType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
            callback.onRequestSucceed(it)
        }, {
            callback.onRequestFailure("failure")
        })
    }

    /**
     * AI 绘画 结果返回
     */
    fun aiDrawResult(requestJson: String,callback: RequestAiDrawResultCallback) {
        // No schedulers are set, so the request and the callbacks run on the repository's threads.
        // Only the response's data field is handed to the caller, and errors become the fixed text
        // "failure".
        imageEffectRepository.aiDrawResult(requestJson).subscribe ({
            callback.onRequestSucceed(it.data)
        }, {
            callback.onRequestFailure("failure")
        })
    }


	private fun onAiDrawTemplateSuccess(callback: RequestAiDrawTemplateCallback, model: ResultAiDrawTemplate) {
		// Passes the whole template response through unchanged, on the main thread chosen by
		// aiDrawTemplate.
		callback.onRequestSucceed(model)
	}

	private fun onAiDrawTemplateError(callback: RequestAiDrawTemplateCallback, e: Throwable?) {
		// The throwable is discarded, so the caller only ever sees "failure" whatever went wrong.
		callback.onRequestFailure("failure")
	}

	/**
	 * For a failed upload the caller is told twice. It gets the server message here, and then the
	 * thrown exception reaches aiPaintingError, which reports it again because no task tag is
	 * registered yet at this point.
	 */
	private fun aiPaintingUpload(imageUrl: Ref.ObjectRef<String>, progress: Ref.IntRef,  callback: RequestCallback, info: UploadFileProgressInfo){
		imageUrl.element = info.url
		progress.element = 8
		callback.onProgress(8)
		if(info.state == ProcessState.ERROR){
			callback.onTaskProcessFailure(info.message)
			throw  Exception("上传失败：${info.url}")
		}
		if(info.code != 10000){
			callback.onTaskProcessFailure(info.message)
			throw  Exception("上传失败：${info.message}")
		}
	}

	/**
	 * Forwards every parameter to the repository. The URL is read from the holder at call time, so
	 * it sees what aiPaintingUpload stored. Both subscribeOn and observeOn use io, so the task-id
	 * handling that follows runs off the main thread.
	 */
	private fun aiPaintingRequest(
		negative_prompt: String,
		models: String,
		imageUrl: Ref.ObjectRef<String>,
		controlnet_type: String,
		prompt: String,
		lora_models: String,
		models_version: String,
		sampling: String,
		num: Int,
		width: Int,
		height: Int,
		seed: String,
		steps: Int,
		scale: Float,
		mode: Int,
		enabled: Boolean,
		reserved: Boolean,
		info: UploadFileProgressInfo
	) = imageEffectRepository.aiPainting(
		negative_prompt,
		models,
		imageUrl.element,
		controlnet_type,
		prompt,
		lora_models,
		models_version,
		sampling,
		num,
		width,
		height,
		seed,
		steps,
		scale,
		mode,
		enabled,
		reserved
	).subscribeOn(Schedulers.io())
	.observeOn(Schedulers.io())

	/**
	 * The tag is the task id plus the suffix "aiPainting", so it is never empty and the block
	 * always runs. The caller receives the tag through onGetTaskIDSuccess and can stop delivery by
	 * passing it to removeFinishedReqTaskId. isCancel records that a tag was registered, which is
	 * what the error handling checks.
	 */
	private fun aiPaintingTaskId(taskIdResult: Ref.ObjectRef<TaskIdResult?>, tagTaskID: Ref.ObjectRef<String>, callback: RequestCallback, isCancel: Ref.BooleanRef, task: TaskIdResult): ObservableSource<ResultDataOss> {
		taskIdResult.element = task
		tagTaskID.element = "${task.task_id}aiPainting"
		callback.onGetTaskIDSuccess(tagTaskID.element)
		if(tagTaskID.element.isNotEmpty()){
			isCancel.element = true
			addRequestTaskId(tagTaskID.element)
		}
		return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
		.flatMap {
			aiPaintingPoll(taskIdResult, it)
		}.takeUntil {
			aiPaintingDone(tagTaskID, it)
		}
	}

	/**
	 * aiPaintingTaskId sets the holder before the interval starts, so the !! never meets an unset
	 * task here.
	 */
	private fun aiPaintingPoll(taskIdResult: Ref.ObjectRef<TaskIdResult?>, tick: Long) = getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)

	/**
	 * The failure-code check runs before the cancel check, so a failing code is reported as a
	 * conversion failure even after cancellation. A tag that is no longer in mMapTaskState throws
	 * the cancel message, which aiPaintingError keeps from the caller.
	 */
	private fun aiPaintingDone(tagTaskID: Ref.ObjectRef<String>, result: ResultDataOss): Boolean{
		if(result.code != 100602 && result.code != 10000){
			throw Exception("转化失败")
		}
		if(!getReqTaskIdState(tagTaskID.element)){
			throw  Exception("任务取消")
		}
		return result.code == 10000
	}

	/**
	 * After cancellation only the status text is passed on, with no progress or success. Otherwise
	 * pending results add 3 while progress is below 96 and then pin it at 99. From 8 the values
	 * run 11, 14, …, 95, 98, then 99 on every later pending poll.
	 */
	private fun aiPaintingProgress(tagTaskID: Ref.ObjectRef<String>, callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?){
		// Every poll reports its status text to the caller, including the final one.
		callback.onResultStateMessage(oss?.message)
		if(getReqTaskIdState(tagTaskID.element)){
			if(oss?.video_url != null){
				callback.onProgress(100)
				if(oss.video_url!!.isNotEmpty()){
					callback.onTaskProcessSucceed(oss.video_url!!)
				}
			}else{
				if(progress.element < 96){
					progress.element += 3
				}else{
					progress.element = 99
				}
				callback.onProgress(progress.element)
			}
		}
	}

	/**
	 * Once a tag was registered and then removed, errors stay silent unless the message is exactly
	 * "上传失败", which is reported as "图片不合规". In every other case the raw message is passed on. A
	 * throwable without a message ends here with no callback.
	 */
	private fun aiPaintingError(tagTaskID: Ref.ObjectRef<String>, isCancel: Ref.BooleanRef, callback: RequestCallback, e: Throwable?){
		val message = e?.message ?: return
		if(!getReqTaskIdState(tagTaskID.element) && isCancel.element){
			if(message == "上传失败"){
				callback.onTaskProcessFailure("图片不合规")
			}
		}else{
			callback.onTaskProcessFailure(message)
		}
	}

	/**
	 * Same steps as aiPaintingUpload, including the double report on failure: one here and one
	 * through aiPaintingForParmError.
	 */
	private fun aiPaintingForParmUpload(imageUrl: Ref.ObjectRef<String>, progress: Ref.IntRef,  callback: RequestCallback, info: UploadFileProgressInfo){
		imageUrl.element = info.url
		progress.element = 8
		callback.onProgress(8)
		if(info.state == ProcessState.ERROR){
			callback.onTaskProcessFailure(info.message)
			throw  Exception("上传失败：${info.url}")
		}
		if(info.code != 10000){
			callback.onTaskProcessFailure(info.message)
			throw  Exception("上传失败：${info.message}")
		}
	}

	/**
	 * Sends only the extra parameter string and the uploaded URL, with io as the scheduler in both
	 * directions.
	 */
	private fun aiPaintingForParmRequest(param_extra: String, imageUrl: Ref.ObjectRef<String>, info: UploadFileProgressInfo) = imageEffectRepository.aiPaintingPara(
		param_extra,
		imageUrl.element
	).subscribeOn(Schedulers.io())
	.observeOn(Schedulers.io())

	/**
	 * Same tag scheme as aiPaintingTaskId, including the "aiPainting" suffix. Tags from both
	 * painting methods therefore share one namespace in mMapTaskState.
	 */
	private fun aiPaintingForParmTaskId(taskIdResult: Ref.ObjectRef<TaskIdResult?>, tagTaskID: Ref.ObjectRef<String>, callback: RequestCallback, isCancel: Ref.BooleanRef, task: TaskIdResult): ObservableSource<ResultDataOss> {
		taskIdResult.element = task
		tagTaskID.element = "${task.task_id}aiPainting"
		callback.onGetTaskIDSuccess(tagTaskID.element)
		if(tagTaskID.element.isNotEmpty()){
			isCancel.element = true
			addRequestTaskId(tagTaskID.element)
		}
		return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
			.flatMap {
				aiPaintingForParmPoll(taskIdResult, it)
			}.takeUntil {
				aiPaintingForParmDone(tagTaskID, it)
			}
	}

	private fun aiPaintingForParmPoll(taskIdResult: Ref.ObjectRef<TaskIdResult?>, tick: Long) = getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)

	/**
	 * Same order as aiPaintingDone: the code check comes first, then the cancel check on the tag.
	 */
	private fun aiPaintingForParmDone(tagTaskID: Ref.ObjectRef<String>, result: ResultDataOss): Boolean{
		if(result.code != 100602 && result.code != 10000){
			throw Exception("转化失败")
		}
		if(!getReqTaskIdState(tagTaskID.element)){
			throw  Exception("任务取消")
		}
		return result.code == 10000
	}

	/**
	 * Same rules as aiPaintingProgress: the status text on every poll, +3 while progress is below
	 * 96, then 99, and nothing but the text once the tag is gone.
	 */
	private fun aiPaintingForParmProgress(tagTaskID: Ref.ObjectRef<String>, callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?){
		// Every poll reports its status text to the caller, including the final one.
		callback.onResultStateMessage(oss?.message)
		if(getReqTaskIdState(tagTaskID.element)){
			if(oss?.video_url != null){
				callback.onProgress(100)
				if(oss.video_url!!.isNotEmpty()){
					callback.onTaskProcessSucceed(oss.video_url!!)
				}
			}else{
				if(progress.element < 96){
					progress.element += 3
				}else{
					progress.element = 99
				}
				callback.onProgress(progress.element)
			}
		}
	}

	/**
	 * Same silencing rules as aiPaintingError: after cancellation only an exact upload-failure
	 * message reaches the caller, rewritten.
	 */
	private fun aiPaintingForParmError(tagTaskID: Ref.ObjectRef<String>, isCancel: Ref.BooleanRef, callback: RequestCallback, e: Throwable?){
		val message = e?.message ?: return
		if(!getReqTaskIdState(tagTaskID.element) && isCancel.element){
			if(message == "上传失败"){
				callback.onTaskProcessFailure("图片不合规")
			}
		}else{
			callback.onTaskProcessFailure(message)
		}
	}

	/**
	 * Signature tasks have no upload step, so the task from artSignature goes straight into
	 * polling. Any code other than 10000 or 100602 fails with the signature-failure text.
	 */
	private fun artSignatureTaskId(taskIdResult: Ref.ObjectRef<TaskIdResult?>, task: TaskIdResult): ObservableSource<ResultDataOss> {
		taskIdResult.element = task
		return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
			.flatMap {
				artSignaturePoll(taskIdResult, it)
			}.takeUntil {
				artSignatureDone(it)
			}
	}

	private fun artSignaturePoll(taskIdResult: Ref.ObjectRef<TaskIdResult?>, tick: Long) = getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)

	private fun artSignatureDone(oss: ResultDataOss): Boolean{
		if(oss.code != 100602 && oss.code != 10000){
			throw Exception("签名失败")
		}
		return oss.code == 10000
	}

	/**
	 * Pending results add 10 while progress is below 90. From 0 that gives 10, 20, …, 90 in 9
	 * results, and progress then stays there until the URL arrives.
	 */
	private fun artSignatureProgress(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?){
		if(oss?.video_url != null){
			callback.onProgress(100)
			if(oss.video_url!!.isNotEmpty()){
				callback.onTaskProcessSucceed(oss.video_url!!)
			}
		}else{
			if(progress.element < 90 ){
				progress.element += 10
				callback.onProgress(progress.element)
			}
		}
	}

	/**
	 * A throwable without a message returns early and produces no callback.
	 */
	private fun artSignatureError(callback: RequestCallback, e: Throwable?){
		val message = e?.message ?: return
		callback.onTaskProcessFailure(message)
	}

	/**
	 * Polls exactly as artSignatureTaskId does, reusing artSignaturePoll and artSignatureDone.
	 */
	private fun artSignatureListTaskId(taskIdResult: Ref.ObjectRef<TaskIdResult?>, task: TaskIdResult): ObservableSource<ResultDataOss> {
		taskIdResult.element = task
		return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
		.flatMap {
			artSignaturePoll(taskIdResult, it)
		}.takeUntil {
			artSignatureDone(it)
		}
	}

    fun artSignatureList(name: String, artSignalType: ArtSignalType, callback: RequestCallback) {
        // This overload passes the name as the sign text and empty strings for the three colour
        // arguments. Its task and progress are plain local vars captured by the lambdas.
        var taskIdResult: TaskIdResult? = null
        var progress = 0
        imageEffectRepository.artSignature(artSignalType, name, "", "", "").flatMap {
            taskIdResult = it
            Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS).flatMap {
                getResultAtOssRepository.getResult(taskIdResult!!.task_id)
            }.takeUntil {
                // 10000 and 100602 share one branch, where only 10000 ends the poll. Anything else
                // throws the signature-failure text.
                when (it.code) {
                    100602, 10000 -> {
                        it.code == 10000
                    }
                    else -> throw Exception("签名失败")
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                if (it?.video_url != null) {
                    callback.onProgress(100)
                    if (it.video_url!!.isNotEmpty()) {
                        // The success string is the URL followed by "&#" and the signature type
                        // from getArtSignalType, so the caller receives both joined by that
                        // separator.
                        callback.onTaskProcessSucceed(it.video_url + "&#" + getArtSignalType(artSignalType))
                    }
                } else {
                    if (progress < 90) {
                        progress += 10
                        callback.onProgress(progress)
                    }
                }
            },
            {
                it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
            })
    }

    // Gson parse errors ("BEGIN_OBJECT") are shown to the user as a network problem
    private fun callbackExceptionDo(s: String): String {
        // The check looks for the substring anywhere in the message. For example, a message
        // containing "Expected BEGIN_OBJECT but was STRING" becomes the network hint, and any
        // other text is returned unchanged.
        return if (s.contains("BEGIN_OBJECT")) "当前网络状态不佳,请检查网络后再操作" else s
    }

    //二次元卡通化图片
    fun cartoonFace2Image(mBitmap: Bitmap, callback: RequestCallback, type: CartoonType = CartoonType.anime) {
        // The request receives the enum constant's name, so renaming a CartoonType constant
        // changes what is sent.
        val cartoonType = type.name
        var imageUriList: String? = null
        var progress = 0
        var time = 0L
        var imageResult: TaskIdResult? = null
        // Unlike the helper-based chains, this one keeps its state in local vars captured by the
        // lambdas. doOnNext stores the URL and checks the upload before flatMap submits the task.
        uploadFileRepository.uploadFile(bitmap2File(mBitmap), FileType.Photo).doOnNext {
            imageUriList = it.url
            progress = 35
            callback.onProgress(35)
            if (it.state == ProcessState.ERROR) {
                throw Exception("上传失败")
            } else if (it.code != 10000) {
                throw Exception("上传失败：${it.message}")
            }
        }.flatMap {
            dewatermarkRepository.cartoonFaceImage(cartoonType, imageUriList)
        }.flatMap { taskIdResult ->
            time = System.currentTimeMillis()
            // The timer starts when the task id arrives, not at upload. imageResult is set here
            // for the poll lambda to read.
            imageResult = taskIdResult
            Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS).flatMap {
                getResultAtOssRepository.getResult(imageResult!!.task_id)
            }.takeUntil {
                when (it.code) {
                    10000, 100602 -> {
                        // Only pending and finished codes reach this check. Once 120000 ms (1000 ×
                        // 60 × 2) have passed since the task id arrived, even a finished result
                        // throws the timeout. With a tick every 2500 ms that is about 48 polls.
                        if ((System.currentTimeMillis() - time) > 1000 * 60 * 2) {
                            throw Exception("请求超时")
                        }
                        it.code == 10000
                    }
                    else -> throw Exception("合成失败")
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.video_url != null) {
                    callback.onProgress(100)
                    if (it.video_url!!.isNotEmpty()) {
                        callback.onTaskProcessSucceed(it.video_url!!)
                    }
                } else {
                    if (progress < 90) {
                        progress += 5
                        callback.onProgress(progress)
                    }
                }

            }, {
                it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }

            })
    }

    /**视频人脸卡通化*/
    fun cartoonFace2Video(imageUris: List<String>, callback: RequestCallback) {
        // Each path in imageUris is uploaded as MP4. Every successful upload event triggers its
        // own cartoon request and poll, so several paths produce several tasks that all report to
        // the same callback and share one progress counter.
        var imageUrl: String? = null
        var progress = 0
        // concatMap uploads the files one after another in list order and subscribes to the next
        // upload only after the previous one completes.
        Observable.fromIterable(imageUris).concatMap { uploadFileRepository.uploadFile(File(it), FileType.MP4) }.doOnNext {
            imageUrl = it.url
            progress = 30
            callback.onProgress(30)
            if (it.state == ProcessState.ERROR) {
                throw Exception("上传失败")
            } else if (it.code != 10000) {
                throw Exception("上传失败：${it.message}")
            }
        }.flatMap {
            // Reads the URL that the doOnNext just above stored for this same upload event, since
            // both run in turn for each event.
            imageEffectRepository.cartoonFaceVideo(imageUrl!!)
        }.flatMap { taskIdResult ->
            Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS).flatMap {
                getResultAtOssRepository.getResult(taskIdResult.task_id)
            }.takeUntil {
                when (it.code) {
                    10000, 100602 -> {
                        it.code == 10000
                    }
                    else -> throw Exception("合成失败")
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                if (it?.video_url != null) {
                    callback.onProgress(100)
                    if (it.video_url!!.isNotEmpty()) {
                        callback.onTaskProcessSucceed(it.video_url!!)
                    }
                } else {
                    if (progress < 90) {
                        progress += 5
                        callback.onProgress(progress)
                    }
                }
            },
            {
                it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
            })
    }

    /**视频人脸卡通化（单个视频文件）*/
    fun cartoonFace2Video(originalVideo: File, callback: RequestCallback) = cartoonFace2Video(listOf(originalVideo.path), callback)

    //二次元卡通化图片（魔搭）
    fun cartoonFaceImageModelScape(
        mBitmap: Bitmap,
        callback: RequestCallback,
        type: AlgoType = AlgoType.ANIME
    ) {
        var faceImageUrl: String? = null
        var progress = 0
        var time = 0L
        var imageResult: TaskIdResult? = null
        uploadFileRepository.uploadFile(bitmap2File(mBitmap), FileType.Photo).doOnNext {
            faceImageUrl = it.url
            progress = 35
            callback.onProgress(35)
            if (it.state == ProcessState.ERROR) {
                throw Exception("上传失败")
            }
            if (it.code != 10000) {
                throw Exception("上传失败：${it.message}")
            }
        }.flatMap {
            // The request takes the URL straight from the upload event and the algorithm's
            // description text, not its enum name.
            dewatermarkRepository.cartoonModelScape(it.url, type.description)
        }
            .flatMap { taskIdResult ->
                time = System.currentTimeMillis()
                imageResult = taskIdResult
                Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS).flatMap {
                    getResultAtOssRepository.getResult(imageResult!!.task_id)
                }.takeUntil {
                    when (it.code) {
                        // Written as an explicit when: 100602 continues, 10000 ends, and anything
                        // else throws.
                        100602 -> false
                        10000 -> true
                        else -> throw Exception("合成失败")
                    }
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A non-null video_url is reported as success here without any empty check.
                    if (it?.video_url != null) {
                        callback.onProgress(100)
                        callback.onTaskProcessSucceed(it.video_url!!)
                    } else {
                        if (progress < 90) {
                            progress += 5
                            callback.onProgress(progress)
                        }
                    }

                },
                {
                    it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
                })
    }

    //图片换发型
    fun changeHair(mBitmap: Bitmap, tempUrl: String, hairType: HairType, callback: RequestCallback) {
        // Only the face image is uploaded. tempUrl and hairType go to the request as given.
        var imageUriList: String? = null
        var progress = 0
        var imageResult: TaskIdResult? = null
        uploadFileRepository.uploadFile(bitmap2File(mBitmap), FileType.Photo).doOnNext {
            imageUriList = it.url
            progress = 30
            callback.onProgress(30)
            if (it.state == ProcessState.ERROR) {
                throw Exception("上传失败")
            } else if (it.code != 10000) {
                throw Exception("上传失败：${it.message}")
            }
        }.flatMap {
            dewatermarkRepository.changeHair(imageUriList, tempUrl, hairType)
        }.flatMap { taskIdResult ->
            imageResult = taskIdResult
            Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS).flatMap {
                getResultAtOssRepository.getResult(imageResult!!.task_id)
            }.takeUntil {
                when (it.code) {
                    100602 -> false
                    10000 -> true
                    else -> throw Exception("合成失败")
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            {
                if (it.video_url != null) {
                    callback.onProgress(100)
                    callback.onTaskProcessSucceed(it.video_url)
                } else {
                    // Pending results add 15 while progress is below 80. From 30 after the upload
                    // that gives 45, 60, 75, 90, then nothing more until the URL arrives.
                    if (progress < 80) {
                        progress += 15
                        callback.onProgress(progress)
                    }
                }

            },
            {
                it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
            })
    }


    @SuppressLint("CheckResult")
    fun changeHair(faceImage: File, hairStyleFile: File, callback: RequestCallback) {
        var progress = 0
        // No step in this overload sets progress before polling, so pending results give 5, 10, …,
        // 90 from a start of 0.
        val codeReturn: (ResultDataOss?) -> Unit = {
            if (it?.video_url != null) {
                callback.onProgress(100)
                if (it?.video_url?.isNotEmpty() == true) {
                    callback.onTaskProcessSucceed(it.video_url)
                }
            } else {
                if (progress < 90) {
                    progress += 5
                    callback.onProgress(progress)
                }
            }
        }
        val error: (Throwable?) -> Unit = {
            it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
        }

        uploadImage(faceImage)
            .flatMap {
                // No upload checks run here: whatever result uploadImage emits, its url goes
                // straight into the request. The hair style file is sent by name only, together
                // with HairType.STYLE.
                dewatermarkRepository.changeHair(it.url, hairStyleFile.name, HairType.STYLE)
            }.flatMap {
                val imageResult = it
                // This poll uses a fixed 3000 ms period instead of TIME_QUERY. With no schedulers
                // set, it runs on the interval's default computation scheduler.
                Observable.interval(0, 3000, TimeUnit.MILLISECONDS).flatMap {
                    getResultAtOssRepository.getResult(imageResult.task_id)
                }.takeUntil {
                    if ((it.code == 10000 || it.code == 100602).not()) {
                        throw Exception("合成失败")
                    }
                    it.code == 10000
                }
            }.subscribe(codeReturn, error)
    }

    //上传图片
    private fun uploadImage(file: File) = uploadFileRepository.uploadFile(file, FileType.Photo)

    @SuppressLint("CheckResult")
    fun cloudTempOfHoliday(callback: RequestCloudCallback) {
        // retry(3) resubscribes up to three more times, so there are at most four attempts.
        GetResRepository.getHoliDayTemp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe({
            // Passes the loaded templates through unchanged. Every failure, after the retries, is
            // reduced to the text "fail".
            callback.onLoadSucceed(it)
        }, {
            callback.onLoadFailure("fail")
        })
    }

    @SuppressLint("CheckResult")
    fun cloudTempOfPoem(callback: RequestCloudCallback) {
        // Same flow as cloudTempOfHoliday for the poem templates, with the same retry count and
        // the same fixed failure text.
        GetResRepository.getPoemTemp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(3)
                .subscribe({
            callback.onLoadSucceed(it)
        }, {
            callback.onLoadFailure("fail")
        })
    }

    @SuppressLint("CheckResult")
    fun deWatermark(
        imageFile: File,
        maskFile: File,
        callback: RequestCallback
    ) {
        val error: (Throwable?) -> Unit = {
            it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
        }
        var progress = 0
        // Progress is 30 after the image and 60 after the mask, so pending results reach 90 after
        // 6 polls.
        val codeReturn: (ResultDataOss?) -> Unit = {
            if (it?.video_url != null) {
                callback.onProgress(100)
                callback.onTaskProcessSucceed(it.video_url)
            } else {
                if (progress < 90) {
                    progress += 5
                    callback.onProgress(progress)
                }
            }
        }

        // Plain locals captured by the lambdas. Each one is written by one step of the chain and
        // read by a later one.
        var imageUrl = ""
        var maskUrl = ""
        var taskResult: TaskIdResult? = null

        //imageUrl->maskUrl->taskId->code
        uploadImage(imageFile)
            .doOnNext {
                imageUrl = it.url
                progress = 30
                callback.onProgress(progress)

                if (it.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                } else if (it.code != 10000) {
                    throw Exception("上传失败：${it.message}")
                }
            }.flatMap {
                // The mask upload is subscribed only after the image's doOnNext returned without
                // throwing, so a failed image upload never sends the mask.
                uploadImage(maskFile)
            }.doOnNext { it1 ->
                maskUrl = it1.url
                progress = 60
                callback.onProgress(progress)

                if (it1.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                } else if (it1.code != 10000) {
                    throw Exception("上传失败：${it1.message}")
                }
            }.flatMap {
                // Both URLs were set by the two doOnNext steps above before this request runs.
                imageEffectRepository.dewaterMark(imageUrl, maskUrl)
            }.flatMap {
                taskResult = it
                Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(taskResult!!.task_id)
                    }.takeUntil {
                        if ((it.code == 10000 || it.code == 100602).not()) {
                            throw Exception("合成失败")
                        }
                        it.code == 10000
                    }
            }
            .subscribe(codeReturn, error)
    }

    fun dynamicPhoto(faceImage: File, dynamicType: DynamicType, callback: RequestCallback) {
        var progress = 0
        val codeReturn: (ResultDataOss?) -> Unit = {
            if (it?.video_url != null) {
                callback.onProgress(100)
                if (it?.video_url != null) {
                    callback.onTaskProcessSucceed(it.video_url)
                }
            } else {
                if (progress < 90) {
                    progress += 5
                    callback.onProgress(progress)
                }
            }
        }
        val error: (Throwable?) -> Unit = {
            it?.message?.let { it1 -> callback.onTaskProcessFailure(it1) }
        }
        var faceImageUrl = ""
        var imageResult: TaskIdResult? = null

        // Picks the repository request that matches the chosen effect
        fun getDynamicType(imageUrl: String, type: DynamicType): Observable<TaskIdResult> {
            // The when covers every DynamicType and is used as an expression, so a new enum value
            // will not compile until it gets a branch here.
            return when (type) {
                DynamicType.DynamicPhoto -> imageEffectRepository.dynamicPhoto(imageUrl)
                DynamicType.Ants -> imageEffectRepository.ants(imageUrl)
                DynamicType.OnlyYou -> imageEffectRepository.onlyYou(imageUrl)
                DynamicType.AiEyes -> imageEffectRepository.aiEyes(imageUrl)
            }
        }

        //imageUrl->taskId->code
        // 上传图片
        uploadImage(faceImage)
            .doOnNext {
                faceImageUrl = it.url
                // Progress is 10 after the upload and 20 when the task id arrives. It then rises
                // by 5 per pending poll up to 90.
                progress = 10
                callback.onProgress(progress)

                if (it.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                } else if (it.code != 10000) {
                    throw Exception("上传失败：${it.message}")
                }
            }.flatMap {
                getDynamicType(faceImageUrl, dynamicType)
            }.flatMap {
                imageResult = it
                progress = 20
                callback.onProgress(progress)

                Log.e("zsp", "imageResult: ${it.code}")
                // A 100500 code on the task response itself throws before any polling starts.
                if (it.code == 100500) {
                    throw Exception("服务器处理异常")
                }

                //OssUrl
                Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(imageResult!!.task_id)
                    }.takeUntil {
                        if ((it.code == 10000 || it.code == 100602).not()) {
                            throw Exception("合成失败")
                        }
                        return@takeUntil it.code == 10000
                    }
            }.subscribe(codeReturn, error)
    }

    fun douPai(faceFile: File, templateVideoUrl: String, callback: RequestCallback) {
        var progress = 0
        // Progress is reported as progress + 5 before the counter is raised. From 20 after the
        // upload the caller therefore sees 25, 30, …, 90.
        val codeReturn: (ResultDataOss?) -> Unit = {
            if (it?.video_url != null) {
                callback.onProgress(100)
                if (it?.video_url != null) {
                    callback.onTaskProcessSucceed(it?.video_url!!)
                }
            } else {
                if (progress < 90) {
                    callback.onProgress(progress + 5)
                    progress += 5
                }
            }
        }
        val error: (Throwable?) -> Unit = {
            it?.message?.let { it1 ->
                callback.onTaskProcessFailure(it1)
            }
        }

        var faceImageUrl = ""
        var imageResult: TaskIdResult? = null

        //faceUrl->taskId->code
        // 头像上传
        uploadImage(faceFile)
            .doOnNext {
                faceImageUrl = it.url
                progress = 20
                callback.onProgress(progress)
                if (it.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                } else if (it.code != 10000) {
                    throw Exception("上传失败：${it.message}")
                }
            }.flatMap {
                // The merge request receives the face URL stored in doOnNext and the caller's
                // template video URL. simSwap sends the same request.
                imageEffectRepository.mergeFace(faceImageUrl, templateVideoUrl)
            }.flatMap {
                imageResult = it
                Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(imageResult!!.task_id)
                    }.takeUntil {
                        if ((it.code == 10000 || it.code == 100602).not()) {
                            throw Exception("合成失败")
                        }
                        return@takeUntil it.code == 10000
                    }
            }
            .subscribe(codeReturn, error)
    }


    /**
     * Step one of faceReplacement sets progress to 30. For a failed state the thrown text carries
     * the URL rather than the server message.
     */
    private fun faceReplacementFaceUploaded(faceImageUrl: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo) {
        faceImageUrl.element = info.url
        progress.element = 30
        callback.onProgress(progress.element)

        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败：${info.url}")
        } else if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
    }

    /**
     * The template image step sets progress to 60 and uses the same failure rules as the face
     * step.
     */
    private fun faceReplacementTplUploaded(tplUrl: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo) {
        tplUrl.element = info.url
        progress.element = 60
        callback.onProgress(progress.element)

        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败：${info.url}")
        } else if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
    }

    /**
     * The optional file, the file argument of faceReplacement, is uploaded as MP3. Without it, a
     * placeholder with an empty url and IDLE state passes straight through.
     */
    private fun faceReplacementUpload(file: File?, info: UploadFileProgressInfo) : Observable<UploadFileProgressInfo> {
        return if (file != null){
            uploadFileRepository.uploadFile(file, FileType.MP3)
        }else{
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


    /**
     * Progress is set to 90 here, so the +5 branch of faceReplacementProgress never fires in this
     * flow. Pending polls send no progress at all until the result arrives.
     */
    private fun faceReplacementUploaded(audioUrl: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo){
        if (info.url.isNotEmpty()){
            audioUrl.element = info.url
        }
        progress.element = 90
        callback.onProgress(progress.element)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败：${info.url}")
        }
    }

    /**
     * All three holders start as "", so a missing audio file sends an empty audio URL.
     */
    private fun faceReplacementSubmit(faceImageUrl: Ref.ObjectRef<String>, tplUrl: Ref.ObjectRef<String>, audioUrl: Ref.ObjectRef<String>, info: UploadFileProgressInfo) : Observable<TaskIdResult> {
        return dewatermarkRepository.faceReplacement(faceImageUrl.element, tplUrl.element, audioUrl.element)
    }

    /**
     * Stores the task for the poll ticks. The interval and takeUntil pattern matches the other
     * task polls.
     */
    private fun faceReplacementStart(imageResult: Ref.ObjectRef<TaskIdResult>, task: TaskIdResult): Observable<ResultDataOss> {
        imageResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { faceReplacementPoll(imageResult, it) }
            .takeUntil {  faceReplacementFinished(it)}
    }

    private fun faceReplacementPoll(imageResult: Ref.ObjectRef<TaskIdResult>, tick: Long) : Observable<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    // 10000 means done, 100602 means still running, any other code is a failure
    private fun faceReplacementFinished(oss: ResultDataOss): Boolean{
        if (oss.code == 100602 || oss.code == 10000) {
            return oss.code == 10000
        } else {
            throw Exception("人脸替换任务失败")
        }
    }

    /**
     * when picks the first true branch. A URL means 100 and then success if the URL is non-empty.
     * Otherwise progress grows only while it is below 90.
     */
    private fun faceReplacementProgress(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?){
        when{
            oss?.video_url != null -> {
                callback.onProgress(100)
                if (oss.video_url.isNotEmpty()){
                    callback.onTaskProcessSucceed(oss.video_url)
                }
            }
            progress.element < 90 -> {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun faceReplacementFailed(callback: RequestCallback, e: Throwable?){
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    /**
     * Sets progress to 30 after the single face upload. A failing state or a code other than 10000
     * ends the chain.
     */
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

    /**
     * flag carries the slim argument of faceStyleTransfer, and tempImageUrl is the caller's style
     * URL.
     */
    private fun faceStyleTransferSubmit(imageUriList: Ref.ObjectRef<String>, tempImageUrl: String, aimodel: String, flag: Boolean, info: UploadFileProgressInfo) : Observable<TaskIdResult> {
        return dewatermarkRepository.faceStyleTransfer(imageUriList.element, tempImageUrl, aimodel, flag)
    }

    private fun faceStyleTransferStart(imageResult: Ref.ObjectRef<TaskIdResult>, task: TaskIdResult): Observable<ResultDataOss> {
        imageResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { faceStyleTransferPoll(imageResult, it) }
            .takeUntil {  faceStyleTransferFinished(it)}
    }

    private fun faceStyleTransferPoll(imageResult: Ref.ObjectRef<TaskIdResult>, tick: Long) : Observable<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    private fun faceStyleTransferFinished(oss: ResultDataOss): Boolean{
        if (oss.code == 100602 || oss.code == 10000) {
            return oss.code == 10000
        } else {
            throw Exception("合成失败")
        }
    }

    /**
     * From 30 after the upload, 12 pending results bring progress to 90, and it stays there until
     * the URL arrives.
     */
    private fun faceStyleTransferProgress(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?){
        when{
            oss?.video_url != null -> {
                callback.onProgress(100)
                if (oss.video_url.isNotEmpty()){
                    callback.onTaskProcessSucceed(oss.video_url)
                }
            }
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

    /**
     * Null or empty input gives 0. Otherwise the value is rounded half up to two places, so
     * "1.7777778" gives 1.78 and "0.5625" gives 0.56.
     */
    private fun formatTwo(s: String?): Float {
        return if (TextUtils.isEmpty(s)) 0.0f else BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    /**
     * The count goes up before any check, so it counts every upload event, failed ones included.
     * URLs are appended in event order, which becomes the frame order sent to the server. Progress
     * is reset to 5 on every event.
     */
    private fun frameInsertionInserted(inNum: Ref.IntRef, frameImageUrl: ArrayList<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo){
        inNum.element ++
        frameImageUrl.add(info.url)
        progress.element = 5
        callback.onProgress(progress.element)
        if (info.state == ProcessState.ERROR) {
            throw Exception("上传失败：${info.url}")
        }
        if (info.code != 10000) {
            throw Exception("上传失败：${info.message}")
        }
    }

    /**
     * The count also rises on an error, although the error still terminates the stream.
     */
    private fun frameInsertionInsertError(inNum: Ref.IntRef, e: Throwable?){
        inNum.element ++
    }

    /**
     * The filter passes an upload event only when the count equals the number of files. With 3
     * frames only the third event goes on, so the task is submitted once.
     */
    private fun frameInsertionInsertDone(inNum: Ref.IntRef, arrayList: ArrayList<*>, info: UploadFileProgressInfo) : Boolean {
        return inNum.element == arrayList.size
    }

    /**
     * The list is the same instance that frameInsertionInserted filled, complete by the time the
     * filter lets an event through.
     */
    private fun frameInsertionSubmit(frameImageUrl: ArrayList<String>, info: UploadFileProgressInfo) : Observable<TaskIdResult> {
        return imageEffectRepository.frameInsertion(frameImageUrl)
    }

    /**
     * Stores the task for the poll ticks. Any code other than 10000 or 100602 fails with the
     * frame-insertion failure text.
     */
    private fun frameInsertionStart(taskIdResult: Ref.ObjectRef<TaskIdResult>, task: TaskIdResult): Observable<ResultDataOss> {
        taskIdResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { frameInsertionPoll(taskIdResult, it) }
            .takeUntil {  frameInsertionFinished(it)}
    }

    private fun frameInsertionPoll(taskIdResult: Ref.ObjectRef<TaskIdResult>, tick: Long) : Observable<ResultDataOss> {
        return getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }

    private fun frameInsertionFinished(oss: ResultDataOss): Boolean{
        if (oss.code == 100602 || oss.code == 10000) {
            return oss.code == 10000
        } else {
            throw Exception("插帧生成失败")
        }
    }

    /**
     * Pending results add a step from RandomUntil.getNum(3, 7) while progress is below 93 and
     * otherwise pin it at 99. If every step were 4, the values from 5 would be 9, 13, …, 93, then
     * 99.
     */
    private fun frameInsertionProgress(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?){
        when{
            oss?.video_url != null -> {
                callback.onProgress(100)
                if (oss.video_url.isNotEmpty()){
                    callback.onTaskProcessSucceed(oss.video_url)
                }
            }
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

    /**
     * A URL means progress 100 and success. A response without a URL reports its message as the
     * failure. A null response produces no callback.
     */
    private fun genderChangeDone(callback: RequestCallback, effects: ResultDataWithPictureEffects?){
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

    /**
     * Sets progress to 30 after the upload. A failing state or a code other than 10000 ends the
     * chain.
     */
    private fun genderImageUploaded(imageUriList: Ref.ObjectRef<String>, progress: Ref.IntRef, callback: RequestCallback, info: UploadFileProgressInfo){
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

    /**
     * The gender type goes to the picture request, together with the URL stored by
     * genderImageUploaded.
     */
    private fun genderImageSubmit(imageUriList: Ref.ObjectRef<String>, genderType: GenderType, info: UploadFileProgressInfo) : Observable<TaskIdResult> {
        return dewatermarkRepository.genderChanging2Pic(imageUriList.element, genderType)
    }

    private fun genderImageStart(imageResult: Ref.ObjectRef<TaskIdResult>, task: TaskIdResult): Observable<ResultDataOss> {
        imageResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { genderImagePoll(imageResult, it) }
            .takeUntil {  genderImageFinished(it)}
    }

    private fun genderImagePoll(imageResult: Ref.ObjectRef<TaskIdResult>, tick: Long) : Observable<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    /**
     * 10000 ends polling, 100602 continues, and anything else throws the synthesis-failure text.
     */
    private fun genderImageFinished(oss: ResultDataOss): Boolean{
        if (oss.code == 100602 || oss.code == 10000) {
            return oss.code == 10000
        } else {
            throw Exception("合成失败")
        }
    }

    // OSS类型的轮询结果
    private fun onGenderChanging2ImageResult(
        listener: RequestCallback,
        mProgress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        // From 30 after the upload, 12 pending results bring progress to 90. Only a non-null
        // video_url reports 100 and success.
        if (oss?.video_url != null) {
            listener.onProgress(100)
            oss.let {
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
        e: Throwable?
    ) {
        e?.message?.let {
            listener?.onTaskProcessFailure(it)
        }
    }

    private fun uploadImageForVideo(
        imageUri: Ref.ObjectRef<String>,
        mProgress: Ref.IntRef,
        listener: RequestCallback,
        uploadFileProgressInfo: UploadFileProgressInfo,
    ) {

        // The video variant's upload step follows the same rules and values as
        // genderImageUploaded.
        imageUri.element = uploadFileProgressInfo.url
        mProgress.element =  30

        listener.onProgress(mProgress.element)
        when (uploadFileProgressInfo.state) {
            ProcessState.ERROR -> {
                throw Exception("上传失败")
            }
            else -> {}
        }
        if (uploadFileProgressInfo.code != 10000) {
            // 上传出现问题
            throw Exception("上传失败：${uploadFileProgressInfo.message}")
        }
    }

    private fun genderChangingFromUpload(
        imageUri: Ref.ObjectRef<String>,
        genderType: GenderType,
        info: UploadFileProgressInfo
    ): ObservableSource<TaskIdResult> {
        // The holder was set to "" when genderChanging2Video created it, so the !! only asserts a
        // value the upload step overwrote.
        return dewatermarkRepository.genderChanging(imageUri.element!!, genderType)
    }

    private fun startVideoPolling(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        task: TaskIdResult
    ): Observable<ResultDataOss> {
        imageResult.element = task
        // Stores the task and polls with the same rules as isVideoDone checks below.
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { pollTaskResult(imageResult, it) }
            .takeUntil { isVideoDone(it) }
    }

    private fun pollTaskResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element!!.task_id)
    }

    /**
     * 10000 ends the poll, 100602 continues, and any other code throws.
     */
    private fun isVideoDone(oss: ResultDataOss): Boolean {
        if (oss.code != 10000 && oss.code != 100602) {
            // 失败
            throw Exception("合成失败")
        }
        return  oss.code == 10000
    }

    /**
     * Same progress rule as the other video polls: +5 while below 90, then 100 and success once
     * video_url is set.
     */
    private fun onVideoProgress(
        listener: RequestCallback,
        mProgress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        if (oss?.video_url != null) {
            listener.onProgress(100)
            oss.let {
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

    private fun onVideoError(
        listener: RequestCallback,
        e: Throwable?
    ) {
        e?.message?.let {
            listener?.onTaskProcessFailure(it)
        }
    }

    private fun uploadGenderImage(
        imageUriList: ArrayList<String>,
        mProgress: Ref.IntRef,
        listener: RequestCallback,
        uploadFileProgressInfo: UploadFileProgressInfo,
    ) {
        // Appends rather than replaces, so the list handed to genderType holds one URL per upload
        // event.
        imageUriList.add(uploadFileProgressInfo.url)
        mProgress.element =  30
        listener.onProgress(mProgress.element)
        when (uploadFileProgressInfo.state) {
            ProcessState.ERROR -> {
                throw Exception("上传失败")
            }
            else -> {}
        }
        if (uploadFileProgressInfo.code != 10000) {
            // 上传出现问题
            throw Exception("上传失败：${uploadFileProgressInfo.message}")
        }
    }

    private fun genderTypeFromUploads(
        imageUriList: ArrayList<String>,
        info: UploadFileProgressInfo
    ): ObservableSource<ImageResult> {
        // The whole URL list goes to the request, and the response carries the task id inside
        // data.
        return dewatermarkRepository.genderType(imageUriList)
    }

    private fun startGenderPolling(
        imageResult: Ref.ObjectRef<ImageResult>,
        result: ImageResult
    ): Observable<ResultDataEntity> {
        // Stores the result so each poll tick can read data.taskId through GetNewUrlRepository.
        imageResult.element = result
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { pollGenderResult(imageResult, it) }
            .takeUntil { isGenderDone(it) }
    }

    private fun pollGenderResult(
        imageResult: Ref.ObjectRef<ImageResult>,
        tick: Long
    ): ObservableSource<ResultDataEntity> {
        return GetNewUrlRepository.getResult(imageResult.element!!.data.taskId)
    }

    /**
     * status -1 fails, 2 ends the poll, and any other status keeps polling.
     */
    private fun isGenderDone(entity: ResultDataEntity): Boolean {
        if (entity.data.status == -1) {
            // 失败
            throw Exception("获取性别失败")
        }
        return entity.data.status == 2
    }

    private fun onGenderProgress(
        listener: RequestCallback,
        mProgress: Ref.IntRef,
        entity: ResultDataEntity?
    ) {
        // Success is taken from data.videoUrl of the entity, not from a top-level URL field.
        if (entity?.data?.videoUrl != null) {
            listener.onProgress(100)
            entity.let {
                if (it.data?.videoUrl != null)
                    listener?.onTaskProcessSucceed(it.data.videoUrl)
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
        e: Throwable?
    ) {
        e?.message?.let {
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
        // Same counting and progress rules as frameInsertionInserted, used by handWritingErase.
        inNum.element++
        frameImageUrl.add(uploadFileProgressInfo.url)
        mProgress.element =  5
        listener?.onProgress(mProgress.element)
        when (uploadFileProgressInfo.state) {
            ProcessState.ERROR -> {
                throw Exception("上传失败：${uploadFileProgressInfo.url}")
            }
            else -> {}
        }
        if (uploadFileProgressInfo.code != 10000) {
            // 上传出现问题
            throw Exception("上传失败：${uploadFileProgressInfo.message}")
        }
    }

    private fun onFrameUploadError(
        inNum: Ref.IntRef,
        e: Throwable?
    ) {
        // The error path also raises the count, though the stream still ends with that error.
        inNum.element++
    }

    // 所有帧都已处理（成功或失败）
    private fun allFramesUploaded(
        inNum: Ref.IntRef,
        arrayList: ArrayList<*>,
        info: UploadFileProgressInfo
    ): Boolean {
        // With 4 files, only the fourth upload event passes, so the erase request is sent once
        // with all four URLs.
        return inNum.element == arrayList.size
    }

    private fun eraseFrames(
        frameImageUrl: ArrayList<String>,
        info: UploadFileProgressInfo
    ): ObservableSource<ImageResult> {
        // Sends the collected URLs in upload-event order.
        return GetNewUrlRepository.handWritingErase(frameImageUrl)
    }

    private fun startHandWritingPolling(
        imageResult: Ref.ObjectRef<ImageResult>,
        frameImageUrl: ArrayList<String>,
        result: ImageResult
    ): Observable<ResultDataEntity> {
        imageResult.element = result
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { pollHandWritingResult(imageResult, it) }
            .takeUntil { isHandWritingDone(frameImageUrl, it) }
    }

    private fun pollHandWritingResult(
        imageResult: Ref.ObjectRef<ImageResult>,
        tick: Long
    ): ObservableSource<ResultDataEntity> {
        return GetNewUrlRepository.getResult(imageResult.element!!.data.taskId)
    }

    private fun isHandWritingDone(
        frameImageUrl: ArrayList<String>,
        it: ResultDataEntity
    ): Boolean {
        // When status is -1 and any collected URL is empty, the size message is thrown instead of
        // the generic erase-failure text.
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

    private fun onHandWritingProgress(
        listener: RequestCallback,
        mProgress: Ref.IntRef,
        entity: ResultDataEntity?
    ) {
        // Pending results add a step from RandomUntil.getNum(3, 7) while progress is below 93,
        // else pin it at 99. A result with a non-empty videoUrl reports 100 and success.
        if (entity?.data?.videoUrl == null) {
            // 还未完成
            if (mProgress.element < 93) {
                mProgress.element = mProgress.element + RandomUntil.getNum(3, 7)
            } else {
                mProgress.element = 99
            }
            listener?.onProgress(mProgress.element)
        } else {
            listener?.onProgress(100)
            if ((entity.data?.videoUrl?.length ?: 0) > 0) {
                listener?.onTaskProcessSucceed(entity.data.videoUrl)
            }
        }
    }

    private fun onHandWritingError(
        listener: RequestCallback,
        e: Throwable?
    ) {
        e?.message?.let {
            listener?.onTaskProcessFailure(it)
        }
    }

    private fun getArtSignalType(artSignalType: ArtSignalType): String {
        // Maps each type to a fixed index of Const.SIGN_TYPE from 0 to 28, so the array needs at
        // least 29 entries. The when is exhaustive, so a new ArtSignalType must get a branch
        // before the code compiles.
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
        // Returns -1 for an empty list, or when any bitmap's width-to-height ratio, rounded by
        // formatTwo, differs from the first one's. Otherwise it returns the index of the narrowest
        // bitmap, keeping the earlier one on ties. For 1920×1080 and 1280×720 both ratios round to
        // 1.78, so the result is 1.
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
            // Ratios are compared at two decimals, so 1920×1080 (1.7777…) and 1366×768 (1.7786…)
            // both give 1.78 and count as equal.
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

    private fun getSameSizeBitmap(bitmapList: List<Bitmap>): List<Bitmap> {
        if (bitmapList.isEmpty())
            return bitmapList
        val result = ArrayList<Bitmap>()
        // -1 means the list is empty or mixes ratios. The list is then returned unchanged, and
        // frameInsertion's own resolution check rejects frames that differ.
        val minIndex = getMinSizeOfBitmap(bitmapList)
        if (minIndex == -1) {
            // 比例不相同
            return bitmapList
        }
        // Every bitmap is scaled to the narrowest one's exact width and height through
        // BitmapUtil.zoomTargetSizeImg.
        val minImgWidth = bitmapList[minIndex].width
        val minImgHeight = bitmapList[minIndex].height
        bitmapList.forEach {
            result.add(BitmapUtil.zoomTargetSizeImg(it, minImgWidth, minImgHeight))
        }
        return result
    }

    /**
     * 任务查询时间间隔
     */
    private const val TIME_QUERY: Long = 2500


    @SuppressLint("CheckResult")
    fun image3D(
        originalImage: File,
        animation: String,
        duration: Long,
        uploadMusic: File? = null,
        callback: RequestCallback
    ) {
        // Plain locals captured by the lambdas. The image URL and music URL are written by the two
        // doOnNext steps and read by the request.
        var imageUrl: String = ""
        var musicUrl: String = ""
        var progress = 0
        val myTask = Ref.ObjectRef<TaskIdResult>()

        uploadFileRepository.uploadFile(originalImage, FileType.Photo)
            .doOnNext { info: UploadFileProgressInfo ->
                imageUrl = info.url
                progress = 30
                callback.onProgress(progress)

                if (info.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                }

                if (info.code != 10000) {
                    throw Exception(
                        "上传失败：" + info.message
                    )
                }
            }
            .flatMap {
                // Without music, a placeholder with an empty url and IDLE state stands in for the
                // upload, so musicUrl stays "".
                if (uploadMusic != null) {
                    uploadFileRepository.uploadFile(uploadMusic, FileType.MP3)
                } else {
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
            .doOnNext { info: UploadFileProgressInfo ->
                if (info.url != "") {
                    // Only a non-empty URL replaces musicUrl. The placeholder's empty url leaves
                    // it as "".
                    musicUrl = info.url
                }
                progress = 50
                callback.onProgress(progress)
                if (info.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                }
            }
            .flatMap {
                // Progress is 30 after the image and 50 after the optional music, then +5 per
                // pending poll up to 90.
                imageEffectRepository.image3Dchange(imageUrl, musicUrl, animation, duration)
            }
            .flatMap { taskIdResult: TaskIdResult ->
                myTask.element = taskIdResult
                // myTask is set before the interval starts, so each tick reads the current task's
                // id.
                Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                    .flatMap { getResultAtOssRepository.getResult(myTask.element.task_id) }
                    .takeUntil { result: ResultDataOss ->
                        if (result.code != 100602 && result.code != 10000) {
                            throw Exception("合成失败")
                        }
                        result.code == 10000
                    }
            }
            .subscribe({ result: ResultDataOss ->
                if (result.video_url != null) {
                    callback.onProgress(100)
                    // A non-null but empty URL reports 100 without any success call.
                    if (result.video_url!!.length > 0) {
                        callback.onTaskProcessSucceed(result.video_url!!)
                    }
                } else if (progress < 90) {
                    progress += 5
                    callback.onProgress(progress)
                }
            }) { t: Throwable? ->
                t?.message?.let { callback.onTaskProcessFailure(it) }
            }
    }


    @SuppressLint("CheckResult")
    fun imagePixlation(operType: PixlateType,
                       originImage: File,
                       colorImage: File?,
                       pixelation: Float,
                       callback: RequestCallback) {
        var imageUrl: String = ""
        var colorUrl: String = ""
        var progress = 0
        val myTask = Ref.ObjectRef<TaskIdResult>()

        uploadFileRepository.uploadFile(originImage, FileType.Photo)
            .doOnNext { info: UploadFileProgressInfo ->
                imageUrl = info.url
                progress = 30
                callback.onProgress(progress)

                if (info.state == ProcessState.ERROR) {
                    throw Exception("上传失败：" + info.url)
                }

                if (info.code != 10000) {
                    throw Exception(
                        "上传失败：" + info.message
                    )
                }
            }.flatMap {
                // The colour image is optional. Without it, a placeholder passes through and
                // colorUrl stays "".
                if (colorImage != null) {
                    uploadFileRepository.uploadFile(colorImage, FileType.Photo)
                } else {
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
            }.doOnNext { info: UploadFileProgressInfo ->
                if (info.url != "") {
                    colorUrl = info.url
                }
                progress = 50
                callback.onProgress(progress)
                if (info.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                }
            }.flatMap {
                // The operation type and pixelation value go to the request with both URLs.
                imageEffectRepository.imagePixlation(operType, pixelation, imageUrl, colorUrl)
            }
            .flatMap { taskIdResult: TaskIdResult ->
                myTask.element = taskIdResult
                Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                    .flatMap { getResultAtOssRepository.getResult(myTask.element.task_id) }
                    .takeUntil { result: ResultDataOss ->
                        if (result.code != 100602 && result.code != 10000) {
                            // The failure text here is the operation's own name rather than a
                            // general failure message.
                            throw Exception("像素化")
                        }
                        result.code == 10000
                    }
            }.subscribe({ result: ResultDataOss? ->
                if (result?.video_url != null) {
                    callback.onProgress(100)
                    // A non-null video_url is reported as success without any empty check.
                    callback.onTaskProcessSucceed(result.video_url!!)
                } else if (progress < 90) {
                    progress += 5
                    callback.onProgress(progress)
                }
            }) { t: Throwable? ->
                t?.message?.let { callback.onTaskProcessFailure(it) }
            }
    }


    @SuppressLint("CheckResult")
    fun imageTxtDiscern(
        mBitmap: Bitmap,
        callback: RequestCallback
    ) {
        var progress = 0
        val imageUri: ArrayList<String> = ArrayList()
        val imageResult = Ref.ObjectRef<ImageResult>()

        uploadFileRepository.uploadFile(bitmap2File(mBitmap), FileType.Photo)
            .doOnNext { info: UploadFileProgressInfo ->
                imageUri.add(info.url)
                progress = 35
                callback.onProgress(progress)

                if (info.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                }

                if (info.code != 10000) {
                    throw Exception(
                        "上传失败：" + info.message
                    )
                }
            }
            .flatMap {
                // The request takes the list, which holds one URL per upload event.
                dewatermarkRepository.imageTxtDiscern(imageUri)
            }
            .flatMap { result: ImageResult ->
                imageResult.element = result
                // Results come from GetNewUrlRepository. data.status of -1, or a top-level code of
                // -1, fails, status 2 ends the poll, and anything else continues.
                Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                    .flatMap {
                        GetNewUrlRepository.getResult(
                            imageResult.element.data.taskId
                        )
                    }
                    .takeUntil { result: ResultDataEntity ->
                        if (result.data.status == -1 || result.code == -1) {
                            throw Exception("图文识别处理失败")
                        }
                        result.data.status == 2
                    }
            }
            .subscribe({ result: ResultDataEntity? ->
                if (result!!.data!!.status == 2 ) {
                    // Success hands over the whole entity through onTaskProcessSuccess rather than
                    // a URL. The !! assertions require every result to carry data.
                    callback.onProgress(100)
                    if (result.data!!.status == 2) {
                        // No URL is passed. The whole result entity is delivered.
                        callback.onTaskProcessSuccess(result)
                    }
                } else {
                    if (progress < 90) {
                        progress += 5
                        callback.onProgress(progress)
                    }
                }
            }) { t ->
                t?.message?.let { callback.onTaskProcessFailure(it) }
            }
    }


    //服务器标准时间
    private fun onServerTime(strDeviceId: String, strProductInfo: String, entity: ServerTimeEntity) {
        // stdTime is the local clock in seconds minus entity.utctime, and the repositories receive
        // its negation. A local time of 1000 and a utctime of 1003 give stdTime -3, so each
        // repository gets 3.
        val stdTime = System.currentTimeMillis() / 1000 - entity.utctime
        uploadFileRepository = UploadFileRepository(strDeviceId, -stdTime, strProductInfo)
        imageEffectRepository = ImageEffectRepository(strDeviceId, -stdTime, strProductInfo)
        dewatermarkRepository = DewatermarkRepository(strDeviceId, -stdTime, strProductInfo)
        getResultAtOssRepository =
            GetResultAtOssRepository(strDeviceId, -stdTime, strProductInfo)
        deWaterRequestProcess = DewaterRequestProcess(strDeviceId, -stdTime, strProductInfo)

        // DressUpFactory and DownloadFactory receive the same device id, offset and product info
        // as the repositories.
        DressUpFactory.init(strDeviceId, -stdTime, strProductInfo)
        DownloadFactory.init(strDeviceId, -stdTime, strProductInfo)
    }

    private fun onServerTimeError(strDeviceId: String, strProductInfo: String, e: Throwable?) {
        // Used when the server-time request still fails after its retries. Every repository gets
        // the fixed offset -5 instead of a measured one.
        uploadFileRepository = UploadFileRepository(strDeviceId, -5, strProductInfo)
        imageEffectRepository = ImageEffectRepository(strDeviceId, -5, strProductInfo)
        dewatermarkRepository = DewatermarkRepository(strDeviceId, -5, strProductInfo)
        getResultAtOssRepository = GetResultAtOssRepository(strDeviceId, -5, strProductInfo)
        deWaterRequestProcess = DewaterRequestProcess(strDeviceId, -5, strProductInfo)
        DressUpFactory.init(strDeviceId, -5, strProductInfo)
        DownloadFactory.init(strDeviceId, -5, strProductInfo)
    }

    //rxjava全局异常处理
    private fun onRxError(e: Throwable?) {
        // init(context, …) installs this as RxJavaPlugins' global handler. Errors that no
        // subscriber can take, such as a failure of init's own subscribe() that has no error
        // consumer, are only printed.
        e?.printStackTrace()
    }


    // ========================================================================
    // Private - 创作诗词
    // ========================================================================

    private fun intelligencePoemWaitForResult(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        // Stores the task for the poll ticks. The poem request itself has no upload step.
        taskIdResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { intelligencePoemQueryResult(taskIdResult, it) }
            .takeUntil { intelligencePoemIsFinished(it) }
    }

    private fun intelligencePoemQueryResult(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }

    @Throws(Exception::class)
    private fun intelligencePoemIsFinished(oss: ResultDataOss): Boolean {
        // 10000 ends the poll, 100602 continues, and any other code throws the conversion-failure
        // text.
        if (oss.code != 100602 && oss.code != 10000) {
            throw Exception("转化失败")
        }
        return oss.code == 10000
    }

    private fun intelligencePoemOnNext(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss.video_url!!.isNotEmpty()) {
                callback.onTaskProcessSucceed(oss.video_url!!)
            }
        } else {
            // Pending results add 4 while progress is below 94. From 0 that gives 4, 8, …, 92, 96,
            // then 99 for every later pending poll.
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
        // Sets progress to 30 after the image upload. The thrown text carries the URL for a failed
        // state and the server message for a bad code.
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
    private fun oilPaintingUploadAudio(file: File?, info: UploadFileProgressInfo): ObservableSource<UploadFileProgressInfo> {
        return if (file != null) {
            uploadFileRepository.uploadFile(file, FileType.MP3)
        } else {
            Observable.just(UploadFileProgressInfo(0, 0, -1, "", ProcessState.IDLE, ""))
        }
    }

    /**
     * The audio step checks only the ERROR state and sets no progress. A non-empty URL replaces
     * the "" in audioUrl.
     */
    @Throws(Exception::class)
    private fun oilPaintingOnAudioUploaded(audioUrl: Ref.ObjectRef<String>, info: UploadFileProgressInfo) {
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
        info: UploadFileProgressInfo
    ): ObservableSource<TaskIdResult> {
        // Both URLs come from holders that the two upload steps filled earlier in the chain.
        return imageEffectRepository.oilPainting(oilPaintImageUrl.element, audioUrl.element)
    }

    private fun oilPaintingWaitForResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        imageResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { oilPaintingQueryResult(imageResult, it) }
            .takeUntil { oilPaintingIsFinished(it) }
    }

    private fun oilPaintingQueryResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    @Throws(Exception::class)
    private fun oilPaintingIsFinished(oss: ResultDataOss): Boolean {
        // Any code other than 10000 or 100602 fails with the oil-painting failure text.
        if (oss.code != 10000 && oss.code != 100602) {
            throw Exception("油画任务失败")
        }
        return oss.code == 10000
    }

    /**
     * From 30 after the image upload, 12 pending results bring progress to 90.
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
        // Sets progress to 35 after the upload. A failing state or a code other than 10000 ends
        // the chain.
        faceImageUrl.element = info.url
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
        info: UploadFileProgressInfo
    ): ObservableSource<TaskIdResult> {
        return dewatermarkRepository.oldPicPaint(faceImageUrl.element)
    }

    private fun oldPicPaintWaitForResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        imageResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { oldPicPaintQueryResult(imageResult, it) }
            .takeUntil { oldPicPaintIsFinished(it) }
    }

    private fun oldPicPaintQueryResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    @Throws(Exception::class)
    private fun oldPicPaintIsFinished(oss: ResultDataOss): Boolean {
        // Unlike most polls here, only 100603 and -1 fail. 10000 ends the poll, and every other
        // code keeps polling.
        if (oss.code == 100603 || oss.code == -1) {
            throw Exception("处理失败")
        }
        return oss.code == 10000
    }

    /**
     * From 35 after the upload, 11 pending results bring progress to 90.
     */
    private fun oldPicPaintOnNext(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss.video_url!!.isNotEmpty()) {
                callback.onTaskProcessSucceed(oss.video_url)
            }
        } else {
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
        // The image arrives as Base64 text and goes to onTaskProcessSucceedBase64. A non-null but
        // empty image reports 100 with no success call. pictureDefogging shares this handler.
        if (effects?.image != null) {
            callback.onProgress(100)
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
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        // Progress jumps to 20 when the task id arrives. A 100500 code on that response throws
        // before polling starts.
        imageResult.element = task
        progress.element = 20
        callback.onProgress(20)
        if (imageResult.element.code == 100500) throw Exception("服务器处理异常")

        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { photoClearAsyncQueryResult(imageResult, it) }
            .takeUntil { photoClearAsyncIsFinished(it) }
    }

    private fun photoClearAsyncQueryResult(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    @Throws(Exception::class)
    private fun photoClearAsyncIsFinished(oss: ResultDataOss): Boolean {
        if (oss.code != 10000 && oss.code != 100602) {
            throw Exception("合成失败")
        }
        return oss.code == 10000
    }

    /**
     * From 20 when the task id arrives, 14 pending results bring progress to 90. Only a non-null
     * video_url reports 100 and success.
     */
    private fun photoClearAsyncOnNext(callback: RequestCallback, progress: Ref.IntRef, oss: ResultDataOss?) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss?.video_url != null) {
                callback.onTaskProcessSucceed(oss.video_url!!)
            }
        } else {
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun photoClearAsyncOnError(callback: RequestCallback, e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    @Throws(Exception::class)
    private fun photoClearAsyncWaitForResult2(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        progress: Ref.IntRef,
        callback: RequestCallback,
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        // Same steps as photoClearAsyncWaitForResult and used by the colouring methods. It still
        // ends polling through photoClearAsyncIsFinished.
        imageResult.element = task
        progress.element = 20
        callback.onProgress(20)
        if (imageResult.element.code == 100500) throw Exception("服务器处理异常")

        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { photoClearAsyncQueryResult2(imageResult, it) }
            .takeUntil { photoClearAsyncIsFinished(it) }
    }

    private fun photoClearAsyncQueryResult2(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }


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
            // Progress only creeps up by 5 and stops at 90, so 100 is reported only once a
            // result URL arrives. Starting from 20 after upload, it takes 14 pending results
            // to reach 90 (20 + 5 × 14).
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }

    private fun simSwapOnError(callback: RequestCallback, e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    // --- 人声/背景音乐分离 ---
    private fun spleeterOnUpload(
        imageUriList: Ref.ObjectRef<String>,
        progress: Ref.IntRef,
        callback: SpleeterRequestCallback,
        info: UploadFileProgressInfo
    ) {
        // Sets progress to 30 after the audio or video upload. A failing state or a code other
        // than 10000 ends the chain.
        imageUriList.element = info.url
        progress.element = 30
        callback.onProgress(30)
        if (info.state == ProcessState.ERROR) throw Exception("上传失败")
        if (info.code != 10000) throw Exception("上传失败：${info.message}")
    }
    private fun spleeterUploadToTask(
        imageUriList: Ref.ObjectRef<String>,
        info: UploadFileProgressInfo
    ): ObservableSource<TaskIdResult> =
        dewatermarkRepository.spleeter(imageUriList.element)
    private fun spleeterPollTask(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        imageResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { spleeterPollQuery(imageResult, it) }
            .takeUntil { spleeterPollDone(it) }
    }
    private fun spleeterPollQuery(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> =
        getResultAtOssRepository.getResult(imageResult.element.task_id)
    /**
     * 10000 ends the poll, 100602 continues, and any other code throws the synthesis-failure text.
     */
    private fun spleeterPollDone(oss: ResultDataOss): Boolean {
        if (oss.code != 10000 && oss.code != 100602) throw Exception("合成失败")
        return oss.code == 10000
    }
    private fun spleeterOnResult(
        callback: SpleeterRequestCallback,
        progress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        // Success also passes cover_url along with the result URL.
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss?.video_url!!.isNotEmpty()) {
                callback.onTaskProcessSucceed(
                    oss.video_url,
                    oss.cover_url
                )
            }
        } else {
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
            }
        }
    }
    private fun spleeterOnError(callback: SpleeterRequestCallback, e: Throwable?) {
        e?.message?.let { callback.onTaskProcessFailure(it) }
    }

    // --- 对口型 ---
    private fun telecaterPollTask(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        // The wav2lip task comes straight from the request, so polling starts right away.
        taskIdResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { telecaterPollQuery(taskIdResult, it) }
            .takeUntil { telecaterPollDone(it) }
    }
    private fun telecaterPollQuery(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> =
        getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    private fun telecaterPollDone(oss: ResultDataOss): Boolean {
        if (oss.code != 100602 && oss.code != 10000) throw Exception("合成失败")
        return oss.code == 10000
    }
    private fun telecaterOnOss(
        callback: RequestCallback,
        progress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        // Progress starts at 0 here, so pending results give 5, 10, …, 90 before the URL arrives.
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss.video_url.isNotEmpty()) {
                callback.onTaskProcessSucceed(oss.video_url)
            }
        } else {
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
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
        // Each event's URL is appended. Progress is fixed at 30 before the checks.
        imageUriList.add(info.url)
        progress.element = 30
        callback.onProgress(30)
        if (info.state == ProcessState.ERROR) throw Exception("上传失败")
        if (info.code != 10000) throw Exception("上传失败：${info.message}")
    }
    /**
     * speed, pitch and volume are sent as their decimal strings, so 50 becomes "50".
     */
    private fun text2VideoUploadToTask(
        imageUriList: java.util.ArrayList<String?>,
        voiceId: String,
        speed: Int,
        pitch: Int,
        volume: Int,
        info: UploadFileProgressInfo
    ): ObservableSource<ImageResult> = dewatermarkRepository.text2Video(
        imageUriList, voiceId, speed.toString(), pitch.toString(), volume.toString()
    )
    private fun text2VideoPollTask(
        imageResult: Ref.ObjectRef<ImageResult>,
        result: ImageResult
    ): ObservableSource<ResultDataEntity> {
        imageResult.element = result
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { text2VideoPollQuery(imageResult, it) }
            .takeUntil { text2VideoPollDone(it) }
    }
    private fun text2VideoPollQuery(
        imageResult: Ref.ObjectRef<ImageResult>,
        tick: Long
    ) = GetNewUrlRepository.getResult(imageResult.element.data.taskId)
    /**
     * status -1 fails, 2 ends the poll, and any other status keeps polling.
     */
    private fun text2VideoPollDone(entity: ResultDataEntity): Boolean {
        if (entity.data.status == -1) throw Exception("合成失败")
        return entity.data.status == 2
    }

    // --- 文字转语音 ---
    private fun text2VoiceOnUpload(
        imageUriList: Ref.ObjectRef<String>,
        progress: Ref.IntRef,
        callback: RequestCallback,
        info: UploadFileProgressInfo
    ) {
        // Stores the uploaded text file's URL and sets progress to 30. A failing state or a code
        // other than 10000 ends the chain.
        imageUriList.element = info.url
        progress.element = 30
        callback.onProgress(30)
        if (info.state == ProcessState.ERROR) throw Exception("上传失败")
        if (info.code != 10000) throw Exception("上传失败：${info.message}")
    }
    /**
     * Sends the URL, the language and the speed as a decimal string.
     */
    private fun text2VoiceUploadToTask(
        imageUriList: Ref.ObjectRef<String>,
        changeLanguage: String,
        speed: Int,
        info: UploadFileProgressInfo
    ) = dewatermarkRepository.text2Voice(imageUriList.element, changeLanguage, speed.toString())
    private fun text2VoicePollTask(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        imageResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { text2VoicePollQuery(imageResult, it) }
            .takeUntil { text2VoicePollDone(it) }
    }
    private fun text2VoicePollQuery(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> =
        getResultAtOssRepository.getResult(imageResult.element.task_id)
    private fun text2VoicePollDone(oss: ResultDataOss): Boolean {
        if (oss.code != 10000 && oss.code != 100602) throw Exception("合成失败")
        return oss.code == 10000
    }
    private fun text2VoiceOnResult(
        callback: RequestCallback,
        progress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss?.video_url!!.isNotEmpty()) {
                callback.onTaskProcessSucceed(oss.video_url)
            }
        } else {
            if (progress.element < 90) {
                progress.element += 5
                callback.onProgress(progress.element)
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
        // Same upload checks and progress value as text2VoiceOnUpload, used by the text overload
        // of text2Voice.
        imageUriList.element = info.url
        progress.element = 30
        callback.onProgress(30)
        if (info.state == ProcessState.ERROR) throw Exception("上传失败")
        if (info.code != 10000) throw Exception("上传失败：${info.message}")
    }
    /**
     * Rate and pitch are fixed at 1f; only the volume is passed in.
     */
    private fun text2VoiceUploadWithText(
        text: String,
        volume: Float,
        imageUriList: Ref.ObjectRef<String>,
        changeLanguage: String,
        type: String,
        info: UploadFileProgressInfo
    ) = dewatermarkRepository.text2Voice(
        text, 1f, volume, 1f, imageUriList.element, changeLanguage, type
    )
    private fun text2VoicePollTaskForText(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        imageResult.element = task
        return Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { text2VoicePollQueryForText(imageResult, it) }
            .takeUntil { text2VoicePollDoneForText(it) }
    }
    private fun text2VoicePollQueryForText(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> =
        getResultAtOssRepository.getResult(imageResult.element.task_id)
    /**
     * 10000 ends the poll, 100602 continues, and any other code throws.
     */
    private fun text2VoicePollDoneForText(oss: ResultDataOss): Boolean {
        if (oss.code != 10000 && oss.code != 100602) throw Exception("合成失败")
        return oss.code == 10000
    }


    private fun text2VoiceOnResultForText(
        callback: RequestCallback,
        progress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        // Progress rises by 5 from 30 to 90 while results are pending. A non-empty URL reports
        // success.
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

    private fun text2VoiceOnErrorForText(callback: RequestCallback, e: Throwable?) {
        e?.message?.let {
            callback.onTaskProcessFailure(it)
        }
    }

    private fun text2VoiceOnUploadWithRate(
        imageUriList: Ref.ObjectRef<String>,
        progress: Ref.IntRef,
        callback: RequestCallback,
        info: UploadFileProgressInfo
    ) {
        // Used by the overload that takes speed and pitch. Same upload checks and progress value
        // as the other text-to-voice steps.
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

    private fun text2VoiceSubmitWithRate(
        text: String,
        rate: Float,
        volume: Float,
        pltch: Float,
        imageUriList: Ref.ObjectRef<String>,
        changeLanguage: String,
        type: String,
        info: UploadFileProgressInfo
    ): ObservableSource<TaskIdResult> {
        // The parameters are positional. text2Voice passes its speed as rate and its pitch as
        // pltch, and they reach the repository in the order text, rate, volume, pltch.
        return dewatermarkRepository.text2Voice(
            text, rate, volume, pltch,
            imageUriList.element, changeLanguage, type
        )
    }

    private fun text2VoicePollTaskWithRate(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        imageResult.element = task
        return Observable
            .interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { text2VoicePollQueryWithRate(imageResult, it) }
            .takeUntil { text2VoicePollDoneWithRate(it) }
    }

    private fun text2VoicePollQueryWithRate(
        imageResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(imageResult.element.task_id)
    }

    private fun text2VoicePollDoneWithRate(oss: ResultDataOss): Boolean {
        if (oss.code != 10000 && oss.code != 100602) {
            throw Exception("合成失败")
        }
        return oss.code == 10000
    }

    private fun text2VoiceOnResultWithRate(
        callback: RequestCallback,
        progress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        // Same progress rule as the other text-to-voice handlers: +5 from 30 to 90, then 100 and
        // success.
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

    private fun text2VoiceOnErrorWithRate(callback: RequestCallback, e: Throwable?) {
        e?.message?.let {
            callback.onTaskProcessFailure(it)
        }
    }

    private fun textToImageOnUpload(
        imageUrl: Ref.ObjectRef<String>,
        progress: Ref.IntRef,
        callback: RequestCallback,
        info: UploadFileProgressInfo
    ) {
        // Sets progress to 8. As in aiPaintingUpload, a failed upload is reported here and again
        // by the error handler once the throw arrives.
        imageUrl.element = info.url
        progress.element = 8
        callback.onProgress(progress.element)
        if (info.state == ProcessState.ERROR) {
            callback.onTaskProcessFailure(info.message)
            throw Exception("上传失败：${info.url}")
        }
        if (info.code != 10000) {
            callback.onTaskProcessFailure(info.message)
            throw Exception("上传失败：${info.message}")
        }
    }

    private fun textToImageSubmit(
        inputContent: String, realBuffWidth: Int, realBuffHeight: Int,
        levelX: Int, levelY: Int, denoisingStrength: Float, scheduler: String, seed: String,
        version: String, addTrimap: Boolean, imageUrl: Ref.ObjectRef<String>,
        info: UploadFileProgressInfo
    ): ObservableSource<TaskIdResult> {
        // The arguments are positional. textToImage passes whetherHires as realBuffWidth, wSize as
        // realBuffHeight, hSize as levelX, inferenceRounds as levelY and gScale as
        // denoisingStrength.
        return imageEffectRepository.textToImage(
            inputContent, realBuffWidth, realBuffHeight, levelX, levelY, denoisingStrength,
            scheduler, seed, version, addTrimap, imageUrl.element
        )
    }

    private fun textToImagePollTask(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        tagTaskID: Ref.ObjectRef<String>,
        callback: RequestCallback,
        isCancel: Ref.BooleanRef,
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        taskIdResult.element = task
        // The tag is the task id plus "ttplib", which keeps it apart from the AI painting tags in
        // mMapTaskState. It is never empty, so the block always runs.
        tagTaskID.element = task.task_id + "ttplib"
        callback.onGetTaskIDSuccess(tagTaskID.element)
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            //记录任务 id
            addRequestTaskId(tagTaskID.element)
        }
        return Observable
            .interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { textToImagePollQuery(taskIdResult, it) }
            .takeUntil { textToImagePollDone(tagTaskID, it) }
    }

    private fun textToImagePollQuery(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }

    private fun textToImagePollDone(
        tagTaskID: Ref.ObjectRef<String>,
        it: ResultDataOss
    ): Boolean {
        // The code check comes before the cancel check, as in aiPaintingDone.
        if (it.code != 100602 && it.code != 10000) {
            throw Exception("转化失败")
        }
        //无效返回
        if (!getReqTaskIdState(tagTaskID.element)) {
            throw Exception("任务取消")
        }
        return it.code == 10000
    }

    private fun textToImageOnResult(
        tagTaskID: Ref.ObjectRef<String>,
        callback: RequestCallback,
        progress: Ref.IntRef,
        oss: ResultDataOss?
    ) {
        //无效返回
        if (!getReqTaskIdState(tagTaskID.element)) {
            // Once the tag is gone, results are dropped silently, with no progress or success.
            return
        }
        if (oss?.video_url != null) {
            callback.onProgress(100)
            if (oss?.video_url?.isNotEmpty() == true) {
                callback.onTaskProcessSucceed(oss.video_url)
            }
        } else {
            // Pending results add 3 while progress is below 96, then pin it at 99. From 8 the
            // sequence is 11, 14, …, 95, 98, 99.
            if (progress.element < 96) {
                progress.element += 3
            } else {
                progress.element = 99
            }
            callback.onProgress(progress.element)
        }
    }

    private fun textToImageOnError(
        tagTaskID: Ref.ObjectRef<String>,
        isCancel: Ref.BooleanRef,
        callback: RequestCallback,
        e: Throwable?
    ) {
        e?.message?.let {
            // After cancellation only an exact upload-failure message is reported, rewritten as
            // the non-compliant-image text. Before that, every message goes through unchanged.
            if (!getReqTaskIdState(tagTaskID.element) && isCancel.element) {
                if (it == "上传失败") {
                    callback.onTaskProcessFailure("图片不合规")
                }
            } else {
                callback.onTaskProcessFailure(it)
            }
        }
    }

    private fun textToImagePollTaskPromptOnly(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        tagTaskID: Ref.ObjectRef<String>,
        callback: RequestCallback,
        isCancel: Ref.BooleanRef,
        task: TaskIdResult
    ): ObservableSource<ResultDataOss> {
        taskIdResult.element = task
        // Same tag scheme and registration as textToImagePollTask, for the path that has no
        // reference image.
        tagTaskID.element = task.task_id + "ttplib"
        callback.onGetTaskIDSuccess(tagTaskID.element)
        if (tagTaskID.element.isNotEmpty()) {
            isCancel.element = true
            //记录任务 id
            addRequestTaskId(tagTaskID.element)
        }
        return Observable
            .interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
            .flatMap { textToImagePollQueryPromptOnly(taskIdResult, it) }
            .takeUntil { textToImagePollDonePromptOnly(tagTaskID, it) }
    }

    private fun textToImagePollQueryPromptOnly(
        taskIdResult: Ref.ObjectRef<TaskIdResult>,
        tick: Long
    ): ObservableSource<ResultDataOss> {
        return getResultAtOssRepository.getResult(taskIdResult.element.task_id)
    }

    private fun textToImagePollDonePromptOnly(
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

    private fun textToImageOnResultPromptOnly(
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

    private fun textToImageOnErrorPromptOnly(
        tagTaskID: Ref.ObjectRef<String>,
        isCancel: Ref.BooleanRef,
        callback: RequestCallback,
        e: Throwable?
    ) {
        e?.message?.let {
            // For the prompt-only path every error after cancellation is silent. Unlike
            // textToImageOnError, there is no special case for the upload-failure text.
            if (!getReqTaskIdState(tagTaskID.element) && isCancel.element) {
                return
            }
            callback.onTaskProcessFailure(it)
        }
    }

    private fun transTextOfBaiduOnReply(
        progress: Ref.IntRef,
        callback: RequestCallback,
        info: BaiduTextInfo
    ) {
        // Progress is fixed at 5 on each reply. An error_code of "0" or "52003" throws and ends
        // the chain through transTextOfBaiduOnError. Any other value lets the reply through.
        progress.element = 5
        callback.onProgress(progress.element)
        when (info.error_code) {
            "0" -> {
                throw Exception("翻译异常")
            }
            "52003" -> {
                throw Exception("用户未授权")
            }
        }
    }

    private fun transTextOfBaiduOnResult(
        callback: RequestCallback,
        info: BaiduTextInfo?
    ) {
        // Only the dst of the first translation entry is delivered. A reply without trans_result
        // produces no callback.
        if (info?.trans_result != null) {
            info.trans_result!![0].dst?.let {
                callback.onTaskProcessSucceed(it)
            }
        }
    }

    private fun transTextOfBaiduOnError(callback: RequestCallback, e: Throwable?) {
        e?.message?.let {
            callback.onTaskProcessFailure(it)
        }
    }

    fun PorTraitStlTra(
        image: File,
        porTraitstType: PorTraitstType,
        style_id: String,
        callback: RequestCallback,
    ) {

        // The holder starts as "". The upload subscribes on io, doOnNext checks the upload on the
        // main thread, the request and polling switch back to io, and callbacks return to main.
        val imageUrl = Ref.ObjectRef<String>().apply {
            element = ""
        }

        val progress = Ref.IntRef()

        val uploadObservable = uploadFileRepository.uploadFile(image, FileType.Photo)
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext( Consumer {
                    imageUrl!!.element = it.url
                    progress.element = 30
                    callback.onProgress(30)
                    if (it.state == ProcessState.ERROR) {
                        throw Exception("上传失败")
                    } else{
                        // The empty branch means code 10000 passes. Any other code throws with the
                        // server message.
                        if (it.code==10000){

                        }else{
                            throw  Exception("上传失败："+it.message)
                        }
                    }

                })
                .observeOn(Schedulers.io())
                .flatMap {
                    imageEffectRepository.portraitStyleTran(
                        porTraitstType,
                        style_id,
                        imageUrl!!.element
                    )
                }
                .flatMap {
                    taskIdResult.element = it
                    Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                        .flatMap {
                            getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)
                        }
                        .takeUntil {
                            if (it.code == 10000 || it.code == 100602) {
                                return@takeUntil it.code == 10000
                            } else {
                                throw Exception("合成失败")
                            }
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.video_url != null) {
                        callback.onProgress(100)
                        if (it.video_url.isNotEmpty()) {
                            callback.onTaskProcessSucceed(it.video_url)
                        }
                    } else {
                        // Pending results add 4 while progress is below 94. From 30 that gives 34,
                        // 38, …, 94, then 99.
                        if (progress.element < 94) {
                            progress.element += 4
                        } else {
                            progress.element = 99
                        }
                        callback.onProgress(progress.element)
                    }
                }, {
                    it?.message?.let {
                        callback.onTaskProcessFailure(it)
                    }
                })
        } catch (e: Exception) {
            // This catch sees only exceptions thrown while the chain is assembled and subscribed.
            // Errors inside the stream go to the error lambda above, which does not rewrite them
            // with callbackExceptionDo.
            e?.message?.let {
                callback.onTaskProcessFailure(callbackExceptionDo(it))
            }
        }
    }

    fun transTextOfOner(
        inputContent: String,
        maskImg: File,
        source: String,
        target: String,
        callback: RequestCallback,
    ) {
        val imageUrl = Ref.ObjectRef<String>().apply {
            element = ""
        }
        val progress = Ref.IntRef().apply {
            element = 0
        }
        // The image is uploaded as a photo, and its URL then goes to transfor with inputContent,
        // source and target.
        val uploadObservable = uploadFileRepository.uploadFile(maskImg, FileType.Photo)
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext( Consumer {
                    imageUrl!!.element = it.url
                    progress.element = 30
                    callback.onProgress(30)
                    if (it.state == ProcessState.ERROR) {
                        throw Exception("上传失败")
                    } else{
                        if (it.code==10000){

                        }else{
                            throw  Exception("上传失败："+it.message)
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap {
                    imageEffectRepository.transfor(inputContent, imageUrl!!.element, source, target)
                }
                .flatMap {
                    taskIdResult.element = it
                    Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                        .flatMap {
                            getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)
                        }
                        .takeUntil {
                            if (it.code == 10000 || it.code == 100602) {
                                return@takeUntil it.code == 10000
                            } else {
                                throw Exception("合成失败")
                            }
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.video_url != null) {
                        callback.onProgress(100)
                        if (it.video_url.isNotEmpty()) {
                            callback.onTaskProcessSucceed(it.video_url)
                        }
                    } else {
                        if (progress.element < 94) {
                            progress.element += 4
                        } else {
                            progress.element = 99
                        }
                        callback.onProgress(progress.element)
                    }
                }, {
                    it?.message?.let {
                        callback.onTaskProcessFailure(it)
                    }
                })
        } catch (e:Exception) {
            callback.onTaskProcessFailure(callbackExceptionDo(e?.message!!))
        }
    }

    /**
     * Same call with the callback moved ahead of source and target. txtFile is uploaded as the
     * image.
     */
    fun transTextOfOner(inputContent: String, txtFile: File, callback: RequestCallback, source: String, target: String) =
        transTextOfOner(inputContent, txtFile, source, target, callback)

    fun voice2Text(maskImg: File, callback: RequestCallback) {
        val imageUriList = Ref.ObjectRef<String>().apply {
            element = ""
        }
        val progress = Ref.IntRef().apply {
            element = 0
        }
        // The file is uploaded as MP3 and its URL goes to voice2text. Errors reach the caller only
        // through the subscribe error lambda, since there is no surrounding try.
        val uploadObservable = uploadFileRepository.uploadFile(maskImg, FileType.MP3)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        uploadObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext{
                imageUriList.element = it.url
                progress.element = 30
                callback.onProgress(30)
                if (it.state == ProcessState.ERROR) {
                    throw Exception("上传失败")
                }else{
                    if (it.code==10000){

                    }else{
                        throw  Exception("上传失败："+it.message)
                    }
                }
            }
            .observeOn(Schedulers.io())
            .flatMap {
                dewatermarkRepository.voice2text(imageUriList.element)
            }
            .flatMap {
                imageResult.element= it
                Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                    .flatMap {
                        getResultAtOssRepository.getResult(imageResult.element!!.task_id)
                    }
                    .takeUntil {
                        if (it.code == 10000 || it.code == 100602) {
                            return@takeUntil it.code == 10000
                        } else {
                            throw Exception("合成失败")
                        }
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.video_url != null) {
                    callback.onProgress(100)
                    if (it.video_url.isNotEmpty()) {
                        callback.onTaskProcessSucceed(it.video_url)
                    }
                } else {
                    if (progress.element < 90) {
                        progress.element += 5
                        callback.onProgress(progress.element)
                    }
                }
            }, {
                it?.message?.let {
                    callback.onTaskProcessFailure(it)
                }
            })
    }

    fun wav2lip(picOrVideoFile: File, fileType: FileType, audioFile: File, callback: RequestCallback) {

        val fileUrl = Ref.ObjectRef<String>().apply {
            element = ""
        }

        val progress = Ref.IntRef().apply {
            element = 0
        }

        // The caller chooses the upload type, so the first file can be an image or a video. The
        // audio file is always uploaded as MP3.
        val uploadObservable = uploadFileRepository.uploadFile(picOrVideoFile, fileType)
        val audioUrl = Ref.ObjectRef<String>().apply {
            element = ""
        }
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{
                    fileUrl.element = it.url
                    progress.element = 30
                    callback.onProgress(30)
                    if (it.state == ProcessState.ERROR) {
                        throw Exception("上传失败")
                    } else{
                        if (it.code==10000){

                        }else{
                            throw  Exception("上传失败："+it.message)
                        }
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    uploadFileRepository.uploadFile(audioFile, FileType.MP3)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext{
                    // Only a non-empty URL replaces audioUrl. Progress is 30 after the first
                    // upload and 40 after the audio, then +5 per pending poll up to 90.
                    if (it.url!=""){
                        audioUrl.element= it.url
                    }
                    progress.element = 40
                    callback.onProgress(40)
                    if (it.state == ProcessState.ERROR) {
                        throw Exception("上传失败")
                    } else{
                        if (it.code==10000){

                        }else{
                            throw  Exception("上传失败："+it.message)
                        }
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {

                    imageEffectRepository.wav2lip(fileUrl.element,
                        audioUrl.element)

                }
                .flatMap {
                    taskIdResult.element = it
                    Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                        .flatMap {
                            getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)
                        }
                        .takeUntil {
                            if (it.code == 100602 || it.code == 10000) {
                                return@takeUntil it.code == 10000
                            } else {
                                throw Exception("合成失败")
                            }
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.video_url != null) {
                        callback.onProgress(100)
                        if (it.video_url.isNotEmpty()) {
                            callback.onTaskProcessSucceed(it.video_url)
                        }
                    } else {
                        if (progress.element < 90) {
                            progress.element += 5
                            callback.onProgress(progress.element)
                        }
                    }
                }, {
                    it?.message?.let {
                        callback.onTaskProcessFailure(it)
                    }
                })
        } catch (e: Exception) {
            e?.message?.let {
                callback.onTaskProcessFailure(it)
            }
        }
    }

    /**
     * 遮罩图上传
     * @param imgFile 上传的图
     * @param callback 回调获取参数
     * @param requestTaskId 请求接口唯一标识taskId，为空时随机生成
     */
    fun UpLoadMaskImg(
        imgFile: File,
        callback: DewaterMarkRequestCallback,
        requestTaskId: String
    ): String {
        val taskID: String
        // An empty requestTaskId is replaced by a random UUID. The id actually used is returned,
        // so the caller can later pass it to cancelDewaterMark.
        taskID = if (TextUtils.isEmpty(requestTaskId)) {
            UUID.randomUUID().toString()
        } else {
            requestTaskId
        }
        try {
            deWaterRequestProcess.sendUpLoadImgRequest(imgFile, callback, false, taskID)
        } catch (e: FileNotFoundException) {
            // Only synchronous failures land here. -1002 marks a missing file and -1000 anything
            // else, and false marks the mask upload.
            callback.onUpLoadFileFailure(false, -1002, e.message.toString())
        } catch (e: Exception) {
            callback.onUpLoadFileFailure(false, -1000, e.message.toString())
        }

        return taskID
    }

    /**
     * 原始图上传
     * @param imgFile 上传的图
     * @param callback 回调获取参数
     */
    fun UpLoadOriginImg(imgFile: File, callback: DewaterMarkRequestCallback): String {
        // The origin upload always gets a fresh UUID, and true in the failure callbacks marks the
        // origin upload.
        val strTaskId = UUID.randomUUID().toString()
        try {
            deWaterRequestProcess.sendUpLoadImgRequest(imgFile, callback, true, strTaskId)
        } catch (e: FileNotFoundException) {
            callback.onUpLoadFileFailure(true, -1002, e.message.toString())
        } catch (e: Exception) {
            callback.onUpLoadFileFailure(true, -1000, e.message.toString())
        }

        return strTaskId
    }

    /**
     * 添加接口请求taskid，目的为了区分具体的请求
     * @param strTaskId 接口请求taskid
     */
    @Synchronized
    fun addRequestTaskId(strTaskId: String) {
        // Tags map to true, and nothing in this object stores false, so a tag counts as active
        // exactly while it is present. Entries stay until removeFinishedReqTaskId removes them.
        // The method is synchronized on the object, like the getter and the remover, because poll
        // callbacks read the map from other threads.
        mMapTaskState[strTaskId] = true
    }



    /**
     * 上传图片及年龄参数
     * @param image 用户选择的图片文件
     * @param ages 请求的年龄
     * @param callback 回调接口
     */
    fun ageChange(image: File, ages: Array<Int>, callback: RequestCallback) {
            // Progress goes to 50 before the request, 80 on any response, and 100 on success or on
            // 6101.
            callback.onProgress(50)
            // The request runs on io and the results arrive on the main thread.
            val ageChangeObservable = imageEffectRepository.ageChange(image, ages)
            try {
                ageChangeObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            callback.onProgress(80)
                            if ((it.code == 4409 || it.code == 4410 || it.code == 4411 || it.code == 4412 || it.code == 4413)) {
                                // For codes 4409 to 4413 only a toast is shown. The callback gets no
                                // progress 100 and no result or failure call.
                                RxToast.error(it.message)
                            } else if (it.code == 6101){
                                callback.onProgress(100)
                                callback.onRequestFileIsNull(it.message)
                            } else {
                                // Resolves to the private ageChange(callback, effects) overload,
                                // which checks image_url.
                                ageChange(callback, it)
                            }
                        },
                        {
                            val message = it.message
                            if (message != null)
                                callback.onTaskProcessFailure(callbackExceptionDo(message))
                        }
                    )
            } catch (e: Exception) {
                val message = e.message
                if (message != null)
                    callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
    }


    /**
     * AI画图-图片列表
     * @param drawType 模板类型
     * @param categoryId 分类id
     * @param pageIndex 页码
     * @param pageSize 每页数量
     */
    fun aiDrawTemplate(drawType : Int, categoryId : Int, pageIndex : Int, pageSize : Int, callback: RequestAiDrawTemplateCallback){
        // Requests one page of templates on io and delivers it on the main thread through
        // onAiDrawTemplateSuccess.
        imageEffectRepository.aiDrawTemplate(drawType, categoryId, pageIndex, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { returnTasklistBean ->
                        onAiDrawTemplateSuccess(callback, returnTasklistBean)
                },
                { error ->
                    onAiDrawTemplateError(callback, error)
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
     *  num  生成张数
     *  width  画面宽度
     *  height  画面高度
     *  seed  种子
     *  steps  迭代步数
     *  scale  匹配提示词
     *  mode  超分比率
     *  enabled  是否输出文件链接列表
     *  reserved  是否输出zip链接
     */
    fun aiPainting(negative_prompt: String, models: String, callback: RequestCallback, mBitmap: Bitmap?,
                   controlnet_type : String = "", prompt: String = "", lora_models: String = "", models_version : String = "",
                   sampling : String = "", num: Int = 1, width: Int = 512, height: Int = 512, seed: String = "0", steps: Int = 20,
                   scale: Float = 7.0f, mode: Int = 0, enabled: Boolean = true, reserved: Boolean = false
    ) {
        //上传后的图片地址
        val imageUriList = Ref.ObjectRef<String>()
        // The URL holder starts as "", which is what the request receives when no reference image
        // is given.
        imageUriList.element = ""
        //通过进度
        val progress = Ref.IntRef()
        //返回taskId
        val taskIdResult = Ref.ObjectRef<TaskIdResult?>()
        val strTaskId = Ref.ObjectRef<String>()
        strTaskId.element = ""

        // Becomes true once a task tag is registered. The error handlers use it to tell a
        // cancelled task from one that never started.
        val isTaskIdReqStart = Ref.BooleanRef()

        //是否为传入的图片为null
        val uploadFileObservable = if (mBitmap != null) {
            // The reference image goes through judgeBitmap with the larger of width and height and
            // is written to the shared temp.jpg. If writing fails, the failure is reported and the
            // method returns.
            val bitmap = BitmapUtil.judgeBitmap(mBitmap, max(width, height))!!
            val fileTemp = BitmapUtil.bitmapToFile(bitmap, filePath,"temp.jpg") ?: return callback.onTaskProcessFailure("传入图片错误")
            uploadFileRepository.uploadFile(file = fileTemp, type = FileType.Photo)
        }else null
        try {
            var observables =  if(uploadFileObservable != null){
                uploadFileObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        aiPaintingUpload(imageUriList, progress, callback, it)
                    }
                    .observeOn(Schedulers.io())
                    .flatMap {
                        aiPaintingRequest(negative_prompt,
                            models,
                            imageUriList,
                            controlnet_type,
                            prompt,
                            lora_models,
                            models_version,
                            sampling,
                            num,
                            width,
                            height,
                            seed,
                            steps,
                            scale,
                            mode,
                            enabled,
                            reserved,
                            it)
                    }
            }else{
                // Without a reference image, progress starts at 8 with no callback, and the
                // request goes out with the empty URL.
                progress.element = 8
                imageEffectRepository.aiPainting(negative_prompt,
                    models,
                    imageUriList.element,
                    controlnet_type,
                    prompt,
                    lora_models,
                    models_version,
                    sampling,
                    num,
                    width,
                    height,
                    seed,
                    steps,
                    scale,
                    mode,
                    enabled,
                    reserved).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }

            // Both branches yield a task-id stream on io. From here the tag is registered, polling
            // starts, and results switch to the main thread.
            observables.flatMap {
                    //将任务添加到队列当中
                    aiPaintingTaskId(taskIdResult, strTaskId, callback, isTaskIdReqStart, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { aiPaintingProgress(strTaskId, callback, progress, it) },
                    { aiPaintingError(strTaskId, isTaskIdReqStart, callback, it) }
                )
        } catch (e: Exception) {
            val msg = e.message
            if (msg != null){
                // Reports only if the tag is still active or no task was registered yet, so a
                // synchronous failure after cancellation stays silent.
                if (getReqTaskIdState(strTaskId.element) || !isTaskIdReqStart.element) {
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
        val imageUriList = Ref.ObjectRef<String>()
        imageUriList.element = ""
        //通过进度
        val progress = Ref.IntRef()
        //返回taskId
        val taskIdResult = Ref.ObjectRef<TaskIdResult?>()
        val strTaskId = Ref.ObjectRef<String>()
        strTaskId.element = ""

        val isTaskIdReqStart = Ref.BooleanRef()
        //是否为传入的图片为null
        val uploadFileObservable = if (mBitmap != null) {
            // Here the reference image is scaled with a fixed 1024 instead of the requested size.
            val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1024)!!
            val fileTemp = BitmapUtil.bitmapToFile(bitmap, filePath,"temp.jpg") ?: return callback.onTaskProcessFailure("传入图片错误")
            uploadFileRepository.uploadFile(file = fileTemp, type = FileType.Photo)
        }else null

        try {
            var observables = if(uploadFileObservable != null){
                uploadFileObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        aiPaintingForParmUpload(imageUriList, progress, callback, it)
                    }
                    .observeOn(Schedulers.io())
                    .flatMap {
                        aiPaintingForParmRequest(param_extra, imageUriList, it)
                    }
            }else{
                progress.element = 8
                imageEffectRepository.aiPaintingPara(
                    param_extra = param_extra,
                    imageUrl = imageUriList.element,
                ).subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
            }
            observables.flatMap {
                    //将任务添加到队列当中
                    aiPaintingForParmTaskId(taskIdResult, strTaskId, callback, isTaskIdReqStart, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { aiPaintingForParmProgress(strTaskId, callback, progress, it) },
                    { aiPaintingForParmError(strTaskId, isTaskIdReqStart, callback, it) }
                )
        } catch (e: Exception) {
            val msg = e.message
            if (msg != null) {
                if (getReqTaskIdState(strTaskId.element) || !isTaskIdReqStart.element) {
                    callback.onTaskProcessFailure(callbackExceptionDo(msg))
                }
            }
        }
    }


    //艺术签名  artSignalType 艺术签名类型 signTxt 签名文字   txtColor 文字颜色   strokecolor 描边颜色   backgroundColor 背景颜色
    fun artSignature(
            artSignalType: ArtSignalType,
            signTxt: String,
            txtColor: String,
            strokecolor: String,
            backgroundColor: String,
            callback: RequestCallback
    ) {
        val progress = Ref.IntRef()
        val taskIdResult = Ref.ObjectRef<TaskIdResult?>()
        try {

            // Signature tasks need no upload. The request result goes straight into
            // artSignatureTaskId on io, and results come back on the main thread.
            imageEffectRepository.artSignature(
                artSignalType,
                signTxt,
                txtColor,
                strokecolor,
                backgroundColor
            )
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        artSignatureTaskId(taskIdResult, it)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        artSignatureProgress(callback, progress, it)
                    }, {
                        artSignatureError(callback, it)
                    })
        } catch (e: Exception) {
            e.message?.let { message ->
                callback.onTaskProcessFailure(callbackExceptionDo(message))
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
        val progress = Ref.IntRef()
        val taskIdResult = Ref.ObjectRef<TaskIdResult?>()
        try {

            // Same flow as artSignature. Unlike the overload that takes a name, the success URL is
            // not joined with the signature type.
            imageEffectRepository.artSignature(
                    artSignalType,
                    signTxt,
                    txtColor,
                    strokecolor,
                    backgroundColor
            )
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        artSignatureListTaskId(taskIdResult, it)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        artSignatureProgress(callback, progress, it)
                    }, {
                        artSignatureError(callback, it)
                    })
        } catch (e: Exception) {
            e.message?.let { message ->
                callback.onTaskProcessFailure(callbackExceptionDo(message))
            }
        }
    }

    fun cancelDewaterMark(requestTaskId: String) {
        // Delegates to deWaterRequestProcess and does not touch mMapTaskState, so AI painting and
        // text-to-image tags are unaffected.
        deWaterRequestProcess.removeFinishedReqTaskId(requestTaskId)
    }

    //人脸替换：人脸图和模板图文件
    fun faceReplacement(faceFile: File, tplFile: File, callback: RequestCallback) =
        faceReplacement(BitmapFactory.decodeFile(faceFile.path), BitmapFactory.decodeFile(tplFile.path), null, callback)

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
        // Both images go through judgeBitmap with 1920 and are written under different names,
        // temp.jpg and temp2.jpg, so the second write does not replace the first.
        val newBitmap1 = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        // In this initializer, filePath still means the field, because the local val of the same
        // name only exists from the next statement on. That is why the second write spells out
        // this.filePath.
        val filePath = BitmapUtil.bitmapToFile(newBitmap1, filePath, "temp.jpg")
            ?: let {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
        val newBitmap2 = BitmapUtil.judgeBitmap(mBitmap2, 1920)!!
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
        // Both upload observables are built up front. The second is subscribed only inside
        // flatMap, after the face image passes its checks.
        var observableImage =
            uploadFileRepository.uploadFile(filePath, FileType.Photo)
        var observableImage2 =
            uploadFileRepository.uploadFile(filePath2, FileType.Photo)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    faceReplacementFaceUploaded(
                        faceImageUrl,
                        progress,
                        callback,
                        info
                    )
                }
                .observeOn(Schedulers.io())
                .flatMap { observableImage2 }
                .doOnNext { info -> faceReplacementTplUploaded(tplUrl, progress, callback, info) }
                .observeOn(Schedulers.io())
                .flatMap { info -> faceReplacementUpload(file, info) }
                .doOnNext { info -> faceReplacementUploaded(audioUrl, progress, callback, info) }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    faceReplacementSubmit(
                        faceImageUrl,
                        tplUrl,
                        audioUrl,
                        info
                    )
                }
                .flatMap { taskIdResult ->
                    faceReplacementStart(
                        imageResult,
                        taskIdResult
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oss -> faceReplacementProgress(callback, progress, oss) },
                    { e -> faceReplacementFailed(callback, e) })
        } catch (e: Exception) {
            // Only synchronous failures arrive here, rewritten by callbackExceptionDo. Stream
            // errors go to faceReplacementFailed.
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
        // The face image is scaled with 1080 before it is written to temp.jpg and uploaded.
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
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    faceStyleTransferUploaded(
                        faceImageUrl,
                        progress,
                        callback,
                        info
                    )
                }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    faceStyleTransferSubmit(
                        faceImageUrl,
                        tempImageUrl,
                        aimodel,
                        slim,
                        info
                    )
                }
                .flatMap { taskIdResult ->
                    faceStyleTransferStart(
                        imageResult,
                        taskIdResult
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oss -> faceStyleTransferProgress(callback, progress, oss) },
                    { e -> faceStyleTransferFailed(callback, e) })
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
        val frames = ArrayList<String>()
        val progress = Ref.IntRef()
        val uploadProgress = Ref.IntRef()
        if (arrayBitmapList.isEmpty()) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        // Frames are first scaled to the narrowest one's size when all of them share a ratio. The
        // loop below then requires every frame to match the first frame's width and height.
        val newArrayBitmapList = getSameSizeBitmap(arrayBitmapList)
        // Every frame must share the resolution of the first one
        val width = newArrayBitmapList[0]?.width ?: 0
        val height = newArrayBitmapList[0]?.height ?: 0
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
            // Each frame goes through judgeBitmap with 540 and is written as frame<index>.png, so
            // earlier frame files from another call are overwritten by index.
            val filePath =
                BitmapUtil.bitmapToFile(newBitmap, filePath, "frame${index}.png") ?: let {
                    callback.onTaskProcessFailure("传入图片错误")
                    return
                }
            // The limit is 1048576 bytes (1 MiB) per frame file. One oversized frame stops the
            // whole call before any upload.
            if (filePath.length() > 1048576L) {
                callback.onTaskProcessFailure("选择图片过大，请尽量保持在4M以内")
                return
            }
            files.add(filePath)
        }
        // uploadFiles takes the whole list, and the counting in frameInsertionInserted decides
        // when the task is submitted.
        var observableImage = uploadFileRepository.uploadFiles(files, FileType.Photo)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    frameInsertionInserted(
                        uploadProgress,
                        frames,
                        progress,
                        callback,
                        info
                    )
                }
                .doOnError { e -> frameInsertionInsertError(uploadProgress, e) }
                .observeOn(Schedulers.io())
                .filter { info -> frameInsertionInsertDone(uploadProgress, files, info) }.flatMap { info ->
                    frameInsertionSubmit(
                        frames,
                        info
                    )
                }
                .flatMap { taskIdResult ->
                    frameInsertionStart(
                        imageResult,
                        taskIdResult
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oss -> frameInsertionProgress(callback, progress, oss) },
                    { e -> frameInsertionFailed(callback, e) })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 变性
     */
    fun genderChange(image: File, callback: RequestCallback) {
        // A single request with no polling: progress 50 first, then genderChangeDone decides
        // between success and failure.
        callback.onProgress(50)
        var observableImage = imageEffectRepository.genderChange(image)
        try {
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { effects -> genderChangeDone(callback, effects) },
                    { e -> genderChangeFailed(callback, e) })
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
        // The image is scaled with 1920 and written to temp.jpg, then uploaded, submitted and
        // polled with the gender-image helpers.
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
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    genderImageUploaded(
                        faceImageUrl,
                        progress,
                        callback,
                        info
                    )
                }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    genderImageSubmit(
                        faceImageUrl,
                        genderType,
                        info
                    )
                }
                .flatMap { taskIdResult ->
                    genderImageStart(
                        imageResult,
                        taskIdResult
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oss -> onGenderChanging2ImageResult(callback, progress, oss) },
                    { e -> onGenderChanging2ImageError(callback, e) })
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
        // Differs from genderChanging2Image only in the request, genderChanging, and in its own
        // helpers, which follow the same rules.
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
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            observableImage.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    uploadImageForVideo(
                        faceImageUrl,
                        progress,
                        callback,
                        info
                    )
                }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    genderChangingFromUpload(
                        faceImageUrl,
                        genderType,
                        info
                    )
                }
                .flatMap { taskIdResult ->
                    startVideoPolling(
                        imageResult,
                        taskIdResult
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oss -> onVideoProgress(callback, progress, oss) },
                    { e -> onVideoError(callback, e) })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    //性别分析
    fun getGenderType(mBitmap: Bitmap, callback: RequestCallback) {
        // If scaling or writing fails, the failure is reported and nothing is uploaded.
        val imageFile =
            BitmapUtil.bitmapToFile(BitmapUtil.judgeBitmap(mBitmap, 1920)!!, filePath, "temp.jpg")
        if (null == imageFile) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        val imageUriList: ArrayList<String> = ArrayList<String>()
        val progress = Ref.IntRef()
        //把bitmap转化成的文件上传
        val uploadObservable = uploadFileRepository.uploadFile(imageFile, FileType.Photo)
        val imageResult = Ref.ObjectRef<ImageResult>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    uploadGenderImage(imageUriList,
                        progress,
                        callback,
                        info)
                }
                .observeOn(Schedulers.io())
                .flatMap { info ->
                    genderTypeFromUploads(imageUriList,
                        info)
                }
                .flatMap { imageResultTmp ->
                    startGenderPolling(imageResult,
                        imageResultTmp)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ entity ->
                    onGenderProgress(callback,
                        progress,
                        entity)
                }) { e: Throwable? ->
                    onGenderError(callback,
                        e)
                }
        } catch (e: Exception) {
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
        // Unknown tags, including the empty string held before a task starts, read as false.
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
        val imageResults = ArrayList<String>()

        if (arrayBitmapList.isEmpty()) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        // The whole list is scaled and written before any upload starts, so one bad bitmap stops
        // the call with no request sent. Null elements fail the !! assertion.
        for (i in arrayBitmapList.indices) {
            val imageFile =
                BitmapUtil.bitmapToFile(BitmapUtil.judgeBitmap(arrayBitmapList[i]!!, 540)!!,
                    filePath,
                    "handwrit$i.png")
            if (null == imageFile) {
                callback.onTaskProcessFailure("传入图片错误")
                return
            }
            // 1024 × 1024 = 1048576 bytes per written file.
            if (imageFile.length() > 1024 * 1024) { //图片超过1M
                callback.onTaskProcessFailure("选择图片过大，请尽量保持在4M以内")
                return
            }
            imageFiles.add(imageFile)
        }
        val progress = Ref.IntRef()
        // Counts every upload event and error, and allFramesUploaded compares it with the number
        // of files.
        val outErrorCount = Ref.IntRef()
        val uploadObservable = uploadFileRepository.uploadFiles(imageFiles, FileType.Photo)
        val imageResult = Ref.ObjectRef<ImageResult>()
        try {
            uploadObservable
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    uploadFrame(outErrorCount,
                        imageResults,
                        progress,
                        callback,
                        info)
                }
                .doOnError { e: Throwable ->
                    onFrameUploadError(outErrorCount,
                        e)
                }
                .observeOn(Schedulers.io())
                .filter { info ->
                    allFramesUploaded(outErrorCount,
                        imageFiles,
                        info)
                }
                .flatMap { info ->
                    eraseFrames(imageResults,
                        info)
                }
                .flatMap { imageResultTmp ->
                    startHandWritingPolling(imageResult,
                        imageResults,
                        imageResultTmp)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ entity ->
                    onHandWritingProgress(callback,
                        progress,
                        entity)
                }) { e: Throwable? ->
                    onHandWritingError(callback,
                        e)
                }
        } catch (e: Exception) {
            if(null != e.message) {
                callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
            }
        }
    }

    fun humanAnime(image: File, algoType: AlgoType, callback: RequestCallback) {
        // Progress 50 first, with results on the main thread. If assembling the chain throws, the
        // caller receives the fixed text "error" instead of the message.
        callback.onProgress(50)
        val animeObservable = imageEffectRepository.humanAnime(image, algoType)
        try {
            animeObservable
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ effects ->
                    AgeChangeSuccessConsumer(callback).accept(
                        effects)
                }) { e: Throwable? ->
                    AgeChangeErrorConsumer(callback).accept(
                        e)
                }
        } catch (e: Exception) {
            if(null != e.message) {
                callback.onTaskProcessFailure("error")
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
        // Progress 50 first, then one response on the main thread handled by the PhotoClear
        // consumers.
        callback.onProgress(50)
        val noiseObservable = imageEffectRepository.imageNoiseReduction(image)
        try {
            noiseObservable
                .subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ effects ->
                    PhotoClearSuccessConsumer(callback).accept(
                        effects)
                }) { e: Throwable? ->
                    PhotoClearErrorConsumer(callback).accept(
                        e)
                }
        } catch (e: Exception) {
            if(null != e.message) {
                callback.onTaskProcessFailure(callbackExceptionDo(e.message!!))
            }
        }
    }

    @SuppressLint("CheckResult")
    fun humanAnime(
        originalImage: File,
        callback: RequestCallback
    ) {
        // Uses AlgoType.ANIME with no schedulers. A response with image_url reports 100 and
        // success, and otherwise its message is reported as the failure.
        imageEffectRepository.humanAnime(originalImage, AlgoType.ANIME)
            .subscribe({ result: ResultDataWithPictureEffects? ->
                if (result?.image_url != null) {
                    callback.onProgress(100)
                    if (result.image_url != null) {
                        callback.onTaskProcessSucceed(result.image_url!!)
                    }
                } else {
                    result?.message?.let { callback.onTaskProcessFailure(it) }
                }
            }) { t: Throwable? ->
                t?.message?.let { callback.onTaskProcessFailure(it) }
            }
    }

    @SuppressLint("CheckResult")
    fun imageNoiseReduction(
        esrganKind: String,
        originImage: Bitmap,
        callback: RequestCallback
    ) {
        // Writes the bitmap to the shared temp.jpg. No schedulers are set, and the result arrives
        // as Base64 through onTaskProcessSucceedBase64.
        imageEffectRepository.imageNoiseReduction(bitmap2File(originImage))
            .subscribe({ result: ResultDataWithPictureEffects2? ->
                if (result?.image != null) {
                    callback.onProgress(100)
                    callback.onTaskProcessSucceedBase64(result.image!!)
                } else {
                    result?.message?.let { callback.onTaskProcessFailure(it) }
                }
            }) { t ->
                t?.message?.let { callback.onTaskProcessFailure(it) }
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
        // DraftManager is set up before anything else. release() is its counterpart.
        DraftManager.INSTANCE.initialize(context) // 初始化DraftManager
        // Every temporary file written by this object goes under the app's cache directory in this
        // folder.
        filePath = context.cacheDir.path + File.separator + "temporary" //设置存储的文件路径

        //设置rxjava全局异常处理
        RxJavaPlugins.setErrorHandler { e: Throwable? ->
            onRxError(e)
        }
        // Returns before the repositories exist, because they are built only when the server-time
        // request completes.
        init(strDeviceId, strProductInfo)
    }

    /**
     * 初始化其他参数：按服务器时间创建各仓库
     */
    fun init(strDeviceId: String, strProductInfo: String) {
        // retry(3) sits before doOnNext and doOnError, so onServerTimeError runs only after all
        // four attempts fail. The repositories are assigned later on the main thread.
        serverTimeRepository = ServerTimeRepository()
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
                onServerTimeError(strDeviceId,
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
        xunjietupian: String = Const.backstageUrl,
        productId: String = Const.productId,
    ) {
        // The defaults are the current Const values, so omitted arguments leave those settings
        // unchanged.
        Const.backstageUrl = xunjietupian
        Const.productId = productId
        init(context, strDeviceId, strProductInfo)
    }

    fun intelligencePoem(
        inputContent: String,
        callback: RequestCallback,
        model: PoemType = PoemType.THEME_POETRY,
        first: Int = 4,
        second: Int = 5,
        third: Int = 1,
        encoding: String = "unicode",
    ) {
        // There is no upload. The poem request goes straight to polling on io, and results return
        // on the main thread.
        val progress = Ref.IntRef()
        val resultText = Ref.ObjectRef<TaskIdResult>()
        val poemObservable =
            imageEffectRepository.intelligencePoem(inputContent, model, first, second, third, encoding)
        try {
            poemObservable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { result ->
                    intelligencePoemWaitForResult(resultText,
                        result)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    intelligencePoemOnNext(callback,
                        progress,
                        oss)
                }) { e: Throwable? ->
                    intelligencePoemOnError(callback,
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
        // Progress 50 first. On success the whole effects object goes to onTaskProcessSuccess
        // rather than a URL.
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

    /**
     * 油画画
     * @param mBitmap Bitmap 图片
     * @param file File 音频
     * @param callback 结果回调
     */
    fun oilPainting(mBitmap: Bitmap, file: File?, callback: RequestCallback) {
        // The image is scaled with 1920 and written to temp.jpg before the chain starts. A write
        // failure is reported and stops the call.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        //第一步上传图片获取路径
        val localFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (localFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        //定义临时变量 优化逻辑
        val oilPaintImageUrl = Ref.ObjectRef<String>().apply { element = "" }
        val audioUrl = Ref.ObjectRef<String>().apply { element = "" }
        val progress = Ref.IntRef()

        val observable = uploadFileRepository.uploadFile(localFile, FileType.Photo)
        // Filled by oilPaintingWaitForResult when the task id result arrives.
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    oilPaintingOnImageUploaded(oilPaintImageUrl, progress, callback, it)
                }
                .observeOn(Schedulers.io())
                .flatMap { oilPaintingUploadAudio(file, it) }
                // 第二步保存 oss_url
                .doOnNext {
                    // audioUrl is set here, after the second upload for the optional audio file.
                    // It is set before oilPaintingCreateTask reads both URLs.
                    oilPaintingOnAudioUploaded(audioUrl, it)
                }
                // 切换线程
                .observeOn(Schedulers.io())
                // 第三步 调用请求
                .flatMap { oilPaintingCreateTask(oilPaintImageUrl, audioUrl, it) }
                //处理成功  拿到 task_id
                .flatMap { oilPaintingWaitForResult (imageResult, it) }
                // 切换线程便于处理界面
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oilPaintingOnNext(callback, progress, it) },
                    { oilPaintingOnError(callback, it) }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 老照片修复
     */
    fun oldPicPaint(mBitmap: Bitmap, callback: RequestCallback) {
        // Same scaling and early failure as oilPainting. There is only one upload, and the task
        // uses oldPicPaint's own end condition.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val localFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (localFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        //定义临时变量 优化逻辑
        val oldPaintImageUrl = Ref.ObjectRef<String>().apply { element = "" }
        val progress = Ref.IntRef()

        val observable = uploadFileRepository.uploadFile(localFile, FileType.Photo)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    oldPicPaintOnImageUploaded(oldPaintImageUrl, progress, callback, it)
                }
                // 切换线程
                .observeOn(Schedulers.io())
                // 第三步 调用请求
                .flatMap { oldPicPaintCreateTask(oldPaintImageUrl, it) }
                //处理成功  拿到 task_id
                .flatMap { oldPicPaintWaitForResult (imageResult, it) }
                // 切换线程便于处理界面
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { oldPicPaintOnNext(callback, progress, it) },
                    { oldPicPaintOnError(callback, it) }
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
        // Progress 50 first, then a single response handled by overexposureRepairOnNext with a
        // Base64 result.
        callback.onProgress(50)
        val observable = imageEffectRepository.overexposureRepair(image)
        try {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        overexposureRepairOnNext(callback, it)
                    },
                    {
                        overexposureRepairOnError (callback, it)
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
        // Progress 50 first, then one response on the main thread handled by the PhotoClear
        // consumers.
        callback.onProgress(50)
        val observable = imageEffectRepository.photoClear(image)
        try {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PhotoClearSuccessConsumer(callback), PhotoClearErrorConsumer(callback))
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
        // photoClearAsyncWaitForResult.
        callback.onProgress(0)
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val localFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (localFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        //定义临时变量 优化逻辑
        val mProgress = Ref.IntRef()

        // The request receives the caller's unscaled bitmap and only the name of the scaled file
        // written above.
        val observable = imageEffectRepository.photoClearAsync(mBitmap, localFile.name)
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap { photoClearAsyncWaitForResult(taskIdResult, mProgress, callback, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { photoClearAsyncOnNext(callback, mProgress, it) },
                    { photoClearAsyncOnError(callback, it) }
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
        // Progress 50 first, then one response on the main thread handled by the PhotoColoring
        // consumers.
        callback.onProgress(50)
        val observable = imageEffectRepository.photoColoring(image)
        try {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PhotoColoringSuccessConsumer(callback), PhotoColoringErrorConsumer(callback))
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    fun photoColoringAsync(mBitmap: Bitmap, isEncrypt: Boolean, callback: RequestCallback) = photoColoringAsync(mBitmap, callback)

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

        // Same pattern as photoClearAsync(Bitmap): the original bitmap plus the scaled file's
        // name, then polled through photoClearAsyncWaitForResult2.
        val observable = imageEffectRepository.photoColoringAsync(mBitmap, localFile.name)
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap { photoClearAsyncWaitForResult2(taskIdResult, mProgress, callback, it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { photoClearAsyncOnNext(callback, mProgress, it) },
                    { photoClearAsyncOnError(callback, it) }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }

    }

    /**
     * Writes the bitmap to the shared temp.jpg and delegates to the File overload.
     */
    fun pictureDefogging(mBitmap: Bitmap, isEncrypt: Boolean, callback: RequestCallback) = pictureDefogging(bitmap2File(mBitmap), callback)

    /**
     * 图片去雾、除雾、除霾
     * @param image 图片文件
     */
    fun pictureDefogging(image: File, callback: RequestCallback) {
        // Progress 50 first. The response is handled like overexposureRepair, with a Base64
        // result.
        callback.onProgress(50)
        val observable = imageEffectRepository.pictureDefogging(image)
        try {
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        overexposureRepairOnNext(callback, it)
                    },
                    {
                        overexposureRepairOnError(callback, it)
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
        // The face check runs on the scaled bitmap before anything is written, so an image without
        // a face sends no request.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        //增加判断是否带有人脸图片方式
        if (!BitmapUtil.isHaveFaceOfImg(bitmap)) {
            callback.onTaskProcessFailure("未检测到人脸, 请重新选择或者重新裁剪区域")
            return
        }

        //第一步上传图片获取路径
        val localFile = BitmapUtil.bitmapToFile(bitmap, filePath, "temp.jpg")
        if (localFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        var imageUrl = ""

        var imageResult: TaskIdResult? = null
        var progress = 0
        try {
            // subscribeOn sits after the flatMaps but still moves the upload subscription to io.
            // Only the final callbacks move to the main thread.
            uploadFileRepository.uploadFile(localFile, FileType.Photo)
                .doOnNext { info ->
                    imageUrl = info.url
                    progress = 35
                    callback.onProgress(progress)
                    // 上传出现问题
                    if (info.state == ProcessState.ERROR){
                        throw Exception("上传失败")
                    }
                    if (info.code != 10000) {
                        throw Exception("上传失败：${info.message}")
                    }
                }

                // 2、提交请求
                .flatMap {
                    imageEffectRepository.portaitMatting(imageUrl)
                }

                // 3、定时轮询
                .flatMap {
                    imageResult = it
                    Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                        .flatMap {
                            getResultAtOssRepository.getResult(imageResult!!.task_id)
                        }
                        .takeUntil {
                            // 10000 ends the poll, 100602 continues, and any other code throws the
                            // segmentation-failure text.
                            if (it.code != 10000 && it.code != 100602) {
                                throw Exception("人像分割处理失败")
                            }else {
                                return@takeUntil it.code == 10000
                            }
                        }
                }

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->

                    val videoUrl = oss?.video_url
                    if (videoUrl != null) {
                        callback.onProgress(100)
                        // An empty URL reports 100 without any success call.
                        if (videoUrl?.isNotEmpty() ?: false){
                            callback.onTaskProcessSucceed(videoUrl)
                        }

                    }else {
                        if (progress < 90) {
                            progress += 5
                            callback.onProgress(progress)
                        }
                    }
                }, {

                        it?.let { it1 ->
                            it1.message?.let { it2 ->
                                callback.onTaskProcessFailure(it2)
                            }
                        }
                })

        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    fun release() {
        // Counterpart of init's DraftManager setup.
        DraftManager.INSTANCE.release()
    }

    @Synchronized
    fun removeFinishedReqTaskId(strTaskId: String) {
        // Removing a tag is how a caller cancels AI painting and text-to-image delivery. The next
        // poll throws the cancel message, and progress calls stop. Removing an unknown tag does
        // nothing.
        mMapTaskState.remove(strTaskId)
    }

    /**
     * 图像放大
     */
    fun resolutionChange(mBitmap: Bitmap, mmScale: Float, callback: RequestCallback) {
        //判断大小
        val reqPixels = 1920 * 1080

        // The limit is 1920 × 1080 = 2,073,600 pixels. A 1920×1080 bitmap passes, while 2000×1100
        // (2,200,000) is rejected. The bitmap is not scaled before it is written.
        if (mBitmap.width * mBitmap.height > reqPixels) {
            callback.onTaskProcessFailure("分辨率放大适用于1920×1080像素以下")
            return
        }

        val localFile = BitmapUtil.bitmapToFile(mBitmap, filePath, "temp.jpg")
        if (localFile == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }

        // 步骤：
        // 1、文件上传
        var faceImageUrl = ""
        var imageResult: TaskIdResult? = null
        var progress = 0
        try {
            uploadFileRepository.uploadFile(localFile, FileType.Photo)
                .doOnNext { info ->
                    faceImageUrl = info.url
                    progress = 35
                    callback.onProgress(progress)
                    // 上传出现问题
                    if (info.state == ProcessState.ERROR){
                        throw Exception("上传失败")
                    }
                    if (info.code != 10000) {
                        throw Exception("上传失败：${info.message}")
                    }
                }
                .flatMap {
                    dewatermarkRepository.resolutionChange(faceImageUrl, mmScale)
                }
                .flatMap {
                    imageResult = it
                    Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                        .flatMap {
                            getResultAtOssRepository.getResult(imageResult!!.task_id)
                        }
                        .takeUntil {
                            // As in oldPicPaint, only 100603 and -1 fail. Every other code except
                            // 10000 keeps polling.
                            if (it.code == 100603 || it.code == -1) {
                                throw Exception("处理失败")

                            }else {
                                return@takeUntil it.code == 10000
                            }
                        }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->

                    val videoUrl = oss?.video_url
                    if (videoUrl != null) {
                        callback.onProgress(100)
                        if (videoUrl?.isNotEmpty() ?: false){
                            callback.onTaskProcessSucceed(videoUrl)
                        }

                    }else {
                        if (progress < 90) {
                            progress += 5
                            callback.onProgress(progress)
                        }
                    }
                }, {

                        it?.let { it1 ->
                            it1.message?.let { it2 ->
                                callback.onTaskProcessFailure(it2)
                            }
                        }
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }

    }


    /**
     * Stores the common request parameters of the current user.
     */
    fun setComParams(uid: String, userToken: String, userName: String) {
        // Stored in Const for later requests to read. Nothing in this object sends them directly.
        Const.userId = uid
        Const.userToken = userToken
        Const.userName = userName
    }


    /**
     * Uploads the face image and swaps the face into the template video.
     */
    fun simSwap(
        mBitmap: Bitmap, templateVideoUrl: String, callback: RequestCallback,
        useHighResolution: Boolean = true
    ) {
        // The face image is scaled with 1920 and written to temp.jpg. Progress is 20 after the
        // upload.
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)
        val imageFile = BitmapUtil.bitmapToFile(bitmap!!, filePath, "temp.jpg")
        if (imageFile == null) {
            callback.onTaskProcessFailure("\u4f20\u5165\u56fe\u7247\u9519\u8bef")
            return
        }
        val faceImageUrl = Ref.ObjectRef<String>()
        faceImageUrl.element = ""
        val percent = Ref.IntRef()
        val upload = uploadFileRepository.uploadFile(imageFile, FileType.Photo)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    faceImageUrl.element = info.url
                    percent.element = 20
                    callback.onProgress(percent.element)
                    // 上传出现问题
                    if (info.state == ProcessState.ERROR){
                        throw Exception("上传失败")
                    }
                    if (info.code != 10000) {
                        throw Exception("上传失败：${info.message}")
                    }
                }.observeOn(Schedulers.io())
                // 2、提交请求
                .flatMap {
                    imageEffectRepository.mergeFace(faceImageUrl.element, templateVideoUrl)
                }
                // 3、定时轮询
                .flatMap {
                    imageResult.element = it
                    Observable.interval(0, TIME_QUERY, TimeUnit.MILLISECONDS)
                        .flatMap {
                            getResultAtOssRepository.getResult(imageResult.element.task_id)
                        }
                        .takeUntil {
                            if (it.code != 10000 && it.code != 100602) {
                                throw Exception("合成失败")
                            }else {
                                return@takeUntil it.code == 10000
                            }
                        }
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    simSwapOnOss(callback, percent, oss)
                }, {
                    simSwapOnError(callback, it)
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * Uploads the audio (MP3) or video file and starts a spleeter task on it.
     */
    fun spleeter(audioFile: File, fileType: FileType, callback: SpleeterRequestCallback) {
        val imageUriList = Ref.ObjectRef<String>()
        imageUriList.element = ""
        val percent = Ref.IntRef()
        // Any type other than MP3 is uploaded as MP4.
        val upload = if (fileType == FileType.MP3) {
            uploadFileRepository.uploadFile(audioFile, FileType.MP3)
        } else {
            uploadFileRepository.uploadFile(audioFile, FileType.MP4)
        }
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    spleeterOnUpload(imageUriList, percent, callback, info)
                }.observeOn(Schedulers.io())
                .flatMap {
                    spleeterUploadToTask(imageUriList, it)
                }
                .flatMap {
                    spleeterPollTask(imageResult, it)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    spleeterOnResult(callback, percent, oss)
                }, {
                    spleeterOnError(callback, it)
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }
    /**
     * Starts a wav2lip task for the given image and audio url.
     */
    fun telecaterWav2lip(imgContent: String, audioUrl: String, callback: RequestCallback) {
        val percent = Ref.IntRef()
        // No upload happens here, so percent starts at 0.
        val upload = imageEffectRepository.telecasterWav2lip(
            imgContent = imgContent,
            audio_url = audioUrl
        )
        val taskIdResult = Ref.ObjectRef<TaskIdResult>()
        try {
            // The task comes straight from the request, with io in both directions until results
            // switch to the main thread.
            upload.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap {
                    telecaterPollTask(taskIdResult, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    telecaterOnOss(callback, percent, oss)
                }, {
                    telecaterOnError(callback, it)
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }
    /**
     * Uploads the text file and starts a text to video task with the given voice.
     */
    fun text2Video(
        txtFile: File,
        callback: RequestCallback,
        voiceId: String,
        speed: Int,
        pitch: Int,
        volume: Int
    ) {
        // Every upload event appends its url, and the whole list goes to the task.
        val imageUriList = ArrayList<String?>()
        val percent = Ref.IntRef()
        // The text file is uploaded as TXT, and the task and its progress are handled by the
        // Text2Video consumers.
        val upload = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        val imageResult = Ref.ObjectRef<ImageResult>()
        try {
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    text2VideoOnUpload(imageUriList, percent, callback, info)
                }.observeOn(Schedulers.io())
                .flatMap {
                    text2VideoUploadToTask(imageUriList, voiceId, speed, pitch, volume, it)
                }
                .flatMap {
                    text2VideoPollTask(imageResult, it)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe(Text2VideoProgressConsumer(callback, percent), Text2VideoErrorConsumer(callback))
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }
    /**
     * Uploads the text file and starts a text to voice task in the given language.
     */
    fun text2Voice(
        txtFile: File,
        callback: RequestCallback,
        changeLanguage: String,
        speed: Int
    ) {
        val uploadUriList = Ref.ObjectRef<String>()
        uploadUriList.element = ""
        val percent = Ref.IntRef()
        // The text file is uploaded as TXT. Its URL, the language and the speed then go to the
        // task.
        val upload = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    text2VoiceOnUpload(uploadUriList, percent, callback, info)
                }.observeOn(Schedulers.io())
                .flatMap {
                    text2VoiceUploadToTask(uploadUriList, changeLanguage, speed, it)
                }
                .flatMap {
                    text2VoicePollTask(imageResult, it)
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    text2VoiceOnResult(callback, percent, oss)
                }, {
                    text2VoiceOnError(callback, it)
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * Starts a text to image task. When a bitmap is given it is scaled, uploaded
     * first and its url is passed along with the prompt.
     */
    fun textToImage(
        bitmap: Bitmap?,
        inputContent: String,
        callback: RequestCallback,
        seed: String,
        whetherHires: Int,
        wSize: Int,
        hSize: Int,
        inferenceRounds: Int,
        gScale: Float,
        scheduler: String,
        version: String,
        useHighResolution: Boolean
    ) {
        val imageUrl = Ref.ObjectRef<String>()
        imageUrl.element = ""
        val percent = Ref.IntRef()
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        val tId = Ref.ObjectRef<String>()
        tId.element = ""
        // tId and isTaskCommit are passed to the task step as holders, so the error paths below
        // can read whatever it wrote before the stream failed.
        val isTaskCommit = Ref.BooleanRef()
        if (bitmap != null) {
            // The reference image is scaled to the larger of wSize and hSize and written to the
            // shared temp.jpg.
            val bitmap = BitmapUtil.judgeBitmap(bitmap, Math.max(wSize, hSize))
            val negaiveImageFile = BitmapUtil.bitmapToFile(bitmap!!, filePath, "temp.jpg")
            if (negaiveImageFile == null) {
                callback.onTaskProcessFailure("\u4f20\u5165\u56fe\u7247\u9519\u8bef")
                return
            }
            val upload = uploadFileRepository.uploadFile(negaiveImageFile, FileType.Photo)
            try {
                // textToImageSubmit gets the imageUrl holder itself rather than its current
                // string, so the url stored in doOnNext is visible to it.
                upload.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { info ->
                        textToImageOnUpload(imageUrl, percent, callback, info)
                    }.observeOn(Schedulers.io())
                    .flatMap {
                        textToImageSubmit(
                            inputContent, whetherHires, wSize, hSize, inferenceRounds, gScale,
                            scheduler, seed, version, useHighResolution, imageUrl, it
                        )
                    }
                    .flatMap { textToImagePollTask(imageResult, tId, callback, isTaskCommit, it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ oss ->
                        textToImageOnResult(tId, callback, percent, oss)
                    }, {
                        textToImageOnError(tId, isTaskCommit, callback, it)
                    })
            } catch (e: Exception) {
                // Report only when the task state asks for it or no task was committed
                e.message?.let {
                    // Reports only if the tag is still active or no task was committed, matching
                    // aiPainting's catch.
                    if (getReqTaskIdState(tId.element)){
                        callback.onTaskProcessFailure(callbackExceptionDo(it))
                    }else {
                        if (!isTaskCommit.element){
                            callback.onTaskProcessFailure(callbackExceptionDo(it))
                        }
                    }
                }
            }
        } else {
            // Without a bitmap the request is built at once with the empty URL, and progress
            // starts at 8 with no callback.
            val negativeImageFile =
                imageEffectRepository.textToImage(
                    inputContent, whetherHires, wSize, hSize, inferenceRounds, gScale,
                    scheduler, seed, version, useHighResolution, imageUrl.element
                )
            percent.element = 8
            try {
                negativeImageFile
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .flatMap { textToImagePollTaskPromptOnly(imageResult, tId, callback, isTaskCommit, it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ oss ->
                        textToImageOnResultPromptOnly(tId, callback, percent, oss)
                    }, {
                        textToImageOnErrorPromptOnly(tId, isTaskCommit, callback, it)
                    })
            } catch (e: Exception) {
                // Report only when the task state asks for it or no task was committed
                e.message?.let {
                    if (getReqTaskIdState(tId.element)){
                        callback.onTaskProcessFailure(callbackExceptionDo(it))
                    }else {
                        if (!isTaskCommit.element){
                            callback.onTaskProcessFailure(callbackExceptionDo(it))
                        }
                    }
                }
            }
        }
    }

    /**
     * Translates text through the Baidu translation service.
     */
    @SuppressLint("CheckResult")
    fun transTextOfBaidu(
        appid: String, q: String, from: String, to: String,
        salt: String, sign: String, callback: RequestCallback
    ) {
        val percent = Ref.IntRef()
        // There is no upload or polling. One translation reply is checked in doOnNext and then
        // delivered.
        val upload = GetBaiduTransRepository.getBaiduTranText(
            appid = appid, q = q,
            from = from, to = to, salt = salt, sign = sign
        )
        try {
            upload
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Progress is set to 5 here, and a rejected error_code ends the chain before
                    // transTextOfBaiduOnResult.
                    transTextOfBaiduOnReply(percent, callback, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ oss ->
                    transTextOfBaiduOnResult(callback, oss)
                }, {
                    transTextOfBaiduOnError(callback, it)
                })
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 年龄变化
     * @param mBitmap Bitmap
     * @param ages Array<Int>
     * @param callback RequestCallback
     */
    fun ageChange(mBitmap: Bitmap, ages: Array<Int>, callback: RequestCallback) {
        // Progress goes to 0 before scaling and to 30 once temp.jpg is written. The reply then
        // goes straight to the image_url check.
        callback.onProgress(0)
        val bitmap = BitmapUtil.judgeBitmap(mBitmap, 1920)!!
        val file = BitmapUtil.bitmapToFile(bitmap, filePath,"temp.jpg")
        if (file == null) {
            callback.onTaskProcessFailure("传入图片错误")
            return
        }
        callback.onProgress(30)
        val ageChangeObservable = imageEffectRepository.ageChange(file, ages)
        try {
            ageChangeObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Age change has no task polling; the result goes straight to the
                        // image_url check.
                        ageChange(callback, it)
                    },
                    {
                        ageChangeOnError(callback, it)
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 图像上色
     *
     * @param image File 待处理图片
     * @param callback RequestCallback
     */
    fun photoColoringAsync(image: File, callback: RequestCallback) {
        val progress = Ref.IntRef()
        // The file goes to the request as it is, with no scaling or temp copy. Progress comes only
        // from photoClearAsyncWaitForResult2 and the poll.
        val photoColoringAsync = imageEffectRepository.photoColoringAsync(image)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            photoColoringAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap {
                    photoClearAsyncWaitForResult2(imageResult, progress, callback, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        photoClearAsyncOnNext(callback, progress, it)
                    },
                    {
                        photoClearAsyncOnError(callback, it)
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 文本转语音（ 短文本 ）
     *
     * @param text String 文本
     * @param volume Float 音量
     * @param txtFile File 文本文件
     * @param changeLanguage String 文本语言 默认中文
     * @param type String 音频格式 默认"mp3"
     * @param callback RequestCallback
     */
    fun text2Voice(
        text: String, volume: Float, txtFile: File,
        callback: RequestCallback, changeLanguage: String = "zh", type: String = "mp3"
    ) {
        val oss = Ref.ObjectRef<String>()
        oss.element = ""
        val progress = Ref.IntRef()
        // Uploads the text file as TXT, then sends the text and volume with fixed rate and pitch.
        val uploadFileObservable = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            uploadFileObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    text2VoiceOnUploadForText(oss, progress, callback, it)
                }
                .observeOn(Schedulers.io())//切换线程
                .flatMap {
                    text2VoiceUploadWithText(text, volume, oss, changeLanguage, type, it)
                }
                .flatMap {
                    text2VoicePollTaskForText(imageResult, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        text2VoiceOnResultForText(callback, progress, it)
                    },
                    {
                        text2VoiceOnErrorForText(callback, it)
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 照片清晰化
     * @param image File 待处理图片
     * @param callback RequestCallback
     */
    fun photoClearAsync(image: File, callback: RequestCallback) {
        val progress = Ref.IntRef()
        // The file goes to the request as it is. Progress is 20 when the task id arrives, then +5
        // per pending poll up to 90.
        val photoClearAsync = imageEffectRepository.photoClearAsync(image)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            photoClearAsync
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap {
                    photoClearAsyncWaitForResult(imageResult, progress, callback, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        photoClearAsyncOnNext(callback, progress, it)
                    },
                    {
                        photoClearAsyncOnError(callback, it)
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

    /**
     * 文本转语音
     *
     * @param text String 文本
     * @param volume Float 音量
     * @param speed Float 语速
     * @param pitch Float 音调
     * @param txtFile File 文本文件
     * @param changeLanguage String 文本语言 默认中文
     * @param type String 音频格式 默认"mp3"
     * @param callback RequestCallback
     */
    fun text2Voice(
        text: String, volume: Float, speed: Float, pitch: Float, txtFile: File,
        changeLanguage: String = "zh", type: String = "mp3", callback: RequestCallback
    ) {
        val oss = Ref.ObjectRef<String>()
        oss.element = ""
        val progress = Ref.IntRef()
        // The upload and polling rules match the text overload, but speed and pitch are passed
        // through instead of being fixed.
        val uploadFileObservable = uploadFileRepository.uploadFile(txtFile, FileType.TXT)
        val imageResult = Ref.ObjectRef<TaskIdResult>()
        try {
            uploadFileObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    text2VoiceOnUploadWithRate(oss, progress, callback, it)
                }
                .observeOn(Schedulers.io())//切换线程
                .flatMap {
                    text2VoiceSubmitWithRate(text, speed, volume, pitch, oss, changeLanguage, type, it)
                }
                .flatMap {
                    text2VoicePollTaskWithRate(imageResult, it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        text2VoiceOnResultWithRate(callback, progress, it)
                    },
                    {
                        text2VoiceOnErrorWithRate(callback, it)
                    }
                )
        } catch (e: Exception) {
            e.message?.let { callback.onTaskProcessFailure(callbackExceptionDo(it)) }
        }
    }

}
