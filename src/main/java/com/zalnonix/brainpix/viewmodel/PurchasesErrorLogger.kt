/*
 * Stateless error callback that only logs exceptions from handling purchases or unconsumed items.
 */
package com.zalnonix.brainpix.viewmodel

import android.util.Log
import com.zalnonix.brainpix.utils.ExceptionUtil

private object PurchasesErrorLogger : (ExceptionUtil) -> Unit {
    override fun invoke(it: ExceptionUtil) {
        Log.e("paylog", "handlerPurchasesOrNoConsume: ", it)
    }
}
