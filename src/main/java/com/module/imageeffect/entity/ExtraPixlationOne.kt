package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 文件名：ExtraPixlationOne
 */
class ExtraPixlationOne(
    var server_group:String="3060ti",
    var function:String="",
    )
    : Serializable {
}
