package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * 生发/染发接口的参数实体类
 */
data class hairpaintChangeDataEntity @JvmOverloads constructor(
    var guid:String="",
    var callback:String="",
    var extra: ExtraTempHairpaint,
    var pics:ArrayList<String>
    ):Serializable {
}
