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
        // The connection state is reset to 0 on every setup result, success or failure.
        GooglePayViewModel.setConnectionState(model, 0)
        Log.d("paylog", "onBillingSetupFinished: $result")
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.w("paylog", "onBillingSetupFinished: OK")
            GooglePayViewModel.onBillingReady(model)
        } else {
            // A failed setup only marks loading failed; nothing retries here.
            model.loading.value = LoadProductStatus.Fail
        }
    }

    override fun onBillingServiceDisconnected() {
        // Reconnects only when shouldReconnect allows; otherwise the disconnect is left alone.
        if (GooglePayViewModel.shouldReconnect(model)) {
            GooglePayViewModel.reconnect(model)
        }
    }
}
