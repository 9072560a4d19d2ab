/*
 * Restore entry point for unconsumed purchases on the pay view model.
 */
package com.zalnonix.brainpix.viewmodel

import com.zalnonix.brainpix.R

/**
 * 查询并恢复未消耗的商品，都没有时（且不是从主页自动恢复）提示用户
 */
private suspend fun GooglePayViewModel.handleNoConsumeProduct(isAutoRestoreFromMain: Boolean) {
    // Subscriptions are tried first and in-app items only if none were restored; the flag is
    // checked last, after both queries.
    if (handlerNoConsumeProductSub() || handlerNoConsumeProductInApp() || isAutoRestoreFromMain) {
        return
    }
    postToastRes(R.string.cashier_tips_no_item)
}
