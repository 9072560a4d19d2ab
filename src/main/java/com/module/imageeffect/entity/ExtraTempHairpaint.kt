/*
 * Serializable two-field settings holder; both fields default, allowing a no-argument constructor.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class ExtraTempHairpaint(
    var server_group: String = "",
    var onlychangecolor: Boolean = false
):Serializable
