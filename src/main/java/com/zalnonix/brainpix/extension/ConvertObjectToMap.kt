/*
 * Turns any object into a signed JSON request body. toRequestBody serializes the object with Gson
 * and reads it back through MapTypeAdapter into a key-sorted TreeMap. secretData then joins the
 * entries into a key=value string, appends a fixed suffix, stores AppUtil.formatMD5 of that string
 * under datasign, and sends the whole map as UTF-8 JSON.
 */
package com.zalnonix.brainpix.extension

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.nordera.common.utils.AppUtil
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.TreeMap

object ConvertObjectToMap {

    val gson: Gson by lazy {
        val type = object : TypeToken<TreeMap<String, Any>>() {}.type
        GsonBuilder().registerTypeAdapter(type, MapTypeAdapter()).create()
    }

    fun <T: Any> toRequestBody(data: T): RequestBody {
        val json = gson.toJson(data)
        val valueMap =
            gson.fromJson<Any>(json, object : TypeToken<TreeMap<String, Any>>() {}.type) as TreeMap<String, Any>
        return secretData(valueMap)
    }

    fun secretData(map: TreeMap<String, Any>): RequestBody {
        val builder = StringBuilder()
        for (entry in map.entries) {
            builder
                .append("&")
                .append(entry.key)
                .append("=")
                .append(toJsonValue(entry.value))
        }
        // Drops the leading ampersand; an empty map leaves nothing to drop, so this throws.
        builder.deleteCharAt(0)
        builder.append("SIGN_SALT_PLACEHOLDER")

        map["datasign"] = AppUtil.formatMD5(builder.toString())

        val data = gson.toJson(map)
        Log.d("okhttp","secretData() called with: data = $data")
        return RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), data
        )
    }

    fun toJsonValue(data: Any?): Any? {
        val isStr = data is String
        Log.d("TAG","toJson() called with: data = $data-----$isStr")
        // Scalars pass through; fractional numbers are truncated, so 2.7 signs as 2, while lists,
        // maps and null are signed as their JSON text.
        if (data is Long || isStr || data is Int || data is Boolean) {
            return data
        } else if (data is Float) {
            return data.toInt()
        } else if (data is Double) {
            return data.toInt()
        }

        return gson.toJson(data)
    }

}
