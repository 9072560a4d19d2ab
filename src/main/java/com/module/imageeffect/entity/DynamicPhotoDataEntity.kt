/*
 * Serializable data holder of nine string fields, each defaulting to an empty string; as a data
 * class it derives equality, copy and toString from all nine.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class DynamicPhotoDataEntity(
    var deviceid: String = "",
    var timestamp: String = "",
    var productinfo: String = "",
    var image_url: String = "",
    var movie_image: String = "",
    var movie_video: String = "",
    var movie_audio: String = "",
    var movie_fn: String = "",
    var datasign: String = ""
) : Serializable {
    /**
     * Each secondary constructor below takes one more leading field in declaration order and
     * passes empty strings for the rest, so a caller can set any prefix of the fields by position.
     */
    constructor(deviceid: String) : this(deviceid, "", "", "", "", "", "", "", "")
    constructor(deviceid: String, timestamp: String) : this(deviceid, timestamp, "", "", "", "", "", "", "")
    constructor(deviceid: String, timestamp: String, productinfo: String) : this(deviceid, timestamp, productinfo, "", "", "", "", "", "")
    constructor(deviceid: String, timestamp: String, productinfo: String, image_url: String) : this(deviceid, timestamp, productinfo, image_url, "", "", "", "", "")
    /**
     * Example: passing five values sets deviceid through movie_image and leaves movie_video,
     * movie_audio, movie_fn and datasign empty.
     */
    constructor(deviceid: String, timestamp: String, productinfo: String, image_url: String, movie_image: String) : this(deviceid, timestamp, productinfo, image_url, movie_image, "", "", "", "")
    constructor(deviceid: String, timestamp: String, productinfo: String, image_url: String, movie_image: String, movie_video: String) : this(deviceid, timestamp, productinfo, image_url, movie_image, movie_video, "", "", "")
    constructor(deviceid: String, timestamp: String, productinfo: String, image_url: String, movie_image: String, movie_video: String, movie_audio: String) : this(deviceid, timestamp, productinfo, image_url, movie_image, movie_video, movie_audio, "", "")
    /**
     * The longest form still leaves datasign empty; set it through the primary constructor or by
     * assigning the var afterwards.
     */
    constructor(deviceid: String, timestamp: String, productinfo: String, image_url: String, movie_image: String, movie_video: String, movie_audio: String, movie_fn: String) : this(deviceid, timestamp, productinfo, image_url, movie_image, movie_video, movie_audio, movie_fn, "")
}
