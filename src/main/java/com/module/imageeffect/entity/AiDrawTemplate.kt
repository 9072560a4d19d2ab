package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

open class AiDrawTemplate(
        var id: Int = -1,  // 详情 id
        var template_id: Int = -1,  // 详情对应的 template id
        var category_id: Int = -1,
        var project_id: Int = -1,  // response 的project_id
        var name: String = "",
        var cover: String = "",
        var samples: ArrayList<String> = arrayListOf(),
        var frontend_prompt: String = "",

        var type: Int = -1,
        var output_scale: Float = 0.0f,

        // AiDraw related
        var param_extra: String = "",

) : Serializable {

    /**
     * Plain substring tests on param_extra, so an empty param_extra makes all three false. When
     * several keys appear, controlnetIdx prefers openpose, then canny, then softedge_hedsafe,
     * whatever their order in the string.
     */
    val isOpenpos : Boolean get() = param_extra.contains("openpose")
    val isCanny : Boolean get() = param_extra.contains("canny")
    val isHeadsafe : Boolean get() = param_extra.contains("softedge_hedsafe")

    // Index of the first controlnet type found in param_extra, -1 if none
    fun controlnetIdx(): Int = if (isOpenpos) 0
            else if (isCanny) 1
            else if (isHeadsafe) 2
            else -1
}
