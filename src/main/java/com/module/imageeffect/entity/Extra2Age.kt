/*
 * Data class adding range and aimodel to the server_group it inherits from Extra3; server_group is
 * left out of the generated equals, hashCode and toString.
 */
package com.module.imageeffect.entity

data class Extra2Age(var range:Int,
                     var aimodel:String="faceattredit_hfgi"):Extra3() {
}
