/*
 * Serializable record pairing a guid and callback with ExtraText2voice settings and picture
 * strings; extra and pics have no defaults.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class text2VoiceDataEntity @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var extra: ExtraText2voice,
    var pics: ArrayList<String>
) : Serializable
