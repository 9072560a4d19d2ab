/*
 * Serializable frame interpolation request; guid defaults to frameinterpolation, callback to
 * empty.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class FrameInsertDataEntity @JvmOverloads constructor(
    var guid:String="frameinterpolation",//请求id
    var callback:String="",//回调地址
    var extra: ExtraInsertFrame,
    var pics:ArrayList<String>, //图片地址
):Serializable
