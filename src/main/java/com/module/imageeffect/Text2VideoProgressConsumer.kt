/*
 * Handles each polled result: a videoUrl inside data ends the task with progress 100, and a
 * non-empty URL is also reported as success. Any other result advances a progress counter shared
 * through a Ref.IntRef.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataEntity
import kotlin.jvm.internal.Ref
import io.reactivex.functions.Consumer

class Text2VideoProgressConsumer(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef
) : Consumer<ResultDataEntity> {
    override fun accept(t: ResultDataEntity?) {
        when {
            t?.data?.videoUrl != null -> {
                callback.onProgress(100)
                // An empty videoUrl still sets progress to 100 but reports neither success nor
                // failure.
                if (t.data?.videoUrl!!.isNotEmpty()) {
                    callback.onTaskProcessSucceed(t.data!!.videoUrl!!)
                }
            }

            else -> {
                // Not finished yet: advance the progress in steps of 5 while below 90
                if (progress.element < 90) {
                    // From 0, eighteen unfinished results bring progress to 90, and later ones
                    // send no further progress updates.
                    progress.element += 5
                    callback.onProgress(progress.element)
                }
            }

        }
    }

}
