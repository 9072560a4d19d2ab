/*
 * Wraps one page of video entries with its paging info.
 */
package com.module.imageeffect.entity

import java.util.ArrayList

data class VideoFaceFusionListResult(
    var data: ArrayList<VideoFaceFusionEntity>,
    var page: PicFacePageEntity
) : BaseApiEntity()
