package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

/**
 　* 照片转油画主要数据类型bean
 　*/
data class oilDataEntity @JvmOverloads constructor(

    var guid:String="",var callback:String="",var extra: Extra3,var pics:ArrayList<String>

    ):Serializable {
}
