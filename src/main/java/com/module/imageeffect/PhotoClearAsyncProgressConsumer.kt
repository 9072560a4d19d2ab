/*
 * Processes each polled result of an asynchronous task. A video_url completes it with progress 100
 * and then success; any other result advances a progress counter shared with the caller through a
 * Ref.IntRef.
 */
package com.module.imageeffect

import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.entity.ResultDataOss
import kotlin.jvm.internal.Ref
import io.reactivex.functions.Consumer

class PhotoClearAsyncProgressConsumer(
    private val callback: RequestCallback,
    private val progress: Ref.IntRef,
) : Consumer<ResultDataOss> {
    override fun accept(t: ResultDataOss?) {
        when {
            t?.video_url != null -> {
                callback.onProgress(100)
                callback.onTaskProcessSucceed(t.video_url!!)
            }

            else -> {
                // Not finished yet: advance the progress in steps of 5 while below 90
                if (progress.element < 90) {
                    // Beginning at 0, progress climbs 5, 10, and so on to 90 over eighteen
                    // unfinished results, then holds.
                    progress.element += 5
                    callback.onProgress(progress.element)
                }
            }

        }
    }

}
