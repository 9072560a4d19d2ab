package com.module.imageeffect.entity

import java.io.Serializable

/**
 * @param sourceUrl 图片地址
 * @param name 风格名称
 * @param templateId 风格id
 */
class HairStyleEntity @JvmOverloads constructor(var sourceUrl:String, var name:String, var templateId:String,var isSelect:Boolean=false):Serializable {
}
