/*
 * Records what the image-effect module calls back, so tests can start requests and block until
 * they answer. Cb takes every callback interface at once. Each success goes through done and each
 * failure through fail; both keep only the first value, while every call, progress and task ids
 * included, lands in events. await drives Robolectric's main looper in a sleep loop so that work
 * the module posts there actually runs, and bytes and picture then turn the recorded String into
 * content. calls starts requests in turn, each only after the one before has produced any event,
 * then awaits all of them.
 */
package com.module.imageeffect

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.util.Base64
import com.module.imageeffect.callback.DewaterMarkRequestCallback
import com.module.imageeffect.callback.DressUpRequestCallback
import com.module.imageeffect.callback.RequestAiDrawCategoryCallback
import com.module.imageeffect.callback.RequestAiDrawResultCallback
import com.module.imageeffect.callback.RequestAiDrawTemplateCallback
import com.module.imageeffect.callback.RequestCallback
import com.module.imageeffect.callback.RequestCloudCallback
import com.module.imageeffect.callback.SpleeterRequestCallback
import com.module.imageeffect.entity.BaseApiEntity
import com.module.imageeffect.entity.ResultAiDrawCategory
import com.module.imageeffect.entity.ResultAiDrawTemplate
import com.module.imageeffect.entity.ResultDataEntity
import com.module.imageeffect.entity.ResultDataWithPictureEffects
import com.module.imageeffect.entity.bean.CloudInfo
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * One recorder for every callback interface of the module: the first result or failure it is
 * given, and every event, for the tests to wait on while the main looper runs.
 */
class Cb : RequestCallback, SpleeterRequestCallback, DewaterMarkRequestCallback, DressUpRequestCallback,
    RequestAiDrawCategoryCallback, RequestAiDrawTemplateCallback, RequestAiDrawResultCallback, RequestCloudCallback {
    @Volatile var result: Any? = null
    @Volatile var failure: String? = null
    val events: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    /**
     * The lock makes the first-wins check and the append happen together when callbacks arrive on
     * different threads. A second success, such as the second clip of a two-clip video, shows only
     * in events.
     */
    private fun done(value: Any) = synchronized(this) { events += "done $value"; if (result == null) result = value }
    private fun fail(message: String) = synchronized(this) { events += "fail $message"; if (failure == null) failure = message }

    /**
     * Progress and task ids only go to events, so the default await condition keeps waiting past
     * them.
     */
    override fun onProgress(value: Int) { events += "progress $value" }
    override fun onGetTaskIDSuccess(taskId: String) { events += "task $taskId" }
    override fun onTaskProcessSucceed(url: String) = done(url)
    override fun onTaskProcessSucceedBase64(base64: String) = done(base64)
    override fun onTaskProcessFailure(message: String) = fail(message)
    override fun onTaskProcessSucceed(url: String, coverUrl: String) = done(url)
    override fun onTaskProcessSuccess(result: ResultDataWithPictureEffects) = done(result.image_url)
    override fun onTaskProcessSuccess(result: ResultDataEntity) = done(result.data.videoUrl)
    override fun onUpLoadedOriginImg(url: String) = done(url)
    /**
     * The mask upload is not taken as an answer, so the result is whatever success follows it.
     */
    override fun onUpLoadedMaskImg(url: String) { events += "mask $url" }
    override fun onUpLoadFileFailure(isOrigin: Boolean, code: Int, msg: String) = fail("$code $msg")
    override fun onDewaterMarkSucceed(url: String) = done(url)
    override fun onDewaterMarkFailure(code: Int, msg: String) = fail("$code $msg")
    override fun onTaskProcessSucceed(result: BaseApiEntity) = done(result)
    override fun onRequestSucceed(result: ResultAiDrawCategory) = done(result)
    override fun onRequestSucceed(result: ResultAiDrawTemplate) = done(result)
    override fun onRequestSucceed(data: List<String>) = done(data)
    override fun onRequestFailure(msg: String) = fail(msg)
    override fun onLoadSucceed(t: CloudInfo) = done(t)
    override fun onLoadFailure(code: String) = fail(code)

    /** Waits until something was called back (or [until] holds), running what the module posts to the main looper. */
    fun await(seconds: Int = 60, until: () -> Boolean = { result != null || failure != null }): Cb {
        // Long arithmetic keeps the deadline in range: the default 60 becomes 60,000 ms. Passing
        // the deadline does not throw, so callers find out by checking result or failure
        // themselves.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!until() && System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main looper, then sleeps so the module's background
            // threads can move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last pass runs anything posted after the final check.
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** The result (a URL of the stand-in or base64) read back. */
    fun bytes(): ByteArray = (checkNotNull(result) { "no result: $events" } as String).let { if (it.startsWith("http")) URL(it).readBytes() else Base64.decode(it, Base64.DEFAULT) }

    fun picture(): Bitmap = bytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}

/** Starts each call, one after another once the call before has been heard from, then waits for all. */
fun calls(vararg starts: (Cb) -> Unit): List<Cb> =
    starts.map { start -> Cb().also { start(it); it.await { it.events.isNotEmpty() } } }.onEach { it.await() }
