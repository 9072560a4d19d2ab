/*
 * Serializable data-class payload that bundles a guid, a callback, an Extra32 and a list of
 * picture strings.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class CartoonModelScapeDataEntity(var guid:String ="",var callback:String = "",
                                       var extra:Extra32,var pics:ArrayList<String>) : Serializable{
    /**
     * These shorter constructors fill an omitted guid and callback with the primary constructor's
     * defaults.
     */
    constructor(extra:Extra32, pics:ArrayList<String>) : this("","",extra, pics)
    constructor(guid:String,extra:Extra32, pics:ArrayList<String>) : this(guid,"",extra, pics)
}
