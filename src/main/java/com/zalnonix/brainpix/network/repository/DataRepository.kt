/*
 * Fetches the AI drawing models and wraps the outcome in an ApiResult, so callers branch on
 * Success or Error instead of catching. The request body is the shared signed fields from
 * HttpRepository.baseParams.
 */
package com.zalnonix.brainpix.network.repository

import com.zalnonix.brainpix.bean.entity.AiModelDataEntity
import com.zalnonix.brainpix.extension.apiCall
import com.zalnonix.brainpix.extension.toRequestBody
import com.zalnonix.brainpix.utils.ExceptionUtil
import remote.ApiResult

class DataRepository {

    /**
     * The AI drawing models; a failed call comes back as an Error with its message and code.
     */
    suspend fun requestAiModelData(): ApiResult<AiModelDataEntity> = try {
        ApiResult.Success(apiCall { HttpRepository.api.fetchAiDrawTemplate(HttpRepository.baseParams().toRequestBody()) })
    } catch (e: Exception) {
        // A null message becomes an empty string, and the code is read only from an ExceptionUtil;
        // any other exception, such as a network failure, gives a null code.
        ApiResult.Error(e, e.message ?: "", (e as? ExceptionUtil)?.code)
    }
}
