/*
 * Wraps API calls with a connectivity check, result-code handling and one retry after resyncing
 * the server clock offset.
 */
package com.zalnonix.brainpix.extension

import com.blankj.utilcode.util.NetworkUtils
import com.nordera.common.utils.SpUtil
import com.zalnonix.brainpix.App
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.bean.entity.BaseApiEntity
import com.zalnonix.brainpix.network.repository.HttpRepository
import com.zalnonix.brainpix.utils.ExceptionUtil

/**
 * Acts only when isInit is true: it stores server seconds times 1000 minus local millis under
 * diffTime, so a server time of 100 s against a local 99500 ms gives 500.
 */
private suspend fun sureDiffTime(isInit: Boolean = false) {
    if (isInit) {
        val result = HttpRepository.getUtcTime()
        val time = result * 1000 - System.currentTimeMillis()
        SpUtil.putLong("diffTime", time)
    }
}

suspend fun <T : BaseApiEntity> Any?.apiCall(
    isTryAgain: Boolean = true,
    block: suspend () -> T,
): T {

    if (NetworkUtils.isConnected()) {
        sureDiffTime()
        val response = block()
        when (response.code) {
            10000, 11000 -> {
                return response
            }
            // These codes resync the offset and repeat the block once; the retry passes false, so
            // a second hit throws.
            11108, 11120 -> {
                // Resync the server time difference, then retry once
                sureDiffTime(true)
                if (isTryAgain) {
                    return apiCall(false, block)
                } else {
                    throw ExceptionUtil(response.message, response.code)
                }
            }
            else -> {
                throw ExceptionUtil(response.message, response.code)
            }
        }
    } else {
        // Without a network the call fails before the block runs.
        throw ExceptionUtil(App.getAppContext().getString(R.string.main_network_error))
    }
}
