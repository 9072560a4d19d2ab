/*
 * Turns a Gson token stream into plain Kotlin values, recursing through arrays and objects so
 * nested JSON becomes lists and key-sorted maps.
 */
package com.zalnonix.brainpix.extension

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.ArrayList
import java.util.TreeMap

/**
 * Reads JSON into [TreeMap]s and [ArrayList]s, keeping whole numbers as [Long].
 */
class MapTypeAdapter : TypeAdapter<Any?>() {
    /**
     * Each call consumes exactly one value, which lets the array and object branches call it once
     * per element.
     */
    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) {
                    list.add(read(reader))
                }
                reader.endArray()
                list
            }

            JsonToken.BEGIN_OBJECT -> {
                val map = TreeMap<String, Any?>()
                reader.beginObject()
                while (reader.hasNext()) {
                    // Keys come out sorted, and a repeated key keeps its last value.
                    map[reader.nextName()] = read(reader)
                }
                reader.endObject()
                map
            }

            JsonToken.STRING -> reader.nextString()
            // Numbers are read as doubles, then narrowed to Long when exact: 3.0 becomes 3L, 2.5
            // stays 2.5, and values past Long.MAX_VALUE stay Double.
            JsonToken.NUMBER -> {
                val number = reader.nextDouble()
                if (number > Long.MAX_VALUE.toDouble()) {
                    number
                } else {
                    val longValue = number.toLong()
                    if (number == longValue.toDouble()) longValue else number
                }
            }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> throw IllegalStateException()
        }
    }

    override fun write(out: JsonWriter, value: Any?) {
        // Writing is a no-op; this adapter is only used for reading.
    }
}
