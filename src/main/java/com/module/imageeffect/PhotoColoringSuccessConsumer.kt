package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import xu6e2u6dfu478u6da.t0u6ecu6b2u6b2C_2

class PhotoColoringSuccessConsumer(private val callback: RequestCallback) :
    t0u6ecu6b2u6b2C_2<ResultDataWithPictureEffects2> {
    override fun accept(t: ResultDataWithPictureEffects2?) {
        when {
            t?.image != null -> {
                callback.onProgress(100)
                // The image goes to onTaskProcessSucceedBase64, not the URL success callback.
                callback.onTaskProcessSucceedBase64(t.image!!)
            }

            else -> {
                // A null result, or one lacking both image and message, fires no callback.
                t?.message?.let {
                    callback.onTaskProcessFailure(it)
                }
            }
        }
    }

}
