/*
 * Holds upload progress and results as a mutable, serializable record whose fields all have
 * defaults and which starts in ProcessState.IDLE.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class UploadFileProgressInfo(
    var progress: Int=0,
    var index: Int=0,
    var code: Int=0,
    var message: String="",
    var state: ProcessState = ProcessState.IDLE,
    var url: String = "",
    var urls: MutableList<String>  = mutableListOf(),
):Serializable
