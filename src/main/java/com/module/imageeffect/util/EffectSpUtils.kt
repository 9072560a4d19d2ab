/*
 * Saves typed values in one private SharedPreferences file, opened once and then reused. Every
 * write commits synchronously. The object, map and list helpers all pass through put, which
 * Java-serializes the value, Base64-encodes the bytes and saves the text with putString. get
 * reverses this by reading that string, decoding it and deserializing it. The public wrappers
 * catch any exception and print its stack trace, and the readers then return null.
 */
package com.module.imageeffect.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

object EffectSpUtils {

    private const val name = "hudun_effectcore_SpUtil"

    /**
     * Set on the first getSp call and reused from then on, so the Context passed to later calls is
     * not used to reopen the file.
     */
    private var sp: SharedPreferences? = null

    private fun getSp(context: Context): SharedPreferences {
        var currSp = sp
        if (currSp == null) {
            currSp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
            sp = currSp
        }
        return currSp
    }

    fun putBoolean(
        context: Context,
        key: String?,
        value: Boolean
    ) {
        with(getSp(context).edit()) {
            putBoolean(key, value)
            // commit writes to disk on the calling thread before returning. Its success flag is
            // ignored, as in the other put methods.
            commit()
        }
    }

    fun getBoolean(context: Context, key: String?, defaultValue: Boolean): Boolean {
        return getSp(context).getBoolean(key, defaultValue)
    }

    fun putInt(
        context: Context,
        key: String?,
        value: Int
    ) {
        with(getSp(context).edit()) {
            putInt(key, value)
            commit()
        }
    }

    fun getInt(context: Context, key: String?, defaultValue: Int): Int {
        return getSp(context).getInt(key, defaultValue)
    }

    fun putLong(
        context: Context,
        key: String?,
        value: Long
    ) {
        with(getSp(context).edit()) {
            putLong(key, value)
            commit()
        }
    }

    fun getLong(context: Context, key: String?, defaultValue: Long): Long {
        return getSp(context).getLong(key, defaultValue)
    }

    fun putString(context: Context, key: String?,
                  value: String?){
        with(getSp(context).edit()) {
            putString(key, value)
            commit()
        }
    }

    fun getString(context: Context, key: String?): String? {
        // A missing key yields an empty string rather than null.
        return getSp(context).getString(key, "")
    }
    fun getString(context: Context, key: String?, defaultValue: String?): String? {
        return getSp(context).getString(key, defaultValue)
    }

    //序列化 & Base64编码后存储
    fun <T : Serializable> putObject(context: Context, key: String, serializable: T?) {
        try {
            put(context, key, serializable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //读取 & 反序列化
    fun <T : Serializable> getObject(context: Context, key: String): T? {
        // The cast to T is unchecked because of type erasure. A stored value of another type does
        // not fail here; it fails later with a ClassCastException where the caller uses it as T.
        return try {
            get(context, key) as T?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //序列化 & Base64编码后存储
    fun <K : Serializable?, V : Serializable?> putMap(
        context: Context,
        key: String,
        map: Map<K, V>?
    ) {
        try {
            put(context, key, map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //读取 & 反序列化
    fun <K : Serializable?, V : Serializable?> getMap(context: Context, key: String): Map<K, V>? {
        return try {
            get(context, key) as Map<K, V>?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //序列化 & Base64编码后存储
    fun putList(
        context: Context,
        key: String,
        list: List<Serializable>?
    ) {
        try {
            // A null list writes nothing, so any value already stored under the key is kept.
            put(context, key, list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //读取 & 反序列化
    fun <E : Serializable?> getList(context: Context, key: String): List<E>? {
        return try {
            get(context, key) as List<E>?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //序列化 & Base64编码 -- 存储
    @Throws(IOException::class)
    private fun put(context: Context, key: String, obj: Any?) {
        // A null object returns before writing anything, leaving the earlier value in place
        // instead of clearing it.
        if (obj == null) return
        //将对象转换为byte
        val baos: ByteArrayOutputStream = ByteArrayOutputStream()
        val oos = ObjectOutputStream(baos)
        // Fails with NotSerializableException if any reachable object is not Serializable; the
        // public wrappers catch and print it.
        oos.writeObject(obj)
        //将byte转换为string
        val objectStr: String = String(
            Base64.encode(baos.toByteArray(), Base64.DEFAULT), charset("UTF-8")
        )
        baos.close()
        oos.close()
        // Stored as a plain string, so getString on the same key returns the Base64 text.
        putString(context, key, objectStr) //将编码后的结果存储
    }

    //读取 & 反序列化
    @Throws(IOException::class, ClassNotFoundException::class)
    private operator fun get(context: Context, key: String): Any? {
        val productStr = getString(context, key)
        // A missing key or an empty string returns null before any decoding.
        if (TextUtils.isEmpty(productStr)) return null
        val mobileBytes = productStr!!.toByteArray(charset("UTF-8"))
        val base64Bytes = Base64.decode(mobileBytes, Base64.DEFAULT)
        val bais = ByteArrayInputStream(base64Bytes)
        val ois = ObjectInputStream(bais)
        // If a class is missing or has changed since the value was saved, this throws
        // ClassNotFoundException or InvalidClassException, which the wrappers turn into null.
        val value = ois.readObject()
        bais.close()
        ois.close()
        return value
    }
}
