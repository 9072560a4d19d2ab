package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 文件名：ExtraPixlation
 */
class ExtraPixlation(
    var server_group:String="3060ti",
    var times:Float=13f,
    var function:String="",
    )
    : Serializable {
}
