/*
 * Forwards a list of purchases to handlerPurchases for processing.
 */
package com.zalnonix.brainpix.viewmodel

import com.android.billingclient.api.Purchase

internal fun GooglePayViewModel.handlePurchasesAsync(purchases: List<Purchase>) {
     handlerPurchases(purchases)
}
