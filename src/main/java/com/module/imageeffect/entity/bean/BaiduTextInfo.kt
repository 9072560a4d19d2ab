/*
 * Holds a Baidu translation response: target and source language, an error code, and the list of
 * segments each pairing source text with its translation.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

/**
 * 百度翻译实体类
 */
class BaiduTextInfo : Serializable {
    val to: String = ""
    val from: String = ""
    val error_code: String = ""
    var trans_result: List<TransResultDTO>? = null
        private set
    //源文本 result.trans_result[0].src
    //翻译文本 result.trans_result[0].dst

    inner class TransResultDTO : Serializable {
        val src: String = ""
        val dst: String = ""
    }
}
