/*
 * Pairs a value with an optional ExceptionUtil, and handleError runs its block only when both are
 * present.
 */
package com.zalnonix.brainpix.viewmodel

import com.zalnonix.brainpix.utils.ExceptionUtil

class ResultHolder<T>(
    var data: T,
    private val exceptionUtil: ExceptionUtil?
) {

    fun handleError(block: (ExceptionUtil.() -> Unit)?) {
        exceptionUtil?.let { block?.invoke(it) }
    }
}
