/*
 * Serializable data holder shaped like DefaultDataEntity, with a guid, a callback and a picture
 * list.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class DewaterMaskDataEntity(var guid: String = "",
                                 var callback:String = "",
                                 var pics: ArrayList<String>): Serializable {
    /**
     * Callback defaults to an empty string here.
     */
    constructor(guid:String, pics : ArrayList<String>)
            : this(guid, "", pics)
    constructor(pics : ArrayList<String>)
            : this("", "", pics)
}
