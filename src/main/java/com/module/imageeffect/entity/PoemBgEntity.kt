/*
 * Serializable background option holding a source image URL, display name and selection flag.
 */
package com.module.imageeffect.entity

import java.io.Serializable

class PoemBgEntity @JvmOverloads constructor(
    var sourceUrl: String,//源图片
    var name: String,
    var isSelect: Boolean = false,//选中
) : Serializable
