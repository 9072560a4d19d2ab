package com.module.imageeffect.entity.bean

import java.io.Serializable

/**
 * 文字区域的顶点坐标
 */
class TxtPoint(
    var x: Int,
    var y: Int
) : Serializable
