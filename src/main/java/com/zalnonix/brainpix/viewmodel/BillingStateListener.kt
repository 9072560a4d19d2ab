package com.zalnonix.brainpix.viewmodel

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.zalnonix.brainpix.bean.LoadProductStatus

class BillingStateListener(
    private val model: GooglePayViewModel,
) : BillingClientStateListener {
    
    override fun onBillingSetupFinished(result: BillingResult) {
        // The reconnect count is reset to 0 on every setup result, success or failure.
        model.restartCount = 0
        Log.d("paylog", "onBillingSetupFinished: $result")
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.w("paylog", "onBillingSetupFinished: OK")
            model.getProductDetails()
        } else {
            // A failed setup only marks loading failed; nothing retries here.
            model.loadProductStatus.value = LoadProductStatus.Fail
        }
    }

    override fun onBillingServiceDisconnected() {
        // restartConnection reconnects only while its retry count allows; otherwise the
        // disconnect is left alone.
        model.restartConnection()
    }
}
