package com.module.imageeffect.entity

import java.io.Serializable

/**
 * AI绘画模板分页
 */
data class AiDrawPage(
    var current: Int = 1,
    var count: Int = 0,
    var more: Int = 0,
) : Serializable
