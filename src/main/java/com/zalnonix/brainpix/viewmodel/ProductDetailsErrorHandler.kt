/*
 * Error callback for the product-details query that sets loadProductStatus to Fail, so observers
 * see the failure, then logs it.
 */
package com.zalnonix.brainpix.viewmodel

import android.util.Log
import com.zalnonix.brainpix.bean.LoadProductStatus
import com.zalnonix.brainpix.utils.ExceptionUtil

private class ProductDetailsErrorHandler(
    private val model: GooglePayViewModel,
) : (ExceptionUtil) -> Unit {
    override fun invoke(it: ExceptionUtil) {
        model.loadProductStatus.value = LoadProductStatus.Fail
        Log.d("paylog", "getProductDetails: $it")
    }
}
