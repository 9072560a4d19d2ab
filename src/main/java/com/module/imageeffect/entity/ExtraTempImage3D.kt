package com.module.imageeffect.entity

import java.io.Serializable

import u6faYu6aeu6eau6fb.u6b02Js_2

data class ExtraTempImage3D(
    var server_group:String="3060ti",
    var animation: String = "",
):Serializable{
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    @u6b02Js_2("3dduration")//后台的值
    var duration: Long = 4
}
