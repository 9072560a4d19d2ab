package com.module.imageeffect.entity

import java.io.Serializable

/**
 * 智能P图 人脸融合分页
 */
data class PicFacePageEntity(var current: Int, var count: Int, var more: Int) : Serializable
