/*
 * Serializable data holder for a guid, a callback string and a list of picture strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class DefaultDataEntity(var guid: String = "",
                             var callback:String = "",
                             var pics: ArrayList<String>): Serializable {
    constructor(guid:String, pics : ArrayList<String>)
            : this(guid, "", pics)
    /**
     * Leaves both guid and callback as empty strings.
     */
    constructor(pics : ArrayList<String>)
            : this("", "", pics)
}
