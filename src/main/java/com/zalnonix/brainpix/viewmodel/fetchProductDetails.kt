/*
 * Queries the details of all products, passes the list to handlerProductDetails, then publishes
 * Success or Fail through loadProductStatus.
 */
package com.zalnonix.brainpix.viewmodel

import android.util.Log
import com.zalnonix.brainpix.bean.LoadProductStatus

private suspend fun GooglePayViewModel.fetchProductDetails() {
    val result = productHelper.queryAllProductDetails()
    Log.d("paylog", "getProductDetails: $result")
    handlerProductDetails(result)
    // An empty list counts as failure, even though handlerProductDetails has already run on it.
    if (result.isEmpty()) {
        Log.e("paylog", "getProductDetails: result.isEmpty()")
        loadProductStatus.value = LoadProductStatus.Fail
    } else {
        Log.d("paylog", "getProductDetails: success")
        loadProductStatus.value = LoadProductStatus.Success
    }
}
