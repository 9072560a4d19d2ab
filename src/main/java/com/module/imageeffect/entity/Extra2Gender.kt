/*
 * Data class holding server_group and changeto strings; unlike Extra2Age, it does not extend
 * Extra3.
 */
package com.module.imageeffect.entity

data class Extra2Gender(var server_group:String="",var changeto:String="") {
}
