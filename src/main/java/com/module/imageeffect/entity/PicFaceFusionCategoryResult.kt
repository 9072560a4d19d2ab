package com.module.imageeffect.entity

import java.util.ArrayList

/**
 * 智能P图,人脸融合 分组结果
 */
data class PicFaceFusionCategoryResult(var data: ArrayList<PicFaceFusionCategoryEntity>) : BaseApiEntity()
