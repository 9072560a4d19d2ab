/*
 * Sends an error's message to the callback as a task failure, or nothing when the throwable or its
 * message is null.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import io.reactivex.functions.Consumer

class PhotoClearAsyncErrorConsumer(private val callback: RequestCallback) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        t?.message?.let {
            callback.onTaskProcessFailure(it)
        }
    }
}
