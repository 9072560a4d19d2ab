/*
 * Carries one task record as mutable strings plus an integer status; implementing Serializable
 * lets instances go through Java serialization.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class ResultData(
        var id: String,
        var appkey: String,
        var guid: String,
        var taskId: String,
        var fileUrl: String,
        var coverUrl: String,
        var videoUrl: String,
        var callback: String,
        var pics: String,
        var status: Int
) : Serializable
