package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * 像素化
 * @param guid  handler标识
 * @param callback  回调函数
 * @param extra  参数体
 * @param pics  元数据
 */
data class PixlationOneDataEntity @JvmOverloads constructor(var guid: String = "pixelate", var callback: String = "", var extra: ExtraPixlationOne, var pics: ArrayList<String>) : Serializable
