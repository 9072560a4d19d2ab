/*
 * Gives tests a started app: a shared BackendServer, the launcher activity built through
 * Robolectric, and helpers that advance the main looper's clock in 50 ms steps while sleeping
 * briefly so background threads can post back. launch must come first. waitUntil, awaitGallery and
 * screenshot then work on the activity it returns, and controller keeps the last launch.
 */
package com.zalnonix.brainpix

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.nordera.common.utils.DomainUtil
import com.zalnonix.brainpix.ui.activity.MainActivity
import com.zalnonix.brainpix.ui.fragment.HomeFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The program's start for tests: the backend stand-in on loopback with the app pointed at it, the
 * launcher activity started as the manifest declares it, and the main looper run until the start
 * flow has done its part.
 *
 * One stand-in serves every test of a run, as the app builds its API client once per process.
 * Robolectric keeps a sandbox's statics from test to test, so each launch first clears the domain
 * result a new process would not have yet.
 */
object StartFlow {
    val server: BackendServer by lazy { BackendServer().start() }

    /** The last launch's activity controller, to rebuild its screen as a configuration change does. */
    lateinit var controller: ActivityController<Activity>

    /** The manifest's launcher activity, started by the launcher's intent. */
    fun launch(): MainActivity {
        System.setProperty("brainpix.backend", server.url)
        // Puts the domain-result LiveData back to the state of one created without a value, with
        // NOT_SET data and version -1, so observers of a new launch get no value left from an
        // earlier test.
        LiveData::class.java.getDeclaredField("mData").apply { isAccessible = true }
            .set(DomainUtil.getDomainResult(), LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        LiveData::class.java.getDeclaredField("mVersion").apply { isAccessible = true }.setInt(DomainUtil.getDomainResult(), -1)
        val app = RuntimeEnvironment.getApplication()
        // Throws if the manifest declares no launcher activity; the cast below likewise fails if
        // that activity isn't MainActivity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup takes the activity through create, start, resume and visible before it is
        // returned.
        controller = Robolectric.buildActivity(type, intent).setup()
        return controller.get() as MainActivity
    }

    /** Runs the main looper, its clock moving on, until condition holds. */
    fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // The condition is checked before the deadline, so one that already holds returns at
            // once. Past the deadline this throws IllegalStateException.
            check(System.currentTimeMillis() < end) { "timed out waiting for the start flow" }
            idle(50)
        }
    }

    /** Runs the main looper for ms of its clock, letting background work post back meanwhile. */
    fun idle(ms: Long) {
        // Runs whole steps of 50 ms, at least one: idle(0) runs one step, idle(130) two, and
        // idle(2000) forty, with about 400 ms of real sleep.
        repeat((ms / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The home tab's gallery. */
    fun gallery(activity: MainActivity): RecyclerView =
        activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().binding.rvList

    /** Waits until the gallery lists models and each cover on screen has been drawn from the stand-in. */
    fun awaitGallery(activity: MainActivity) = waitUntil {
        // Each child on screen must already show a cover; rows not laid out are not checked.
        val list = gallery(activity)
        (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 &&
            (0 until list.childCount).all { list.getChildAt(it).findViewById<ImageView>(R.id.ivModelCover).drawable != null }
    }

    /** The activity's window drawn into a PNG file. */
    fun screenshot(activity: Activity, file: File): File {
        val view = activity.window.decorView
        // Uses the decor view's laid-out size, so the view must already have been measured.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
