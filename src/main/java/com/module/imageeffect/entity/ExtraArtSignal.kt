package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 文件名：ExtraArtSignal
 */
class ExtraArtSignal(
    var function:String="ArtSignature",
    var text:String="1",
    var wordcolor:String="#0F121Eff",
    var strokecolor:String="#00000000",
    var backgroundcolor:String="#ffffffff",
    var server_group:String="3060ti",
    var version:String="version15",
):
    Serializable {

}
