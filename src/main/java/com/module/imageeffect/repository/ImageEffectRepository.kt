/*
 * Builds signed requests for remote image, video and text effect endpoints and returns each
 * ApiService call as an RxJava Observable. Most public methods start from a key-sorted TreeMap
 * holding device id, timestamp, product info and any logged-in user fields read from Const at call
 * time, then add their own parameters. They compute datasign by joining the sorted key=value pairs
 * with '&', appending a fixed suffix and passing the result to ProjectUtil.getMD5. The request
 * then goes out as a JSON body, a multipart form, or a map plus a file part. Where a method signs,
 * datasign is stored only after hashing, so it never covers itself.
 */
package com.module.imageeffect.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.Gson
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.ResultAiDrawApply
import com.module.imageeffect.entity.ResultAiDrawCategory
import com.module.imageeffect.entity.ResultAiDrawTemplate
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.service.AlgoType
import com.module.imageeffect.service.ApiService
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.service.PixlateType
import com.module.imageeffect.service.PoemType
import com.module.imageeffect.service.PorTraitstType
import com.module.imageeffect.util.ProjectUtil
import java.io.File
import java.util.TreeMap
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds the per-device values that every signed request carries; the base URL comes from Const.url
 * through BaseRepository, whose getRetrofit is called anew in each request method.
 */
class ImageEffectRepository(strDeviceId: String, mTimeDiff: Long, strProductinfo:String) : BaseRepository(Const.url) {

    /**
     * Sent as "deviceid" and part of every signature built here.
     */
    private var mDeviceId = ""
    /**
     * Sent as "productinfo" and signed like the device id.
     */
    private var mProductinfo = ""
    /**
     * Added to the local Unix time in seconds, so the timestamp sent matches the server clock; for
     * example 1_700_000_000_123 ms with an offset of 5 gives "1700000005".
     */
    private var mTimeDiff = 0L


    init {
        mDeviceId = strDeviceId
        this.mTimeDiff = mTimeDiff
        mProductinfo = strProductinfo
    }

    /**
     * Renders a list as JSON array text by quoting each item, with no escaping; ["a","b"] becomes
     * ["a","b"] with quotes, and a null or empty list gives "[]".
     */
    private fun arrayToJson(list:ArrayList<String>?):String{
        var result = "["
        if(list != null && list.size > 0){
            for (i in 0 until list.size){
                // The last item gets no trailing comma, which keeps the array text well formed.
                if(i == list.size-1){
                    result+="\"${list[i]}\""
                }else{
                    result+="\"${list[i]}\","
                }
            }
        }
        return "$result]"
    }

    /**
     * Maps an ArtSignalType constant to the function name the server expects. Any constant not
     * listed falls to "brushstroke_art". Some names start with a capital letter, and they are sent
     * exactly as written here.
     */
    private fun getArtSignalType(type:ArtSignalType):String{
        var tmp = ""
        tmp = when(type){
            ArtSignalType.ONE_BUSINESS ->{
                "brushstroke_business"
            }
            ArtSignalType.HUMAN_HAND ->{
                "handwritten"
            }
            ArtSignalType.CARTOON_IROUNDC ->{
                "cartoon_circle"
            }
            ArtSignalType.GRUMPY_WORD ->{
                "irritable"
            }
            ArtSignalType.CONTINUOUS_COMMERCIAL ->{
                "ligature_business"
            }
            ArtSignalType.BLACK_BODY ->{
                "black_body"
            }
            ArtSignalType.REGULAR_SCRIPT ->{
                "regular_script"
            }
            ArtSignalType.FANGSONG ->{
                "fangsong"
            }
            ArtSignalType.LINGXIN ->{
                "lingxin"
            }
            ArtSignalType.RUNNING_SCRIPT ->{
                "running_script"
            }
            ArtSignalType.WILD_GOOSE_FLYING ->{
                "wild_goose_flying"
            }
            ArtSignalType.STAR_HANDWRITTEN ->{
                "star_handwritten"
            }
            ArtSignalType.ANCIENT_SEAL_SCRIPT ->{
                "Ancient_seal_script"
            }
            ArtSignalType.LARGE_SEAL_SCRIPT_CHARACTERS ->{
                "Large_seal_script_characters"
            }
            ArtSignalType.SMALL_SEAL_SCRIPT_CHARACTERS ->{
                "Small_seal_script_characters"
            }
            ArtSignalType.SIGNATURE_FONT ->{
                "Signature_font"
            }
            ArtSignalType.YUNXI_BROCADE_BOOK ->{
                "Yunxi_brocade_book"
            }
            ArtSignalType.LIGATURE_CURSIVE ->{
                "Ligature_cursive"
            }
            ArtSignalType.PEN_BODY ->{
                "Pen_body"
            }
            ArtSignalType.ARTISTIC_STYLE ->{
                "Artistic_style"
            }
            ArtSignalType.SCRIBBLE ->{
                "Scribble"
            }
            ArtSignalType.GANODERMA_LUCIDUM ->{
                "Ganoderma_lucidum"
            }
            ArtSignalType.HARD_CURSIVE_SCRIPT ->{
                "Hard_cursive_script"
            }
            ArtSignalType.LARGE_CURSIVE_SCRIPT ->{
                "Large_cursive_script"
            }
            ArtSignalType.LIANBI_ARTISTIC_CHARACTER ->{
                "Lianbi_artistic_character"
            }
            ArtSignalType.HYPHENATED_HANDWRITING ->{
                "Hyphenated_handwriting"
            }
            ArtSignalType.MAO_ZEDONG_FONT ->{
                "Mao_Zedong_font"
            }
            ArtSignalType.HANDWRITING ->{
                "Handwritingbody"
            }
            else ->{
                "brushstroke_art"
            }
        }
        return tmp
    }

