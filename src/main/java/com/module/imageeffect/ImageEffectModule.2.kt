package com.module.imageeffect

import JqxL.u3b4u6e15Bu6ef_2
import android.graphics.Bitmap
import com.module.imageeffect.callback.RequestAiDrawResultCallback
import com.module.imageeffect.callback.RequestAiDrawTemplateCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ProcessState
import com.module.imageeffect.entity.ResultAiDrawTemplate
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.UploadFileProgressInfo
import com.module.imageeffect.repository.GetResultAtOssRepository
import com.module.imageeffect.repository.ImageEffectRepository
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import odq.bu6d6H_2
import odq.u6aeZZ3_2

object ImageEffectModule {

	private lateinit var getResultAtOssRepository: GetResultAtOssRepository
	private lateinit var imageEffectRepository: ImageEffectRepository

	/**
	 * The throwable is ignored, and the callback always gets the fixed text "failure".
	 */
	private fun onAiDrawResultError(callback: RequestAiDrawResultCallback, it: Throwable?) {
		callback.onRequestFailure("failure")
	}

	private fun onAiDrawTemplateSuccess(callback: RequestAiDrawTemplateCallback, model: ResultAiDrawTemplate) {
		callback.onRequestSucceed(model)
	}

	private fun onAiDrawTemplateError(callback: RequestAiDrawTemplateCallback, it: Throwable?) {
		callback.onRequestFailure("failure")
	}

	// Calls aiPainting, using the default value for every optional argument whose bit is set in mask.
	@JvmStatic
	fun `aiPainting$default`(
		module: ImageEffectModule,
		negative_prompt: String,
		models: String,
		callback: RequestCallback,
		bitmap: Bitmap,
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
		mask: Int,
		marker: Any?){
		// Mask bits below 0x10 are never tested, so the first four arguments always pass through.
		// For example, mask 0x600 replaces width and height with 512.
		module.aiPainting(
			negative_prompt,
			models,
			callback,
			bitmap,
			if((mask and 0x10) != 0) "" else controlnet_type,
			if((mask and 0x20) != 0) "" else prompt,
			if((mask and 0x40) != 0) "" else lora_models,
			if((mask and 0x80) != 0) "" else models_version,
			if((mask and 0x100) != 0) "" else sampling,
			if((mask and 0x200) != 0) 1 else num,
			if((mask and 0x400) != 0) 512 else width,
			if((mask and 0x800) != 0) 512 else height,
			if((mask and 0x1000) != 0) "0" else seed,
			if((mask and 0x2000) != 0) 20 else steps,
			if((mask and 0x4000) != 0) 7.0f else scale,
			if((mask and 0x8000) != 0) 0 else mode,
			if((mask and 0x10000) != 0) true else enabled,
			if((mask and 0x20000) != 0) false else reserved)
	}

