/*
 * Serializable holder of guid, callback, ExtraText2voice1 settings and picture strings; only guid
 * and callback default to empty.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class text2VoiceDataEntity1 @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var extra: ExtraText2voice1,
    var pics: ArrayList<String>
) : Serializable