    /**
     * Maps a PoemType to the server's model name; any constant other than the three listed becomes
     * "theme_poetry".
     */
    private fun getPoemType(type:PoemType):String{
        return when(type){
            PoemType.ACROSTIC_POETRY ->{
                "acrostic_poetry"
            }
            PoemType.CONTINUE_MODERN_LOVE ->{
                "continue_modern_love"
            }
            PoemType.COUPLET ->{
                "couplet"
            }
            else ->{
                "theme_poetry"
            }
        }
    }

    /**
     * 获取field sign
     *@param tree 请求参数
     * @return String
     */
    private fun getSign(tree: TreeMap<String, Any>): String {
        // Callers pass maps that already hold the base keys from initPara, so the string always
        // ends with a '&' for the substring below to drop.
        var signStr = ""
        // Keys are visited in the map's sorted order and values are rendered with toString, so
        // {timestamp=100, deviceid=d1} yields "deviceid=d1&timestamp=100".
        tree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        // Drops the final '&': "a=1&b=2&" becomes "a=1&b=2". On an empty map, lastIndex is -1 and
        // substring throws.
        signStr = signStr.substring(0, signStr.lastIndex)
        // The fixed suffix is appended right after the last value with no separator, then the
        // whole string is hashed.
        return ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
    }

    /**
     * Initializing builder parameters
     * @param para 接口其他请求参数的Map
     */
    private fun initBuilder(para: TreeMap<String, Any>):MultipartBody.Builder{
        // The form parts are added in insertion order, but the signature is computed over a
        // separate sorted map, so the part order does not affect datasign.
        val finalBuilder = MultipartBody.Builder()
        // The timestamp is computed once and used both in the form part and in the signed map, so
        // the two always agree.
        val timestamp = ((System.currentTimeMillis() / 1000) + mTimeDiff).toString()
        finalBuilder.addFormDataPart("deviceid", mDeviceId)
        finalBuilder.addFormDataPart("timestamp", timestamp)
        finalBuilder.addFormDataPart("productinfo", mProductinfo)
        // User fields are sent only when non-empty, and the same checks are repeated for the
        // signed map so both sets of fields stay in step.
        if (Const.userId.isNotEmpty()) finalBuilder.addFormDataPart("user_id", Const.userId)
        if (Const.userToken.isNotEmpty()) finalBuilder.addFormDataPart("usertoken", Const.userToken)
        if (Const.userName.isNotEmpty()) finalBuilder.addFormDataPart("account", Const.userName)
        // Caller parameters are sent with toString, the same rendering the sign string uses.
        para.forEach {
            finalBuilder.addFormDataPart(it.key, it.value.toString())
        }
        // Natural String order, which is case-sensitive and puts digits before letters, determines
        // the key order of the sign string.
        val treeMap = TreeMap<String, Any>(Comparator { o1, o2 ->
            o1.compareTo(o2)
        })
        treeMap["deviceid"] = mDeviceId
        treeMap["timestamp"] = timestamp
        treeMap["productinfo"] = mProductinfo
        // A caller key that matches a base key such as "timestamp" overwrites it in the signed
        // map. In the form, however, both values are added as separate parts.
        para.forEach {
            treeMap[it.key] = it.value
        }
        if (Const.userId.isNotEmpty()) treeMap["user_id"] = Const.userId
        if (Const.userToken.isNotEmpty()) treeMap["usertoken"] = Const.userToken
        if (Const.userName.isNotEmpty()) treeMap["account"] = Const.userName
        var signStr = ""
        treeMap.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        val datasign = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        treeMap["datasign"] = datasign
        // datasign is the last form part. File parts that callers add after this call are not
        // covered by the signature.
        finalBuilder.addFormDataPart(
            "datasign",
            datasign
        )
        return finalBuilder
    }

