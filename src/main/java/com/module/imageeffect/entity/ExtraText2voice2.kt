package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 文字转声音的extra模板2
 *
 * @param text 稿子
 * @param lang 语言
 * @param volume 音量
 * @param multiplie 音高
 * @param rate 语速
 * @param type 指定返回格式
 */
data class ExtraText2voice2(
    var text: String = "",
    var lang: String = "",
    var volume: Float = 0.5f,
    var multiplie: Float = 0.5f,
    var rate: Float = 0.5f,
    var type: String = "mp3",
) : Serializable
