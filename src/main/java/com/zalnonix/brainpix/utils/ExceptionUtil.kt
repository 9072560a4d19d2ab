/*
 * A RuntimeException with an integer code that defaults to 0. fromThrowable returns instances
 * unchanged and replaces anything else with a new one whose message is "error".
 */
package com.zalnonix.brainpix.utils

open class ExceptionUtil(
    errorMessage: String,
    val code: Int = 0
): RuntimeException(errorMessage) {
    companion object {
        fun fromThrowable(ex: Throwable): ExceptionUtil =
            if (ex is ExceptionUtil) ex else {
                ExceptionUtil("error")
            }
    }
}
