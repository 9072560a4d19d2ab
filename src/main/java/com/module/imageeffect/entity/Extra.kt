/*
 * Data class holding one mutable string, server_id, which defaults to empty.
 */
package com.module.imageeffect.entity

data class Extra(
    var server_id:String=""
)
