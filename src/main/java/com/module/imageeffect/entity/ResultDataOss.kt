/*
 * Holds task_id with video_url and cover_url strings, extending BaseApiEntity.
 */
package com.module.imageeffect.entity

data class ResultDataOss(
        var task_id: String,
        var video_url: String,
        var cover_url: String
) : BaseApiEntity()
