/*
 * Serializable settings holder; duration sits outside the constructor, so data-class equals and
 * toString ignore it.
 */
package com.module.imageeffect.entity

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ExtraTempImage3D(
    var server_group:String="3060ti",
    var animation: String = "",
):Serializable{
    /**
     * Gson maps this field to the key "3dduration".
     */
    @SerializedName("3dduration")//后台的值
    var duration: Long = 4
}
