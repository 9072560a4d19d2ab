/*
 * Serializable request data, where @JvmOverloads lets Java callers omit the defaulted guid and
 * callback.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class genderChangeDataEntity @JvmOverloads constructor(
    var guid: String="",
    var callback: String="",
    var extra: Extra2Gender,
    var pics: ArrayList<String>
) : Serializable
