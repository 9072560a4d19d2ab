/*
 * Processes one purchase and sets the shared flag only after handlePurchase returns without
 * throwing.
 */
package com.zalnonix.brainpix.viewmodel

import com.android.billingclient.api.Purchase
import kotlin.jvm.internal.Ref

private suspend fun GooglePayViewModel.handlePurchaseAndMark(purchase: Purchase, isSuccess: Ref.BooleanRef) {
    handlePurchase(purchase)
    isSuccess.element = true
}
