/*
 * Declares the Retrofit endpoints for an image, audio, text and video effect backend, each
 * returning an RxJava Observable except downloadFile, which suspends. Fixed paths start with "/",
 * so Retrofit resolves them against the host of the configured base URL and drops any path the
 * base URL carries. Methods taking @Url send to whatever address the caller passes. Each ae-task
 * call except getImageResult answers with only a TaskIdResult, and getImageResult on
 * ae-task/result returns ResultDataOss. The upload/image and image/enhance calls without an async
 * suffix return a picture-effect result type in the same response.
 */
package com.module.imageeffect.service

import com.module.imageeffect.entity.FileUploadResp
import com.module.imageeffect.entity.ImageResult
import com.module.imageeffect.entity.PicFaceFusionCategoryResult
import com.module.imageeffect.entity.PicFaceFusionListResult
import com.module.imageeffect.entity.ResultAiDrawApply
import com.module.imageeffect.entity.ResultAiDrawCategory
import com.module.imageeffect.entity.ResultAiDrawTemplate
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import com.module.imageeffect.entity.ServerTimeEntity
import com.module.imageeffect.entity.TaskIdResult
import com.module.imageeffect.entity.VideoFaceFusionListResult

import java.util.TreeMap

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit generates the implementation from these annotations, and the Observable return types
 * need an RxJava2 call adapter. Those Observables are cold, so nothing is sent until subscription
 * and each new subscription repeats the request.
 */
interface ApiService {
    /**
     * 服务器返回时间
     */
    @GET("/api/v4/getutctime")
    fun getServerTime(): Observable<ServerTimeEntity>

    /**
     * 图片风格接口
     */
    @POST
    fun imageDynamicTaskIdNew(@Url url: String, @Body requestBody: RequestBody): Observable<ImageResult>

    /**
     * 图片风格接口-返回结果
     */
    @POST("/filemanage2/public/filemanage/task/receiveCmd")
    fun imageResult(@Body requestBody: RequestBody): Observable<ResultDataEntity>

    /**
     * 图片风格接口-返回结果
     */
    @POST
    fun imageResultNew(@Url url: String, @Body requestBody: RequestBody): Observable<ResultDataEntity>

    /**
     * 换年龄
     */
    @POST("/api/v4/sub/upload/image/change-age")
    fun ageChange(@Body contentsRequestBody: MultipartBody): Observable<ResultDataWithPictureEffects>

    /**
     * 换性别
     */
    @POST("/api/v4/sub/upload/image/swap-gender")
    fun genderChange(@Body contentsRequestBody: MultipartBody): Observable<ResultDataWithPictureEffects>

    /**
     * 卡通动漫
     */
    @POST("/api/v4/sub/upload/image/human-anime")
    fun humanAnime(
        @QueryMap signMap: TreeMap<String, Any>,
        @Body contentsRequestBody: RequestBody
    ): Observable<ResultDataWithPictureEffects>

    /**
     * 无损放大
     */
    @POST("/api/v4/sub/upload/image/magnify")
    fun losslessZoom(
        @QueryMap signMap: TreeMap<String, Any>,
        @Body contentsRequestBody: RequestBody
    ): Observable<ResultDataWithPictureEffects>

