package com.module.imageeffect.entity

import java.util.ArrayList

/**
 * 智能P图,人脸融合  模板列表 data
 */
data class PicFaceFusionListResult(var data: ArrayList<PicFaceFusionEntity>, var page: PicFacePageEntity) : BaseApiEntity()
