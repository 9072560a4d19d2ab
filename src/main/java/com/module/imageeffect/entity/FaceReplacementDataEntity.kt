/*
 * Serializable face replacement request whose guid defaults to "simswap_video", carrying an Extra3
 * and picture strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 脸的替换模板
 */
data class FaceReplacementDataEntity(
    var guid: String = "simswap_video",
    var callback: String = "",
    var extra: Extra3,
    var pics: ArrayList<String>
) : Serializable {
    /**
     * Matches the primary constructor's defaults: guid "simswap_video", empty callback.
     */
    constructor(extra: Extra3, pics: ArrayList<String>) : this("simswap_video","",extra, pics)
    /**
     * Overrides only guid; callback stays empty.
     */
    constructor(guid: String, extra: Extra3, pics: ArrayList<String>) : this(guid,"",extra, pics)
}
