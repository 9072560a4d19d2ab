package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import xu6e2u6dfu478u6da.t0u6ecu6b2u6b2C_2

class PhotoClearErrorConsumer(private val callback: RequestCallback) : t0u6ecu6b2u6b2C_2<Throwable> {
    override fun accept(t: Throwable?) {
        // A null throwable or one with no message reports nothing.
        t?.message?.let {
            callback.onTaskProcessFailure(it)
        }
    }
}