	private fun aiPaintingUpload(imageUrl: Ref.ObjectRef<String>, progress: Ref.IntRef,  callback: RequestCallback, it: UploadFileProgressInfo){
		// The url and the progress of 8 are stored before the checks, so a failed upload still
		// leaves its url in imageUrl.
		imageUrl.element = it.url
		progress.element = 8
		callback.onProgress(8)
		if(it.state == ProcessState.ERROR){
			// The failure is reported here before the throw. The error handler may then see the
			// same failure.
			callback.onTaskProcessFailure(it.message)
			throw  Exception("上传失败：${it.url}")
		}
		if(it.code != 10000){
			callback.onTaskProcessFailure(it.message)
			throw  Exception("上传失败：${it.message}")
		}
	}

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
		it: UploadFileProgressInfo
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
	).subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
	.observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())

	private fun aiPaintingTaskId(taskIdResult: Ref.ObjectRef<TaskIdResult?>, tagTaskID: Ref.ObjectRef<String>, callback: RequestCallback, isCancel: Ref.BooleanRef, it: TaskIdResult): bu6d6H_2<ResultDataOss> {
		taskIdResult.element = it
		// The tag is task_id plus the suffix, so "42" gives "42aiPainting". Because of the suffix,
		// the check below always passes.
		tagTaskID.element = "${it.task_id}aiPainting"
		callback.onGetTaskIDSuccess(tagTaskID.element)
		if(tagTaskID.element.isNotEmpty()){
			isCancel.element = true
			addRequestTaskId(tagTaskID.element)
		}
		// The first poll fires at 0 ms and later polls every 2500 ms, until aiPaintingDone returns
		// true or throws.
		return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
		.flatMap {
			aiPaintingPoll(taskIdResult, it)
		}.takeUntil {
			aiPaintingDone(tagTaskID, it)
		}
	}

	/**
	 * The task_id is read with !!, so this needs aiPaintingTaskId to have stored the result first.
	 */
	private fun aiPaintingPoll(taskIdResult: Ref.ObjectRef<TaskIdResult?>, tick: Long) = getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)

	/**
	 * Any code other than 100602 or 10000 ends the stream with an error. 10000 returns true and
	 * stops polling, while 100602 keeps it going. The cancel check runs only after the code
	 * passes.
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

	private fun aiPaintingProgress(tagTaskID: Ref.ObjectRef<String>, callback: RequestCallback, progress: Ref.IntRef, it: ResultDataOss?){
		if(getReqTaskIdState(tagTaskID.element)){
			// A non-null but empty video_url still reports 100, but no success callback follows.
			if(it?.video_url != null){
				callback.onProgress(100)
				if(it.video_url!!.isNotEmpty()){
					callback.onTaskProcessSucceed(it.video_url!!)
				}
			}else{
				// From a start of 8 this reports 11, 14 … 95, then 98, then stays at 99. It never
				// reaches 100 until a result carries video_url.
				if(progress.element < 96){
					progress.element += 3
				}else{
					progress.element = 99
				}
				callback.onProgress(progress.element)
			}
		}
	}

	private fun aiPaintingError(tagTaskID: Ref.ObjectRef<String>, isCancel: Ref.BooleanRef, callback: RequestCallback, it: Throwable?){
		// A null error or a null message is dropped without any callback.
		val message = it?.message ?: return
		// Once the tag has been registered and is no longer active, only a message exactly equal
		// to "上传失败" is reported. Any other error is dropped.
		if(!getReqTaskIdState(tagTaskID.element) && isCancel.element){
			if(message == "上传失败"){
				callback.onTaskProcessFailure("图片不合规")
			}
		}else{
			callback.onTaskProcessFailure(message)
		}
	}

	/**
	 * This uses the same steps and rules as aiPaintingUpload.
	 */
	private fun aiPaintingForParmUpload(imageUrl: Ref.ObjectRef<String>, progress: Ref.IntRef,  callback: RequestCallback, it: UploadFileProgressInfo){
		imageUrl.element = it.url
		progress.element = 8
		callback.onProgress(8)
		if(it.state == ProcessState.ERROR){
			callback.onTaskProcessFailure(it.message)
			throw  Exception("上传失败：${it.url}")
		}
		if(it.code != 10000){
			callback.onTaskProcessFailure(it.message)
			throw  Exception("上传失败：${it.message}")
		}
	}

	/**
	 * Only param_extra and the uploaded url are sent.
	 */
	private fun aiPaintingForParmRequest(param_extra: String, imageUrl: Ref.ObjectRef<String>, it: UploadFileProgressInfo) = imageEffectRepository.aiPaintingPara(
		param_extra,
		imageUrl.element
	).subscribeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())
	.observeOn(u3b4u6e15Bu6ef_2.`βQۘۯºۻ`())

	private fun aiPaintingForParmTaskId(taskIdResult: Ref.ObjectRef<TaskIdResult?>, tagTaskID: Ref.ObjectRef<String>, callback: RequestCallback, isCancel: Ref.BooleanRef, it: TaskIdResult): bu6d6H_2<ResultDataOss> {
		taskIdResult.element = it
		tagTaskID.element = "${it.task_id}aiPainting"
		callback.onGetTaskIDSuccess(tagTaskID.element)
		if(tagTaskID.element.isNotEmpty()){
			isCancel.element = true
			addRequestTaskId(tagTaskID.element)
		}
		return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
			.flatMap {
				aiPaintingForParmPoll(taskIdResult, it)
			}.takeUntil {
				aiPaintingForParmDone(tagTaskID, it)
			}
	}

	private fun aiPaintingForParmPoll(taskIdResult: Ref.ObjectRef<TaskIdResult?>, tick: Long) = getResultAtOssRepository.getResult(taskIdResult.element!!.task_id)

	private fun aiPaintingForParmDone(tagTaskID: Ref.ObjectRef<String>, result: ResultDataOss): Boolean{
		if(result.code != 100602 && result.code != 10000){
			throw Exception("转化失败")
		}
		if(!getReqTaskIdState(tagTaskID.element)){
			throw  Exception("任务取消")
		}
		return result.code == 10000
	}

	private fun aiPaintingForParmProgress(tagTaskID: Ref.ObjectRef<String>, callback: RequestCallback, progress: Ref.IntRef, it: ResultDataOss?){
		if(getReqTaskIdState(tagTaskID.element)){
			if(it?.video_url != null){
				callback.onProgress(100)
				if(it.video_url!!.isNotEmpty()){
					callback.onTaskProcessSucceed(it.video_url!!)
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

	private fun aiPaintingForParmError(tagTaskID: Ref.ObjectRef<String>, isCancel: Ref.BooleanRef, callback: RequestCallback, it: Throwable?){
		val message = it?.message ?: return
		if(!getReqTaskIdState(tagTaskID.element) && isCancel.element){
			if(message == "上传失败"){
				callback.onTaskProcessFailure("图片不合规")
			}
		}else{
			callback.onTaskProcessFailure(message)
		}
	}

	/**
	 * No tag is registered here, so this polling is never checked for cancellation.
	 */
	private fun artSignatureTaskId(taskIdResult: Ref.ObjectRef<TaskIdResult?>, it: TaskIdResult): bu6d6H_2<ResultDataOss> {
		taskIdResult.element = it
		return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
			.flatMap {
				artSignaturePoll(taskIdResult, it)
			}.takeUntil {
				artSignatureDone(it)
			}
	}

	private fun artSignaturePoll(it: Ref.ObjectRef<TaskIdResult?>, id: Long) = getResultAtOssRepository.getResult(it.element!!.task_id)

	private fun artSignatureDone(it: ResultDataOss): Boolean{
		if(it.code != 100602 && it.code != 10000){
			throw Exception("签名失败")
		}
		return it.code == 10000
	}

	private fun artSignatureProgress(callback: RequestCallback, progress: Ref.IntRef, it: ResultDataOss?){
		if(it?.video_url != null){
			callback.onProgress(100)
			if(it.video_url!!.isNotEmpty()){
				callback.onTaskProcessSucceed(it.video_url!!)
			}
		}else{
			// Progress rises by 10 while below 90. After that nothing is reported until video_url
			// arrives.
			if(progress.element < 90 ){
				progress.element += 10
				callback.onProgress(progress.element)
			}
		}
	}

	private fun artSignatureError(callback: RequestCallback, it: Throwable?){
		val message = it?.message ?: return
		callback.onTaskProcessFailure(message)
	}

	private fun artSignatureListTaskId(taskIdResult: Ref.ObjectRef<TaskIdResult?>, it: TaskIdResult): bu6d6H_2<ResultDataOss> {
		taskIdResult.element = it
		return u6aeZZ3_2.interval(0, 2500, TimeUnit.MILLISECONDS)
		.flatMap {
			artSignatureListPoll(taskIdResult, it)
		}.takeUntil {
			artSignatureListDone(it)
		}
	}
}
