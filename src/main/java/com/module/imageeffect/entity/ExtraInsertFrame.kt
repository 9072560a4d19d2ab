package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 文件名：ExtraInsertFrame
 * 是否优化：optimized
 *
 */
class ExtraInsertFrame(
    var optimized:Boolean=true,
    var sourcetype:String="image"
):Serializable {
}
