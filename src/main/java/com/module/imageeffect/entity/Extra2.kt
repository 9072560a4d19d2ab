/*
 * Data class holding a server_group string and a scale float, defaulting to empty and zero.
 */
package com.module.imageeffect.entity

data class Extra2(
    var server_group:String="",
    var scale:Float=0f
)
