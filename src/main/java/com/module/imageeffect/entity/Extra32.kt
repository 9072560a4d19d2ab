/*
 * Open class holding one mutable type string that defaults to "anime".
 */
package com.module.imageeffect.entity

open class Extra32(
    var type:String="anime",

)
