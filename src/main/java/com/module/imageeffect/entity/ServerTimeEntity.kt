/*
 * Pairs an integer code with utctime as a Long; both are read-only.
 */
package com.module.imageeffect.entity

import java.io.Serializable

data class ServerTimeEntity(
        val code: Int,
        val utctime: Long
):Serializable