    /**
     * api/v4/sub/ae-task/3d-photo.
     *
     */
    @POST("/api/v4/sub/ae-task/3d-photo")
    fun image3Dchange(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * Posts a RequestBody to ae-task/age-change and gets a task id. ageChange instead uploads a
     * MultipartBody to upload/image/change-age and gets the effect result directly.
     */
    @POST("/api/v4/sub/ae-task/age-change")
    fun imageAgeChange(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * Targets ae-task/cartoon-model, while cartoonAnime and humanAnime post to
     * ae-task/cartoon-anime and upload/image/human-anime, so the three reach separate endpoints.
     */
    @POST("/api/v4/sub/ae-task/cartoon-model")
    fun imageCartoonModel(@Body requestBody: RequestBody): Observable<TaskIdResult>


    @POST("/api/v4/sub/ae-task/face-movie")
    fun getImageDynamicTaskIdAtOss(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * Shares the ae-task prefix with the submission calls but returns ResultDataOss instead of a
     * task id.
     */
    @POST("/api/v4/sub/ae-task/result")
    fun getImageResult(@Body requestBody: RequestBody): Observable<ResultDataOss>

    @POST("/api/v4/sub/ae-task/hair-style")
    fun hairStyle(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * Posts to ae-task/merge-face for a task id, whereas videoFaceFusionList posts to
     * material/merge-face and gets VideoFaceFusionListResult, so the two share only the last path
     * segment.
     */
    @POST("/api/v4/sub/ae-task/merge-face")
    fun mergeFace(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/old-pic-paint")
    fun imageOldPicPaint(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/pixelate")
    fun imagePixlation(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * Submits super-resolution as an ae-task and gets a task id. losslessZoom instead posts to
     * upload/image/magnify with a TreeMap query map, whose keys Retrofit appends in sorted key
     * order.
     */
    @POST("/api/v4/sub/ae-task/super-resolution")
    fun imageSuperResolution(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/ai-poetry")
    fun intelligencePoem(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * 服饰换装
     */
    @POST("/api/v4/sub/material/face-fusion/category")
    fun pictureFaceFusionCategory(@Body requestBody: RequestBody): Observable<PicFaceFusionCategoryResult>

    /**
     * Lists face-fusion materials. The category call above and videoFaceFusionCategory hit
     * material/face-fusion/category and material/face-category, yet both parse into
     * PicFaceFusionCategoryResult.
     */
    @POST("/api/v4/sub/material/face-fusion")
    fun pictureFaceFusionList(@Body requestBody: RequestBody): Observable<PicFaceFusionListResult>

    /**
     * API--任务
     */
    @POST("/api/v4/sub/ae-task/audio-separation")
    fun audioSeparation(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/art-signature")
    fun artSignature(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/cartoon-anime")
    fun cartoonAnime(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/inpaint")
    fun deWaterMarkTaskId(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/frame-interpolation")
    fun frameInsertion(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * This overloads the genderChange above, and the body type picks the method. A MultipartBody body
     * goes to upload/image/swap-gender and returns ResultDataWithPictureEffects. A
     * RequestBody body goes to this ae-task endpoint and returns TaskIdResult.
     */
    @POST("/api/v4/sub/ae-task/gender-change")
    fun genderChange(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/paint-transformer")
    fun oilPainting(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/dual-style")
    fun portraitStyle(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * Uses ae-task/voice-to-text, while macVoiceToText posts a RequestBody to
     * ae-task/mac/voice-to-text, so the two reach different endpoints.
     */
    @POST("/api/v4/sub/ae-task/voice-to-text")
    fun voiceToText(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/text-to-voice")
    fun textToVoice(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/text-to-image")
    fun textToImage(@Body requestBody: RequestBody): Observable<TaskIdResult>


    /**
     * MAC版--任务
     */
    @POST("/api/v4/sub/ae-task/mac/matting")
    fun portaitMatting(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/mac/voice-to-text")
    fun macVoiceToText(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @POST("/api/v4/sub/ae-task/mac/text-to-voice")
    fun macTextToVoice(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * Uses the same ae-task/text-to-image path and the same types as textToImage, so the two send
     * identical requests although this one sits among the mac/ calls.
     */
    @POST("/api/v4/sub/ae-task/text-to-image")
    fun textToImg(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * Posts to ae-task/mac/translate and, like the other mac/ calls, returns a TaskIdResult.
     */
    @POST("/api/v4/sub/ae-task/mac/translate")
    fun transfor(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * 唇形驱动
     */
    @POST("/api/v4/sub/ae-task/wav-to-lip")
    fun wav2lip(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * 风格化人脸视频
     *
     */
    @POST("/api/v4/sub/material/merge-face")
    fun videoFaceFusionList(@Body requestBody: RequestBody): Observable<VideoFaceFusionListResult>

    /**
     * 风格化人脸视频分类
     *
     */
    @POST("/api/v4/sub/material/face-category")
    fun videoFaceFusionCategory(@Body requestBody: RequestBody): Observable<PicFaceFusionCategoryResult>


    /**
     * api/v4/sub/ae-task/stable-diffusion.
     *
     */
    @POST("/api/v4/sub/ae-task/stable-diffusion")
    fun aiPainting(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * api/v4/sub/ae-task/face-edit.
     *
     */
    @POST("/api/v4/sub/ae-task/face-edit")
    fun faceEdit(@Body requestBody: RequestBody): Observable<TaskIdResult>

    /**
     * api/v4/sub/ae-task/face-style-transfer.
     *
     */
    @POST("/api/v4/sub/ae-task/face-style-transfer")
    fun faceStyleTransfer(@Body requestBody: RequestBody): Observable<TaskIdResult>

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String?): Response<ResponseBody>

    /**
     * AI绘画相关
     */
    @POST("/api/v4/sub/ai-draw/category")
    fun aiDrawCategory(@Body requestBody: RequestBody): Observable<ResultAiDrawCategory>

    /**
     * Like aiDrawCategory, this posts a caller-built body and gets a template result type back
     * rather than a task id.
     */
    @POST("/api/v4/sub/ai-draw/template")
    fun aiDrawTemplate(@Body requestBody: RequestBody): Observable<ResultAiDrawTemplate>

    /**
     * A GET to the full address in url with no body, so any parameters must already be encoded in
     * that string.
     */
    @GET
    fun aiDrawResult(@Url url: String): Observable<ResultAiDrawApply>

    /**
     * The caller chooses the upload target through url. The body is the MultipartBody type used by
     * ageChange and the first genderChange, not RequestBody.
     */
    @POST
    fun uploadImageFix(@Url url: String?, @Body requestBody: MultipartBody): Observable<FileUploadResp>

    //照片清晰化
    @POST("/api/v4/sub/upload/image/photo-colour-repair")
    fun photoClear(@Body requestBody: RequestBody): Observable<ResultDataWithPictureEffects2>

    //老照片上色
    @POST("/api/v4/sub/upload/image/photo-repair")
    fun photoColoring(@Body requestBody: RequestBody): Observable<ResultDataWithPictureEffects2>

    //老照片上色-任务ID
    @POST("/api/v4/sub/upload/image/photo-repair/async")
    fun photoColoringAsync(@Body requestBody: RequestBody): Observable<TaskIdResult>

    //照片清晰化-任务ID
    @POST("/api/v4/sub/upload/image/photo-colour-repair/async")
    fun photoClearAsync(@Body requestBody: RequestBody): Observable<TaskIdResult>

    // 图像降噪
    @POST("/api/v4/sub/image/enhance/definition")
    fun imageNoiseReduction(@Body contentsRequestBody: MultipartBody): Observable<ResultDataWithPictureEffects2>

    // 图片去雾
    @POST("/api/v4/sub/image/enhance/dehaze")
    fun pictureDefogging(@Body contentsRequestBody: MultipartBody): Observable<ResultDataWithPictureEffects2>

    // 图像增强
    @POST("/api/v4/sub/image/enhance/contrast")
    fun overexposureRepair(@Body contentsRequestBody: MultipartBody): Observable<ResultDataWithPictureEffects2>

}
