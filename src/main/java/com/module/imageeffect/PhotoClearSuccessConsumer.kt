/*
 * Turns a result carrying image data into callback events: a non-null image goes to the Base64
 * success callback after progress 100, and otherwise the message is reported as a failure.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataWithPictureEffects2
import io.reactivex.functions.Consumer

class PhotoClearSuccessConsumer(private val callback: RequestCallback) :
    Consumer<ResultDataWithPictureEffects2> {
    override fun accept(t: ResultDataWithPictureEffects2?) {
        when {
            t?.image != null -> {
                callback.onProgress(100)
                // The image field goes to the Base64 success method, not the URL one used for
                // image_url results.
                callback.onTaskProcessSucceedBase64(t.image!!)
            }

            else -> {
                // If the message is null too, no callback is made.
                t?.message?.let {
                    callback.onTaskProcessFailure(it)
                }
            }
        }
    }

}
