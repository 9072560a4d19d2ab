/*
 * Serializable API response base; success means code equals 10000.
 */
package com.module.imageeffect.entity

import java.io.Serializable

open class BaseApiEntity: Serializable {
        open var code = 0
        open var message: String = ""
        val isSuccess get() = code == 10000
}
