/*
 * Turns a picture-effect result into callback events: a non-null image_url is reported as success,
 * and anything else as a failure carrying the result's message.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import io.reactivex.functions.Consumer

class AgeChangeSuccessConsumer(private val callback: RequestCallback) : Consumer<ResultDataWithPictureEffects> {
    override fun accept(t: ResultDataWithPictureEffects?) {
        when {
            t?.image_url != null -> {
                // Progress is pushed to 100 before the success call, so listeners see completion
                // first.
                callback.onProgress(100)
                callback.onTaskProcessSucceed(t.image_url!!)
            }

            else -> {
                // A null result or a null message here sends no callback at all.
                t?.message?.let {
                    callback.onTaskProcessFailure(it)
                }
            }
        }
    }

}
