/*
 * Open base class whose server_group defaults to "3060ti", inherited by Extra2Age and
 * Extra2AgeVido.
 */
package com.module.imageeffect.entity

open class Extra3(
    var server_group:String="3060ti",

)
