/*
 * Submits image, audio and video effect tasks to the backend and returns each reply as an
 * Observable. Most calls go through signedBody, which merges the device, time and product values
 * fixed at construction with the current user fields from Const and the call's own parameters,
 * then signs the result. The calls built on make instead wrap a task entity in an unsigned command
 * body. The body is built when the method is called, so subscribing to the Observable later still
 * sends the timestamp taken at the earlier call.
 */
package com.module.imageeffect.repository

import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.DefaultDataEntity
import com.module.imageeffect.entity.Extra3
import com.module.imageeffect.entity.ExtraText2Video
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.genderTypeDataEntity
import com.module.imageeffect.entity.text2VideoDataEntity
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.service.GenderType
import com.module.imageeffect.service.HairType
import com.module.imageeffect.util.ProjectUtil
import io.reactivex.Observable
import java.util.TreeMap
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 图片/音视频特效任务的提交：ae-task 接口返回 task_id（用 GetResultAtOssRepository 轮询），
 * 任务服务接口（make）返回 taskId（用 GetNewUrlRepository 轮询）
 */
class DewatermarkRepository(strDeviceId: String, mTimeDiff: Long, strProductinfo: String) : BaseRepository(Const.url) {

    /**
     * Filled from the constructor arguments in init and never changed afterwards, so every request
     * from one repository carries the same device, offset and product values.
     */
    private var mDeviceId = ""
    private var mTimeDiff = 0L
    private var mProductinfo = ""

    init {
        mDeviceId = strDeviceId
        // The parameter has the same name as the field, so this. is what makes the line write the
        // field instead of assigning the parameter to itself.
        this.mTimeDiff = mTimeDiff
        mProductinfo = strProductinfo
    }

    /**
     * A getter, so each use calls retrofit.create again. Const.url is read only once, when the
     * repository is built and hands it to BaseRepository.
     */
    private val api get() = retrofit.create(ApiService::class.java)

    /**
     * 公共参数加上 params（空字符串的值不发送），按键名排序签名后转成 json 请求体
     */
    private fun signedBody(vararg params: Pair<String, Any>): RequestBody {
        // Device time in whole seconds plus mTimeDiff, so mTimeDiff is an offset in seconds:
        // 1700000000 with mTimeDiff 5 gives "1700000005".
        val timestamp = ((System.currentTimeMillis() / 1000) + mTimeDiff).toString()
        // Keys sort by String.compareTo, which compares code units, so "user_id" comes before
        // "usertoken" because '_' is lower than 't'. The sign string and the JSON both follow this
        // order.
        val postTree = TreeMap<String, Any>(Comparator { o1, o2 -> o1.compareTo(o2) })
        postTree["deviceid"] = mDeviceId
        postTree["timestamp"] = timestamp
        postTree["productinfo"] = mProductinfo
        // User fields are added only when they are non-empty, so a signed-out user's request
        // carries no user_id, usertoken or account.
        if (Const.userId.isNotEmpty()) postTree["user_id"] = Const.userId
        if (Const.userToken.isNotEmpty()) postTree["usertoken"] = Const.userToken
        if (Const.userName.isNotEmpty()) postTree["account"] = Const.userName
        // Parameters are added after the common keys, so one with the same name replaces the
        // common value. A value equal to "" is dropped, which is how a null address that a caller
        // mapped to "" is left out; false, 0 and 0f are still sent.
        params.forEach { if (it.second != "") postTree[it.first] = it.second }
        var signStr = ""
        // Joins key=value& pairs in key order, using each value's toString, so a Boolean gives
        // true and a Float gives 2.0. For example:
        // deviceid=D&image_url=U&productinfo=P&timestamp=T&.
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        // Drops the trailing &. It never fails here, because the three common keys always make the
        // string non-empty.
        signStr = signStr.substring(0, signStr.lastIndex)
        // datasign is added after the string is built, so it is never part of what it signs; its
        // value is the MD5 of the joined pairs with the constant suffix appended.
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        // The JSON holds the same sorted entries as the sign string, plus datasign, because Gson
        // writes a TreeMap in its iteration order.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(postTree))
    }