    /**
     * Initializing request parameters
     * @return 初始化参数
     */
    private fun initPara(): TreeMap<String, Any> {
        // Recomputed on every call, so each request gets its current time plus the offset.
        val timestamp = ((System.currentTimeMillis() / 1000) + mTimeDiff).toString()
        val postTree = TreeMap<String, Any>(Comparator { o1, o2 -> o1.compareTo(o2) })
        postTree["deviceid"] = mDeviceId
        postTree["timestamp"] = timestamp
        postTree["productinfo"] = mProductinfo
        if (Const.userId.isNotEmpty()) postTree["user_id"] = Const.userId
        if (Const.userToken.isNotEmpty()) postTree["usertoken"] = Const.userToken
        if (Const.userName.isNotEmpty()) postTree["account"] = Const.userName
        return postTree
    }

    /** 年龄变换（年龄变化）
     * @param imageFile  图片文件
     * @param ages  变换后的年龄预测列表
     */
    fun ageChange(imageFile: File, ages: Array<Int>): Observable<ResultDataWithPictureEffects> {
        val treeMap = TreeMap<String, Any>(Comparator { o1, o2 ->
            o1.compareTo(o2)
        })
        // Joins the ages with commas and no spaces: [20, 40, 60] becomes "20,40,60", and an empty
        // array gives "".
        val ageStr = StringBuilder()
        for (i in ages.indices) {
            val age: Int = ages[i]
            if (i < ages.size - 1) {
                ageStr.append(age).append(",")
            } else {
                ageStr.append(age)
            }
        }
        treeMap["ages"] = ageStr.toString()
        //初始化builder 并获取时间戳和datasign
        val finalBuilder = initBuilder(treeMap)
        // The image part is attached after initBuilder has signed the fields, so the file bytes
        // are not part of datasign.
        val fileRequestBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile)
        finalBuilder.addFormDataPart("image_file", imageFile.name, fileRequestBody)
        // OkHttp's MultipartBody.Builder defaults to multipart/mixed; FORM makes it
        // multipart/form-data.
        finalBuilder.setType(MultipartBody.FORM)
        val api = getRetrofit().create(ApiService::class.java)
        val build = finalBuilder.build()
        return api.ageChange(build)
    }

    /**
     * aiDraw类型获取
     */
    fun aiDrawCategory(type: Int): Observable<ResultAiDrawCategory> {
        val postTree = initPara()
        postTree["type"] = type
        // datasign is added only after getSign, so the hash covers every key except itself.
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.aiDrawCategory(body)
    }

    /**
     * aiDraw领取
     */
    fun aiDrawResult(url: String): Observable<ResultAiDrawApply> {
        val api = getRetrofit().create(ApiService::class.java)
        return api.aiDrawResult(url)
    }

    /**
     * aiDraw模板
     */
    fun aiDrawTemplate(type:Int,categoryId:Int, page:Int = 1, pageSize:Int = 30): Observable<ResultAiDrawTemplate> {
        val postTree = initPara()
        postTree["type"] = type
        postTree["category_id"] = categoryId
        postTree["page"] = page
        postTree["size"] = pageSize
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.aiDrawTemplate(body)
    }

    /**
     * 开启真瞳
     * @param imageUri   图片
     */
    fun aiEyes(imageUri: String): Observable<TaskIdResult> {
        val postTree = initPara()
        postTree["image_url"] = imageUri
        postTree["movie_image"] = "https://media.example/img_convert/static/preset-effects/zhayanjing/image.jpg"
        postTree["movie_video"] = "https://media.example/img_convert/static/preset-effects/zhayanjing/video.mp4"
        postTree["movie_audio"] = "https://media.example/img_convert/static/preset-effects/zhayanjing/audio.mp3"
        // This movie_fn value and the endpoint are shared with ants, dynamicPhoto and onlyYou.
        // Those methods differ only in their preset asset paths.
        postTree["movie_fn"] = "TaskFacePicToMovie2"
        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        // Drops the trailing '&' before the suffix is appended.
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.getImageDynamicTaskIdAtOss(body)
    }

    /**
     * ai绘画任务提交
     * @param negative_prompt     负面提示词
     * @param models            大模型名称（选其一）
     * @param imageUrl    原图链接  非必需
     * @param controlnet_type      图片类型  非必需
     * @param prompt        提示词
     * @param lora_models       lora模型  非必需
     * @param models_version    模型种类
     * @param sampling      采样方法
     * @param count       生成图片数量
     * @param width       宽
     * @param height       高
     * @param seed       种子
     * @param steps       回合数
     * @param scale       提示词权重
     * @param sr_rate       超分比率
     * @param outFilelist       输出文件链接列表
     * @param outZip       输出zip链接
     * 参数拼接为json后作为param_extra提交
     */
    fun aiPainting(
        negative_prompt: String,
        models: String,
        imageUrl: String,
        controlnet_type: String,
        prompt: String,
        lora_models: String,
        models_version: String,
        sampling: String,
        count: Int,
        width: Int,
        height: Int,
        seed: String,
        steps: Int,
        scale: Float,
        sr_rate: Int,
        outFilelist: Boolean,
        outZip: Boolean
    ): Observable<TaskIdResult> {
        // The model parameters go into their own sorted map. That map is serialized to a JSON
        // string and sent as a single param_extra value, not as top-level fields.
        val postTree = TreeMap<String, Any>(Comparator { o1, o2 ->
            o1.compareTo(o2)
        })
        postTree["negative_prompt"] = negative_prompt
        postTree["models"] = models
        // controlnet_type is included only together with a non-empty image URL; otherwise both
        // keys are left out.
        if(imageUrl.isNotEmpty()){
            postTree["image_url"] = imageUrl
            postTree["controlnet_type"] = controlnet_type
        }
        // Empty optional strings are left out of param_extra entirely rather than sent as "".
        if(prompt.isNotEmpty()){
            postTree["prompt"] = prompt
        }
        if(lora_models.isNotEmpty()){
            postTree["lora_models"] = lora_models
        }
        if(models_version.isNotEmpty()){
            postTree["models_version"] = models_version
        }
        if(sampling.isNotEmpty()){
            postTree["sampling"] = sampling
        }
        postTree["count"] = count
        postTree["width"] = width
        postTree["height"] = height
        // seed is a String, so Gson writes it quoted, while count, width, height, steps and
        // sr_rate become JSON numbers.
        postTree["seed"] = seed
        postTree["steps"] = steps
        // Gson writes a Float such as 7f as 7.0, which is the exact text the server receives
        // inside param_extra.
        postTree["scale"] = scale
        postTree["sr_rate"] = sr_rate
        postTree["out_zip"] = outZip
        postTree["out_filelist"] = outFilelist

        // Because Gson escapes this JSON text again when the outer map is serialized, param_extra
        // arrives as a string that itself contains JSON.
        val param_extra = Gson().toJson(postTree)

        val otherTree = initPara()
        // The signature covers param_extra as raw JSON text. Any change to the inner keys or their
        // order therefore changes datasign.
        otherTree["param_extra"] = param_extra
        // The image URL is sent both inside param_extra and at the top level, and only the
        // top-level copy is part of the signature.
        if(imageUrl.isNotEmpty()){
            otherTree["image_url"] = imageUrl
        }
        otherTree["datasign"] = getSign(otherTree)

        val tmp = Gson().toJson(otherTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.aiPainting(body)
    }

    /**
     * ai绘画任务提交
     * @param param_extra 拼接的请求参数为json字符串
     * @param imageUrl    原图链接，非必需
     */
    fun aiPaintingPara(param_extra: String, imageUrl: String): Observable<TaskIdResult> {
        val otherTree = initPara()
        otherTree["param_extra"] = param_extra
        if(imageUrl.isNotEmpty()){
            otherTree["image_url"] = imageUrl
        }
        otherTree["datasign"] = getSign(otherTree)

        val tmp = Gson().toJson(otherTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.aiPainting(body)
    }

    /**
     * 开启蚂蚁呀嘿
     * @param imageUri   图片
     */
    fun ants(imageUri: String): Observable<TaskIdResult> {
        val postTree = initPara()
        postTree["image_url"] = imageUri
        postTree["movie_image"] = "https://media.example/img_convert/static/preset-effects/mayiyahei/image.jpg"
        postTree["movie_video"] = "https://media.example/img_convert/static/preset-effects/mayiyahei/video.mp4"
        postTree["movie_audio"] = "https://media.example/img_convert/static/preset-effects/mayiyahei/audio.mp3"
        postTree["movie_fn"] = "TaskFacePicToMovie2"
        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.getImageDynamicTaskIdAtOss(body)
    }

    /**
     * 领取生成的艺术字
     * @param artSignalType   字体任务枚举类型
     * @param signTxt   艺术字体内容
     * @param backgroundColor   背景色，格式#00000000->透明
     * @param txtColor 字体颜色，格式#00000000->透明
     * @param strokecolor 外框颜色，格式#00000000
     */
    fun artSignature(
        artSignalType: ArtSignalType,
        signTxt: String,
        txtColor: String,
        strokecolor: String,
        backgroundColor: String
    ): Observable<TaskIdResult> {
        var txtColor = txtColor
        var strokecolor = strokecolor
        var backgroundColor = backgroundColor
        // Only strings exactly 9 characters long are reordered. "#800F121E" gives color "0F121E"
        // and alpha "80", so the result is "#0F121E80". Any other length is sent unchanged.
        if (txtColor.isNotEmpty() && txtColor.length == 9) {
            val color = txtColor.substring(3)
            val transparency = txtColor.substring(1, 3)
            txtColor = "#$color$transparency"
        }
        if (strokecolor.isNotEmpty() && strokecolor.length == 9) {
            val color = strokecolor.substring(3)
            val transparency = strokecolor.substring(1, 3)
            strokecolor = "#$color$transparency"
        }
        if (backgroundColor.isNotEmpty() && backgroundColor.length == 9) {
            val color = backgroundColor.substring(3)
            val transparency = backgroundColor.substring(1, 3)
            backgroundColor = "#$color$transparency"
        }
        val postTree = initPara()
        // An empty text is replaced with a fixed default so the request always carries text to
        // render.
        postTree["text"] = if(signTxt.isEmpty()) "无名" else signTxt
        postTree["function"] = getArtSignalType(artSignalType)
        // The default colors are already written in the reordered "#RRGGBBAA" form, so they skip
        // the conversion above.
        postTree["wordcolor"] = if (txtColor.isEmpty()) "#0F121Eff" else txtColor
        postTree["backgroundcolor"] = if (backgroundColor.isEmpty()) "#ffffffff" else backgroundColor
        postTree["strokecolor"] = if (strokecolor.isEmpty()) "#00000000" else strokecolor
        // A fixed version tag is signed and sent with every art-signature request.
        postTree["version"] = "version15"
        postTree["datasign"] = getSign(postTree)

        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.artSignature(body)
    }

    /**
     * 卡通视频（卡通人脸视频）
     * @param imageUrl        图片地址
     */
    fun cartoonFaceVideo(imageUrl: String): Observable<TaskIdResult> {
        val postTree = initPara()
        postTree["file_url"] = imageUrl
        //资源类型
        postTree["result_type"] = "cartoonanime_video"
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.cartoonAnime(body)
    }

    /***
     * 提交去除水印任务
     * @param imageurl   原始图片
     * @param maskurl 保护图片
     */

    fun dewaterMark(imageurl: String, maskurl: String): Observable<TaskIdResult>{
        val postTree = initPara()
        postTree["image_url"]=imageurl
        postTree["mask_url"]=maskurl
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.deWaterMarkTaskId(body)
    }

    /**
     * 开启动态照片
     * @param imageUri   图片
     */
    fun dynamicPhoto(imageUri: String): Observable<TaskIdResult> {
        val postTree = initPara()
        postTree["image_url"] = imageUri
        postTree["movie_image"] = "https://media.example/img_convert/static/preset-effects/fuhuolaozhaopian/image.jpg"
        postTree["movie_video"] = "https://media.example/img_convert/static/preset-effects/fuhuolaozhaopian/video.mp4"
        postTree["movie_audio"] = "https://media.example/img_convert/static/preset-effects/fuhuolaozhaopian/audio.mp3"
        postTree["movie_fn"] = "TaskFacePicToMovie2"
        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.getImageDynamicTaskIdAtOss(body)
    }

    /**
     * 帧中插
     */
    fun frameInsertion(arrayUrl:ArrayList<String>): Observable<TaskIdResult> {
        val postTree = initPara()
        postTree["image_urls"] = arrayToJson(arrayUrl)
        // Sent as the number 1 in JSON and signed as "optimized=1".
        postTree["optimized"] = 1
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.frameInsertion(body)
    }

    /** 性别变换（性别转换）
     * @param imageFile  图片文件
     */
    fun genderChange(imageFile: File): Observable<ResultDataWithPictureEffects> {
        //初始化builder 并获取时间戳和datasign
        val finalBuilder = initBuilder(TreeMap<String, Any>())
        val fileRequestBody = RequestBody.create(MediaType.parse("image/jpg"), imageFile)
        finalBuilder.addFormDataPart("image_file", imageFile.name, fileRequestBody)
        finalBuilder.setType(MultipartBody.FORM)
        val api = getRetrofit().create(ApiService::class.java)
        val build = finalBuilder.build()
        return api.genderChange(build)
    }


    /**
     * 图片人像卡通化
     * @param file  图片文件
     * @param algoType  算法类别
     */
    fun humanAnime(file: File, algoType: AlgoType):Observable<ResultDataWithPictureEffects>{
        val aliGoType = algoType.description
        val timestamp = ((System.currentTimeMillis()/1000) + mTimeDiff).toString()
        val treeMap = TreeMap<String, Any>(Comparator { o1, o2 ->
            o1.compareTo(o2)
        })
        treeMap["deviceid"] = mDeviceId
        treeMap["timestamp"] = timestamp
        treeMap["productinfo"] = mProductinfo
        // algo_type sorts between "productinfo" and "timestamp"... no: it sorts first, ahead of
        // "deviceid", and so leads the sign string.
        treeMap["algo_type"] = aliGoType
        var signStr = ""
        treeMap.forEach {
            signStr +=it.key+"="+it.value+"&"
        }
        signStr = signStr.substring(0,signStr.lastIndex)
        treeMap["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")

        val fileRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val api = getRetrofit().create(ApiService::class.java)
        // The signed map and the JPEG body are passed separately, and ApiService decides how they
        // are encoded.
        return api.humanAnime(treeMap, fileRequestBody)
    }

    /**
     * 图片转3d模型
     * @param imageUrl  图片链接
     * @param musicUrl  音悦链接
     * @param animation  动画类型
     * @param duration  3d渲染时长
     */
    fun image3Dchange(imageUrl: String, musicUrl: String, animation:String, duration:Long):Observable<TaskIdResult>{
        val postTree = initPara()
        postTree["image_url"] = imageUrl
        if(musicUrl.isNotEmpty()){
            postTree["music_url"] = musicUrl
        }
        postTree["animation"] = animation
        // "3dduration" sorts before every letter key, so the sign string begins with
        // "3dduration=<duration>&account=..." or with "3dduration=<duration>&deviceid=..." when no
        // account is set.
        postTree["3dduration"] = duration
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.image3Dchange(body)
    }

    /**
     * 夜景降噪
     * @param file  图片文件
     */
    fun imageNoiseReduction(file: File):Observable<ResultDataWithPictureEffects2>{
        val finalBuilder = initBuilder(TreeMap<String, Any>())
        val fileRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file)
        finalBuilder.addFormDataPart("image_file", file.name, fileRequestBody)
        finalBuilder.setType(MultipartBody.FORM)
        val api = getRetrofit().create(ApiService::class.java)
        val build = finalBuilder.build()
        return api.imageNoiseReduction(build)
    }

    /**
     * 图片马赛克
     * @param operType  马赛克种类（像素化，变多彩，像素加多彩）
     * @param times  次数
     * @param imageUrl  图片url
     * @param colorUrl  参照图片url，当变多彩时赋值
     */
    fun imagePixlation(operType:PixlateType,
                       times:Float,
                       imageUrl:String,
                       colorUrl:String):Observable<TaskIdResult>{
        val postTree = initPara()
        postTree["image_url"] = imageUrl
        // colorUrl is sent only when it is non-empty.
        if(colorUrl.isNotEmpty()){
            postTree["color_url"] = colorUrl
        }
        // PIXEL and any other constant send "times"; COLOR omits it, so a times value passed with
        // COLOR is ignored.
        when(operType){
            PixlateType.PIXEL ->{
                postTree["function"] = "pixel"
                // A Float is signed as its toString, for example 2.0f gives "times=2.0", and Gson
                // writes it as 2.0.
                postTree["times"] =  times
            }
            PixlateType.COLOR ->{
                postTree["function"] = "color"
            }
            else -> {
                postTree["function"] = "pixel_color"
                postTree["times"] =  times
            }
        }
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.imagePixlation(body)
    }

    /**
     * 智能诗歌
     * @param model  模型（围头诗，...）
     * @param inputContent  输入内容
     * @param line  行
     * @param word  字
     * @param count  数量
     * @param encoding  编码集
     */
    fun intelligencePoem(inputContent: String,
                         model:PoemType,
                         line:Int,
                         word:Int,
                         count:Int,
                         encoding:String):Observable<TaskIdResult>{
        // Every argument is sent, and line, count and word are sent as JSON numbers.
        val postTree = initPara()
        //acrostic_poetry  continue_modern_love  couplet  theme_poetry
        postTree["input"] = inputContent
        // Converted through getPoemType, so constants not listed there become "theme_poetry".
        postTree["model"] =  getPoemType(model)
        postTree["line"] = line
        postTree["count"] = count
        postTree["word"] = word
        postTree["encoding"] = encoding
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.intelligencePoem(body)
    }

    /**
     * 无损放大
     * @param file        图片文件
     * @param scale 放大倍数
     */
    fun losslessZoom(file:File, scale: Int): Observable<ResultDataWithPictureEffects> {
        val treeMap = initPara()
        // Sorts between "productinfo" and "timestamp" in the sign string, for example "scale=2".
        treeMap["scale"] = scale
        var signStr = ""
        treeMap.forEach {
            signStr +=it.key+"="+it.value+"&"
        }
        signStr = signStr.substring(0,signStr.lastIndex)
        treeMap["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val fileRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file)
        val api = getRetrofit().create(ApiService::class.java)
        return api.losslessZoom(treeMap, fileRequestBody)
    }

    /**
     * 合成任务
     * @param faceUrl  人像链接
     * @param tplUrl  模板链接
     */
    fun mergeFace(faceUrl: String, tplUrl: String):Observable<TaskIdResult>{
        val postTree = initPara()
        postTree["face_url"] = faceUrl
        postTree["tpl_url"] = tplUrl
        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.mergeFace(body)
    }

    /**
     * 油画
     * @param imageUrl   图片链接
     * @param musicUrl 音乐链接
     */
    fun oilPainting(imageUrl: String, musicUrl: String = ""): Observable<TaskIdResult> {
        val postTree = initPara()
        postTree["image_url"] = imageUrl
        if (musicUrl.isNotEmpty()) {
            postTree["music_url"] = musicUrl
        }
        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.oilPainting(body)
    }

    /**
     * 唯有你的视频
     * @param imageUri   图片
     */
    fun onlyYou(imageUri: String): Observable<TaskIdResult> {
        val postTree = initPara()
        postTree["image_url"] = imageUri
        postTree["movie_image"] = "https://media.example/img_convert/static/preset-effects/onlyyou/image.jpg"
        postTree["movie_video"] = "https://media.example/img_convert/static/preset-effects/onlyyou/video.mp4"
        postTree["movie_audio"] = "https://media.example/img_convert/static/preset-effects/onlyyou/audio.mp3"
        postTree["movie_fn"] = "TaskFacePicToMovie2"
        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.getImageDynamicTaskIdAtOss(body)
    }


    /**
     * 照片过曝
     * @param file  图片文件
     */
    fun overexposureRepair(file: File):Observable<ResultDataWithPictureEffects2>{
        //初始化builder 并获取时间戳和datasign
        val finalBuilder = initBuilder(TreeMap<String, Any>())
        val fileRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file)
        finalBuilder.addFormDataPart("image_file", file.name, fileRequestBody)
        finalBuilder.setType(MultipartBody.FORM)
        val api = getRetrofit().create(ApiService::class.java)
        val build = finalBuilder.build()
        return api.overexposureRepair(build)
    }

    /***
     * 照片清晰（照片清晰度提升）
     * @param file  图片文件
     */
    fun photoClear(file: File):Observable<ResultDataWithPictureEffects2>{
        val postTree = initPara()

        // BitmapFactory.decodeFile returns null when the file cannot be decoded, and that null is
        // passed on to bitmap2Base64.
        val bitmap = BitmapFactory.decodeFile(file.path)//获得图片的base64编码
        val base64 = ProjectUtil.bitmap2Base64(bitmap)
        // A null Base64 result becomes "", so the request is still sent and signed with an empty
        // image_data.
        postTree["image_data"] = base64 ?: ""
        postTree["image_name"] = file.name

        // The whole Base64 image string becomes part of the sign string, so the hashing input
        // grows with the image size.
        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.photoClear(body)
    }

    /**
     * 照片清晰度异步（照片超高清）
     * @param mBitmap  图片
     * @param imageName 图片名称
     */
    fun photoClearAsync(mBitmap: Bitmap,imageName:String):Observable<TaskIdResult> {
        val postTree = initPara()
        val base64 = ProjectUtil.bitmap2Base64(mBitmap)
        postTree["image_data"] = base64 ?: ""
        postTree["image_name"] = imageName

        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.photoClearAsync(body)
    }

    /**
     * Follows the same Base64-and-sign flow as photoClear, but calls the coloring endpoint.
     */
    fun photoColoring(file: File):Observable<ResultDataWithPictureEffects2>{
        val postTree = initPara()

        val bitmap = BitmapFactory.decodeFile(file.path)//获得图片的base64编码
        val base64 = ProjectUtil.bitmap2Base64(bitmap)
        postTree["image_data"] = base64 ?: ""
        postTree["image_name"] = file.name

        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.photoColoring(body)
    }

    /**
     * Follows the same flow as photoColoring but returns a task id; the Bitmap overload at the end
     * of the class performs the same request.
     */
    fun photoColoringAsync(file: File):Observable<TaskIdResult>{
        val postTree = initPara()

        val bitmap = BitmapFactory.decodeFile(file.path)//获得图片的base64编码
        val base64 = ProjectUtil.bitmap2Base64(bitmap)
        postTree["image_data"] = base64 ?: ""
        postTree["image_name"] = file.name

        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.photoColoringAsync(body)
    }

    /**
     * 照片去雾（图片去雾）
     * @param file  图片文件
     */
    fun pictureDefogging(file: File):Observable<ResultDataWithPictureEffects2>{
        //初始化builder 并获取时间戳和datasign
        val finalBuilder = initBuilder(TreeMap<String, Any>())
        val fileRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file)
        finalBuilder.addFormDataPart("image_file", file.name, fileRequestBody)
        finalBuilder.setType(MultipartBody.FORM)
        val api = getRetrofit().create(ApiService::class.java)
        val build = finalBuilder.build()
        return api.pictureDefogging(build)
    }

    /**
     * 真人抠图
     * @param imageUrl  图片url
     */
    fun portaitMatting(imageUrl: String):Observable<TaskIdResult>{
        val postTree = initPara()
        postTree["image_url"] = imageUrl
        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.portaitMatting(body)
    }

    /**
     * 人像风格化迁移
     * @param porTraitstType  风格枚举（动漫风，游艺风，搞笑风，卡通风，手绘风）
     * @param style_id  视频风格滤镜
     * @param imageUrl  图片url
     */
    fun portraitStyleTran(porTraitstType:PorTraitstType, style_id: String, imageUrl: String):Observable<TaskIdResult>{
        val postTree = initPara()
        postTree["image_url"] = imageUrl
        //anime arcane caricature cartoon comic pixar
        var types = "pixar"
        types = when(porTraitstType){
            PorTraitstType.ANIME ->{
                "anime"
            }
            PorTraitstType.GAME_STYLE ->{
                "arcane"
            }
            PorTraitstType.FUNNY_STYLE ->{
                "caricature"
            }
            PorTraitstType.CARTOON ->{
                "cartoon"
            }
            PorTraitstType.HAND_DRAWN ->{
                "comic"
            }
            else ->{
                "pixar"
            }
        }
        postTree["style"] = types
        postTree["styleid"] = style_id
        // Always sent as 1, which signs as "originalcolor=1".
        postTree["originalcolor"] = 1
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.portraitStyle(body)
    }

    /***
     * 主播口型驱动
     * @param imgContent   视频/图片url
     * @param audio_url 音频
     */
    fun telecasterWav2lip(imgContent:String, audio_url:String):Observable<TaskIdResult>{
        val postTree = initPara()
        //audio_url:音频文件名链接（string）
        //anchor: 视频/图片链接（string）
        //opensr:是否开启超分(0否，1是)
        postTree["audio_url"] = audio_url
        postTree["anchor"] = imgContent
        postTree["opensr"] = 0
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.wav2lip(body)
    }

    /**
     * 文生图
     * @param inputContent  提示词
     * @param count 生成图片数量
     * @param width 宽
     * @param height 高
     * @param steps 回合数
     * @param scale 提示词权重
     * @param scheduler  调度器
     * @param seed  种子
     * @param version  生成版本
     * @param isHd   未使用
     * @param imageUrl 参照图片[非必填]
     */
    fun textToImage(inputContent:String,
                         count:Int,
                         width:Int,
                         height:Int,
                         steps:Int,
                         scale:Float,
                         scheduler:String,
                         seed:String,
                         version:String,
                         isHd:Boolean,
                         imageUrl:String) :Observable<TaskIdResult>{
        val postTree = initPara()
        postTree["prompt"] = inputContent
        postTree["count"] = count
        postTree["width"] = width
        postTree["height"] = height
        // rate is always sent as 0 and is signed as "rate=0".
        postTree["rate"] = 0
        postTree["seed"] = seed
        postTree["scale"] = scale
        postTree["scheguler"] = scheduler
        postTree["steps"] = steps
        postTree["version"] = version
        if(imageUrl.isNotEmpty()){
            postTree["image_url"] = imageUrl
        }
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.textToImg(body)
    }

    /**
     * @param text 文字（未使用）
     * @param imgs  作为text_url提交
     * @param source  源
     * @param target 目标
     */
    fun transfor(text:String,imgs:String,source:String,target:String) :Observable<TaskIdResult>{
        val timestamp = ((System.currentTimeMillis()/1000) + mTimeDiff).toString()
        val postTree = TreeMap<String, Any>(Comparator { o1, o2 ->
            o1.compareTo(o2)
        })
        postTree["deviceid"] = mDeviceId
        postTree["timestamp"] = timestamp
        postTree["productinfo"] = mProductinfo
        postTree["text_url"] = imgs
        postTree["source"] = source
        postTree["target"] = target
        var signStr = ""
        postTree.forEach {
            signStr +=it.key+"="+it.value+"&"
        }
        signStr = signStr.substring(0,signStr.lastIndex)
        val datasign = ProjectUtil.getMD5(signStr+"YOUR_SIGN_SECRET")
        postTree["datasign"] = datasign

        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.transfor(body)
    }

    /***
     * 主播口型驱动
     * @param file_url   视频/图片url
     * @param audio_url 音频
     */
    fun wav2lip(  file_url:String, audio_url:String ):Observable<TaskIdResult>{
        val postTree = initPara()
        //audio_url:音频文件名链接（string）
        //media_url: 视频/图片链接（string）
        //opensr:是否开启超分(0否，1是)
        postTree["audio_url"] = audio_url
        postTree["media_url"] = file_url
        postTree["opensr"] = 0
        postTree["datasign"] = getSign(postTree)
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.wav2lip(body)
    }

    /***
     * 照片清晰度异步（照片超高清）
     * @param file  图片文件
     */
    fun photoClearAsync(file: File):Observable<TaskIdResult>{
        val postTree = initPara()

        // A file that cannot be decoded leads to the same null handling as in photoClear.
        val bitmap = BitmapFactory.decodeFile(file.path)//获得图片的base64编码
        val base64 = ProjectUtil.bitmap2Base64(bitmap)
        postTree["image_data"] = base64 ?: ""
        postTree["image_name"] = file.name

        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.photoClearAsync(body)
    }

    /**
     * Bitmap overload of photoColoringAsync. The caller supplies the name sent as image_name, and
     * no file decoding takes place.
     */
    fun photoColoringAsync(mBitmap: Bitmap, imageName: String):Observable<TaskIdResult>{
        val postTree = initPara()
        val base64 = ProjectUtil.bitmap2Base64(mBitmap)
        // A null Base64 result is sent and signed as an empty image_data.
        postTree["image_data"] = base64 ?: ""
        postTree["image_name"] = imageName

        var signStr = ""
        postTree.forEach {
            signStr += it.key + "=" + it.value + "&"
        }
        signStr = signStr.substring(0, signStr.lastIndex)
        postTree["datasign"] = ProjectUtil.getMD5(signStr + "YOUR_SIGN_SECRET")
        val tmp = Gson().toJson(postTree)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tmp)
        val api = getRetrofit().create(ApiService::class.java)
        return api.photoColoringAsync(body)
    }
}
