/*
 * Serializable face change request holding guid and callback strings, an Extra4 and a list of
 * picture strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 变脸模板
 */
data class FaceChangeDataEntity(
    var guid: String = "",
    var callback: String = "",
    var extra: Extra4,
    var pics: ArrayList<String>
) : Serializable {
    /**
     * Leaves guid and callback as empty strings.
     */
    constructor(extra: Extra4, pics: ArrayList<String>) : this("","",extra, pics)
    /**
     * Keeps the given guid; callback stays empty.
     */
    constructor(guid: String, extra: Extra4, pics: ArrayList<String>) : this(guid,"",extra, pics)
}
