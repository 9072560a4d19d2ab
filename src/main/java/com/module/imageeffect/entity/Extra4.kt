package com.module.imageeffect.entity

/**
 * 文件名：Extra4
 */
data class Extra4(
    val server_group:String="3060ti",
    val aimodel:String="aimodel",
    val format:String="image"
    )
