/*
 * Serializable bean of mutable fields: a template id and URL, integer counts per theme that
 * default to zero, and an fps string.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

class CloudInfo : Serializable {
    var tempId: String =""
    var tempUrl: String =""
    var dragonNum: Int=0
    var springNum: Int=0
    var lanternNum: Int=0
    var autumnNum: Int=0
    var animaleNum: Int=0
    var halloweenNum: Int=0
    var newyearNum: Int=0
    var christmasNum: Int=0
    var backgroundNum: Int=0
    var nationalNum: Int=0
    var nationalFps: String =""

}
