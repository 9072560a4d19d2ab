package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 文字转声音的extra模板1
 *
 * @param text 稿子
 * @param lang 语言
 * @param rate 语速
 * @param type 指定返回格式
 */
data class ExtraText2voice1(
    var text: String = "",
    var lang: String = "",
    var rate: Float = 0.5f,
    var type: String = "mp3",
) : Serializable