    /**
     * 向任务服务提交 make 命令，param 为 guid、callback、extra、pics 组成的任务实体
     */
    private fun make(param: Any): Observable<ImageResult> {
        // Carries none of the common device, time or user values and has no datasign: only the
        // constant appkey, cmd set to make, and the task entity as param.
        val body: Map<String, Any> = hashMapOf("appkey" to "YOUR_APP_KEY", "cmd" to "make", "param" to param)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(body))
        return api.imageDynamicTaskIdNew(GetNewUrlRepository.cmdUrl, requestBody)
    }

    /**
     * 年龄变换视频：人脸图、背景图、背景音乐（后两者可为空）
     */
    fun ageChanging(face_url: String?, background_url: String?, music_url: String?): Observable<TaskIdResult> =
        api.imageAgeChange(signedBody("face_url" to (face_url ?: ""), "background_url" to (background_url ?: ""), "music_url" to (music_url ?: "")))

    /**
     * 年龄变换图片
     * @param range 年龄段
     */
    fun ageChangingToPic(imageUrl: String, range: Int, aimodel: String): Observable<TaskIdResult> =
        api.faceEdit(signedBody("image_url" to imageUrl, "range" to range, "aimodel" to aimodel))

    /**
     * 二次元卡通化图片
     */
    fun cartoonFaceImage(type: String, imageUrl: String?): Observable<TaskIdResult> =
        api.cartoonAnime(signedBody("file_url" to (imageUrl ?: ""), "result_type" to type))

    /**
     * 卡通化（ModelScope）
     */
    fun cartoonModelScape(imageUrl: String, type: String): Observable<TaskIdResult> =
        api.imageCartoonModel(signedBody("image_url" to imageUrl, "type" to type))

    /**
     * 换发型
     * @param tempUrl 发型模板图
     */
    fun changeHair(imageUrl: String?, tempUrl: String, hairType: HairType): Observable<TaskIdResult> =
        api.hairStyle(signedBody("image_url" to (imageUrl ?: ""), "template_url" to tempUrl,
            "onlychangecolor" to (hairType == HairType.COLOR)))

    /**
     * 视频换脸：人脸图、模板、音频
     */
    fun faceReplacement(faceUrl: String, tplUrl: String, audioUrl: String): Observable<TaskIdResult> =
        api.mergeFace(signedBody("face_url" to faceUrl, "tpl_url" to tplUrl, "audio_url" to audioUrl))

    /**
     * 人脸风格迁移
     */
    fun faceStyleTransfer(imageUrl: String, tempUrl: String, aimodel: String, slim: Boolean): Observable<TaskIdResult> =
        api.faceStyleTransfer(signedBody("image_url" to imageUrl, "template_url" to tempUrl, "aimodel" to aimodel, "slim" to slim))

    /**
     * 性别转换视频
     */
    fun genderChanging(imageUrl: String, genderType: GenderType): Observable<TaskIdResult> =
        api.genderChange(signedBody("image_url" to imageUrl, "changeto" to genderType.name, "format" to "video"))

    /**
     * 性别转换图片
     */
    fun genderChanging2Pic(imageUrl: String, genderType: GenderType): Observable<TaskIdResult> =
        api.genderChange(signedBody("image_url" to imageUrl, "changeto" to genderType.name, "format" to "image"))

    /**
     * 性别识别
     */
    fun genderType(arrayUrl: ArrayList<String>): Observable<ImageResult> =
        make(genderTypeDataEntity("gendertype", "", Extra3(), arrayUrl))

    /**
     * 图文识别
     */
    fun imageTxtDiscern(arrayUrl: ArrayList<String>): Observable<ImageResult> =
        make(DefaultDataEntity("imagetxtdiscern", arrayUrl))

    /**
     * 老照片修复
     */
    fun oldPicPaint(imageUrl: String): Observable<TaskIdResult> =
        api.imageOldPicPaint(signedBody("image_url" to imageUrl))

    /**
     * 分辨率放大
     */
    fun resolutionChange(imageUrl: String, scale: Float): Observable<TaskIdResult> =
        api.imageSuperResolution(signedBody("image_url" to imageUrl, "scale" to scale))

    /**
     * 音频分离
     */
    fun spleeter(audioUrl: String): Observable<TaskIdResult> =
        api.audioSeparation(signedBody("audio_url" to audioUrl))

    /**
     * 文字转视频
     */
    fun text2Video(
        arrayUrl: ArrayList<String?>,
        voiceId: String,
        speechRate: String,
        pitchRate: String,
        volume: String
    ): Observable<ImageResult> = make(
        text2VideoDataEntity("text2video", "",
            ExtraText2Video(voiceId, speechRate, pitchRate, volume), ArrayList(arrayUrl.filterNotNull()))
    )

    /**
     * 文字转语音（文本文件）
     */
    fun text2Voice(textUrl: String, lang: String, rate: String): Observable<TaskIdResult> =
        api.textToVoice(signedBody("text_url" to textUrl, "lang" to lang, "rate" to rate))

    /**
     * 文字转语音（MAC版）
     * @param pitch 音高
     */
    fun text2Voice(
        text: String,
        rate: Float,
        volume: Float,
        pitch: Float,
        textUrl: String,
        lang: String,
        type: String
    ): Observable<TaskIdResult> = api.macTextToVoice(
        signedBody("text" to text, "rate" to rate, "volume" to volume, "multiplie" to pitch,
            "text_url" to textUrl, "lang" to lang, "type" to type)
    )

    /**
     * 语音转文字
     */
    fun voice2text(audioUrl: String): Observable<TaskIdResult> =
        api.voiceToText(signedBody("audio_url" to audioUrl))
}
