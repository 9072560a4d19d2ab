/*
 * Serializable 3D image change request; guid and callback default to empty strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class Image3DChangeDataEntity @JvmOverloads constructor(
    var guid:String="",//请求id
    var callback:String="",//回调地址
    var extra: ExtraTempImage3D,
    var pics:ArrayList<String>, //图片地址
):Serializable
