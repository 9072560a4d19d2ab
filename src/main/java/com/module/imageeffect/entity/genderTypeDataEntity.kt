/*
 * Serializable holder pairing guid and callback strings with an Extra3 value and picture list.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * From Java, callback, or both guid and callback, may be omitted and default to empty.
 */
data class genderTypeDataEntity @JvmOverloads constructor(
    var guid:String="",
    var callback:String="",
    var extra: Extra3,
    var pics:ArrayList<String>
    ): Serializable {
}
