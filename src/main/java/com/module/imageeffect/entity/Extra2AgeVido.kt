/*
 * Data class with one aimodel string; the server_group inherited from Extra3 is ignored by the
 * generated equals and copy.
 */
package com.module.imageeffect.entity

data class Extra2AgeVido(var aimodel:String="faceattredit_hfgi"):Extra3() {
}
