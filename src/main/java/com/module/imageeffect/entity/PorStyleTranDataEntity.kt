/*
 * Serializable data holder pairing a guid and callback with ExtraPorStyleTran settings and picture
 * URLs; guid defaults to "dualstyle".
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class PorStyleTranDataEntity
(
    var guid: String = "dualstyle",
    var callback: String="",
    var extra: ExtraPorStyleTran,
    var pics: ArrayList<String>
) : Serializable {
    // The two secondary constructors give shorter forms: both set callback to empty, and this one
    // also fixes guid to "dualstyle".
    constructor(extra: ExtraPorStyleTran, pics: ArrayList<String>
    ) : this( "dualstyle",  "", extra, pics)
    constructor(guid: String, extra: ExtraPorStyleTran, pics: ArrayList<String>
    ) : this(guid,  "", extra, pics)
}
