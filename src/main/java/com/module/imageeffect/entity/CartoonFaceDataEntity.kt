/*
 * Serializable data-class payload that carries a guid, a callback, an Extra3 and a list of picture
 * strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class CartoonFaceDataEntity(var guid:String ="",var callback:String = "",
                                 var extra:Extra3,var pics:ArrayList<String>) : Serializable{
    /**
     * Omitted guid and callback take the primary constructor's defaults.
     */
    constructor(extra:Extra3, pics:ArrayList<String>) : this("","",extra, pics)
    constructor(guid:String,extra:Extra3, pics:ArrayList<String>) : this(guid,"",extra, pics)
}
