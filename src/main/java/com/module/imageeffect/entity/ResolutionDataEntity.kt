/*
 * Serializable data holder pairing a guid and callback with Extra2 settings and picture URLs; both
 * strings default to empty.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class ResolutionDataEntity
(
    var guid: String = "",
    var callback: String="",
    var extra: Extra2,
    var pics: ArrayList<String>
) : Serializable {
    // The primary constructor has no @JvmOverloads, so these overloads give Java callers shorter
    // forms.
    constructor(extra: Extra2, pics: ArrayList<String>
    ) : this( "",  "", extra, pics)
    constructor( guid: String, extra: Extra2, pics: ArrayList<String>
    ) : this(guid,  "", extra, pics)
}
