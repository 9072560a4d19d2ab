/*
 * Open, serializable settings holder; every field has a default, so construction needs no
 * arguments.
 */
package com.module.imageeffect.entity

import java.io.Serializable

open class ExtraPorStyleTran(
var server_group: String = "3060ti",
var originalcolor:Boolean=true,
var style: String = "anime",
var styleid: String = "1"
):Serializable
