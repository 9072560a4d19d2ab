/*
 * Serializable style entry with source URL, name, model string and selection flag defaulting
 * false.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class FaceStyleEntity(
    var sourceUrl: String,
    var name: String,
    var aimodel: String,
    var isSelect: Boolean = false
) : Serializable
