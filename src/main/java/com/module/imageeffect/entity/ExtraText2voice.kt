/*
 * Serializable settings holder of two strings, both defaulting to empty.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class ExtraText2voice(
    var lang: String = "",
    var voiceid: String = "",
):Serializable
