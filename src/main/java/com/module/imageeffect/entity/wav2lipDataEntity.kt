package com.module.imageeffect.entity

import java.io.Serializable

/**
 * guid: 全局唯一的自由字符串
 * callback: 回调地址，用于接收合成结果
 */
data class wav2lipDataEntity @JvmOverloads constructor(
    var guid: String = "",
    var callback: String = "",
    var pics: ArrayList<String>
):Serializable
