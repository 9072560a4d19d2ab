package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), not the real
 * library: the analytics service can't be had, so nothing is sent; logEvent records each event in
 * memory, in [events], where a test reads them.
 */
class FirebaseAnalytics private constructor() {

    /** Records the event with a copy of its parameters, as they stand when it is logged. */
    fun logEvent(name: String, params: Bundle?) {
        // Any name is recorded, whereas the SDK drops events whose names are invalid or reserved.
        events.add(name to params?.let { Bundle(it) })
    }

    object Param {
        const val CURRENCY = "currency"
        const val ITEMS = "items"
        const val TRANSACTION_ID = "transaction_id"
        const val VALUE = "value"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        /** Every event logged in this process, oldest first: (name, parameters). */
        @JvmField
        val events: MutableList<Pair<String, Bundle?>> = CopyOnWriteArrayList()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
