/*
 * Java callers can omit callback, or guid and callback together, through @JvmOverloads;
 * ExtraText2voice2 extra and pics stay required.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class text2VoiceDataEntity2 @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var extra: ExtraText2voice2,
    var pics: ArrayList<String>
) : Serializable
