/*
 * Serializable item with a title, numeric id and numeric type.
 */
package com.module.imageeffect.entity

import java.io.Serializable

/**
 * As a data class, equality compares all three fields.
 */
data class FrontPageEntity(var title:String, var id:Int,var type:Int):Serializable{
}
