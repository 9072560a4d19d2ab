/*
 * Retrofit declarations of the backend endpoints. Every POST sends a prepared RequestBody. All
 * calls are suspend functions that return the decoded entity directly, so an HTTP error status
 * arrives as a thrown HttpException rather than a value.
 */
package remote

import com.zalnonix.brainpix.bean.entity.AiModelDataEntity
import com.zalnonix.brainpix.bean.entity.BaseApiEntity
import com.zalnonix.brainpix.bean.entity.GooglePayPackEntity
import com.zalnonix.brainpix.bean.entity.UserInfoEntity
import com.zalnonix.brainpix.bean.entity.UtcTimeEntity

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Each path starts with a slash, so Retrofit resolves it against the host root and drops any path
 * in the base URL.
 */
interface ApiService {

    /**
     * Answers with the model list that DataRepository wraps.
     */
    @POST("/api/v4/sub/ai-draw/template")
    suspend fun fetchAiDrawTemplate(@Body body: RequestBody): AiModelDataEntity

    @POST("/api/v4/virtualactregister")
    suspend fun virtualActRegister(@Body body: RequestBody): UserInfoEntity

    /**
     * Takes no body; the call returns the decoded response.
     */
    @GET("/api/v4/getUTCTime")
    suspend fun getUtcTime(): UtcTimeEntity

    /**
     * 数据上传
     */
    @POST("/api/v4/paygooglesubscribe")
    suspend fun payGoogleSubscribe(@Body body: RequestBody): BaseApiEntity

    /**
     * Answers with the paypack that the later purchase report passes back as its order.
     */
    @POST("/api/v4/PaySubscribeParm")
    suspend fun getPaySubscribeParams(@Body body: RequestBody): GooglePayPackEntity

    /**
     * Used for one-time products; subscriptions go to paygooglesubscribe.
     */
    @POST("/api/v4/paygoogleinner")
    suspend fun payGoogleInner(@Body body: RequestBody): BaseApiEntity
}
