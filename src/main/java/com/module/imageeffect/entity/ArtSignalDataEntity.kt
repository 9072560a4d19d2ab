/*
 * Serializable data-class payload holding an ExtraArtSignal and a list of picture strings, with
 * guid defaulting to artsignature.
 */
package com.module.imageeffect.entity

import java.io.Serializable
import java.util.ArrayList

data class ArtSignalDataEntity(var guid:String ="artsignature",var callback:String = "",
                               var extra:ExtraArtSignal,var pics:ArrayList<String>) : Serializable{
    /**
     * These shorter constructors let callers omit callback, or both guid and callback, while
     * equality still compares all four properties.
     */
    constructor(extra:ExtraArtSignal, pics:ArrayList<String>) : this("artsignature","",extra, pics)
    constructor(guid:String,extra:ExtraArtSignal, pics:ArrayList<String>) : this(guid,"",extra, pics)
}
