package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * 文生视频接口的参数实体类
 */
data class text2VideoDataEntity @JvmOverloads constructor(
    var guid:String="",
    var callback:String="",
    var extra: ExtraText2Video,
    var pics:ArrayList<String>
    ):Serializable {
}
