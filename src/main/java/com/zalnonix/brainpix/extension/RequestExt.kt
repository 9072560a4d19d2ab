/*
 * Lets any object become a signed JSON body through ConvertObjectToMap.
 */
package com.zalnonix.brainpix.extension

import com.google.gson.GsonBuilder
import okhttp3.RequestBody

private val mGson by lazy { GsonBuilder().create() }

fun Any.toRequestBody(): RequestBody {
    return ConvertObjectToMap.toRequestBody(this)
}
