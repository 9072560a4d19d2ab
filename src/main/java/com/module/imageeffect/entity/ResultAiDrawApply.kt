/*
 * API result extending BaseApiEntity; every parameter has a default, so Kotlin also generates a
 * no-argument constructor.
 */
package com.module.imageeffect.entity

data class ResultAiDrawApply(
    var data: ArrayList<String> = ArrayList(),// 作图图片url地址列表
    var nsfw: Boolean = false,//是否包含敏感内容
): BaseApiEntity()
