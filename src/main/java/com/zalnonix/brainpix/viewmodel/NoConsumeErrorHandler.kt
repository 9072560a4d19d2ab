/*
 * Error callback for restoring unconsumed purchases: it logs the failure, then may show a toast to
 * the user.
 */
package com.zalnonix.brainpix.viewmodel

import android.util.Log
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.utils.ExceptionUtil

private class NoConsumeErrorHandler(
    private val isAutoRestoreFromMain: Boolean,
    private val model: GooglePayViewModel,
) : (ExceptionUtil) -> Unit {
    override fun invoke(it: ExceptionUtil) {
        Log.e("paylog", "handlerNoConsumeProduct: ", it)
        // Automatic restores stay silent, and only restores the user started get the toast.
        if (isAutoRestoreFromMain) {
            return
        }
        model.postToastRes(R.string.cashier_tips_no_item)
    }
}
