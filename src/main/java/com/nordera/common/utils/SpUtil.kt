/*
 * Reads and writes values in one private SharedPreferences file, and uses Gson to store objects,
 * lists and maps as JSON strings. init must run first, because the methods use the lateinit
 * preferences, editor or Gson, which are only set there. All writes share one editor and use
 * apply, so they are queued rather than written at once. A missing key reads as empty, which the
 * object, list and map readers turn into null or an empty collection.
 */
package com.nordera.common.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

object SpUtil {
  private lateinit var sp: SharedPreferences
  private lateinit var editor: SharedPreferences.Editor
  /**
   * Marked PublishedApi so the public inline reified readers can reach it.
   */
  @PublishedApi internal lateinit var gson: Gson

  fun init(context: Context) {
    sp = context.getSharedPreferences("common_sp", Context.MODE_PRIVATE)
    editor = sp.edit()
    gson = Gson()
  }

  fun putString(key: String, value: String) {
    editor.putString(key, value)
    editor.apply()
  }

  fun getString(key: String): String? {
    return sp.getString(key, "")
  }

  fun putInt(key: String, value: Int) {
    editor.putInt(key, value)
    editor.apply()
  }

  fun getInt(key: String): Int {
    return sp.getInt(key, 0)
  }

  fun getInt(key: String, defaultValue: Int): Int {
    return sp.getInt(key, defaultValue)
  }

  fun putLong(key: String, value: Long) {
    editor.putLong(key, value)
    editor.apply()
  }

  fun getLong(key: String): Long {
    return sp.getLong(key, 0)
  }

  fun putBoolean(key: String, value: Boolean) {
    editor.putBoolean(key, value)
    editor.apply()
  }

  fun getBoolean(key: String): Boolean {
    return sp.getBoolean(key, false)
  }

  fun putObject(key: String?, value: Any?) {
    val json = gson.toJson(value)
    // A null key throws here through the non-null assertion.
    putString(key!!, json)
  }

  fun <T> getObject(key: String?, clazz: Class<T>?): T? {
    val value = getString(key!!)
    return if (TextUtils.isEmpty(value)) null else gson.fromJson(value, clazz)
  }

  fun <T> putList(key: String?, list: List<T>?) {
    val value = gson.toJson(list)
    putString(key!!, value)
  }

  inline fun <reified T> getList(key: String?): List<T> {
    val value = getString(key!!)
    return if (TextUtils.isEmpty(value)) {
      ArrayList()
    } else {
      // Because T is reified, the TypeToken keeps the element type, so Gson builds T elements
      // instead of generic maps.
      gson.fromJson(value, object : TypeToken<List<T>>() {}.type)
    }
  }

  fun <T> getList(key: String?, clazz: Class<Array<T>>?): List<T> {
    val value = getString(key!!)
    return if (TextUtils.isEmpty(value)) {
      ArrayList()
    } else {
      val array = gson.fromJson(value, clazz)
      // Gson decodes the text into the array class, and the elements are then spread into a
      // read-only list.
      listOf(*array!!)
    }
  }

  fun <K, V> putMap(key: String?, map: Map<K, V>?) {
    try {
      val value = gson.toJson(map)
      editor.putString(key, value)
      editor.apply()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  inline fun <reified K, reified V> getMap(key: String?): HashMap<K, V>? {
    val value = getString(key!!)
    return if (TextUtils.isEmpty(value)) {
      HashMap()
    } else {
      gson.fromJson(value, object : TypeToken<HashMap<K, V>>() {}.type)
    }
  }

  fun object2Json(o: Any?): String? {
    return gson.toJson(o)
  }

  fun <T> json2Object(json: String, clazz: Class<T>?): T {
    return gson.fromJson(json, clazz)
  }

  /**
   * Parses value as a JSON object, sets key to the string data, and returns the new text. For
   * example, {"a":1} with key b and data x gives {"a":1,"b":"x"}. Empty input returns an empty
   * string.
   */
  fun setJsonElement(value: String?, key: String?, data: String?): String {
    return if (TextUtils.isEmpty(value)) {
      ""
    } else {
      val jsonElement = JsonParser.parseString(value)
      val jsonObject = jsonElement.getAsJsonObject()
      jsonObject.addProperty(key, data)
      jsonElement.toString()
    }
  }

  fun getJsonElement(value: String?, key: String?): String? {
    return if (TextUtils.isEmpty(value)) {
      ""
    } else {
      val jsonElement = JsonParser.parseString(value)
      val jsonObject = jsonElement.getAsJsonObject()
      // A number property comes back as its text form.
      jsonObject[key].asString
    }
  }
}
