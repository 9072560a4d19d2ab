package com.module.imageeffect.entity

import java.io.Serializable

/**
 * AI绘画分类
 */
data class AiDrawCategory(
    var id: Int = -1,
    var name: String = "",
) : Serializable
