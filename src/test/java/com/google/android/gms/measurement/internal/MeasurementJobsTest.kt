/*
 * Covers several measurement background pieces: flags resolved through suppliers, a
 * preference-backed store that reports changes, event tasks with a fallback listener, a
 * connected-service task and an uncaught-exception logger. Flag resolution depends on the calling
 * thread and on the shared FlagAccess.INSTANCE. The worker executor runs calls off the main
 * thread, and tearDown resets that shared field. Preference change callbacks arrive on the main
 * looper, which the tests idle explicitly.
 */
package com.google.android.gms.measurement.internal

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.Log
import com.google.android.gms.internal.measurement.MeasurementHelper
import com.google.android.gms.internal.measurement.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeasurementJobsTest {
    private val worker = Executors.newSingleThreadExecutor()

    /**
     * Runs the block on the single worker thread and blocks until its result is ready.
     */
    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable { block() }).get()

    @After
    fun tearDown() {
        FlagAccess.INSTANCE = null
        worker.shutdown()
    }

    @Test
    fun flagsResolveThroughSuppliers() {
        // An explicit override wins, giving 5. With none, the main thread gets the default 1 even
        // after FlagAccess.INSTANCE is set, while the worker thread reads the supplier's 2.
        val flag = Flag("test", 1, 1, FlagSupplier { 2 }, null)
        assertEquals(5, flag.resolve(5))
        assertEquals(1, flag.resolve(null))
        FlagAccess.INSTANCE = Any()
        assertEquals(1, flag.resolve(null))
        assertEquals(2, onWorker { flag.resolve(null) })
        assertEquals(false, FlagRegistry.DEFAULT_FLAG.refreshedValue)
        // The registry's last flag refreshes to the shared measurement thread pool itself.
        assertSame(MeasurementHelper.getThreadPool(), (FlagRegistry.getAllFlags().last() as Flag).refreshedValue)
        // A supplier that throws falls back to the default 3 instead of propagating the exception.
        val failing = Flag("failing", 3, 3, FlagSupplier { throw IllegalStateException() }, null)
        assertEquals(3, onWorker { failing.resolve(null) })
    }

    @Test
    fun preferenceStoreReadsAndReportsChanges() {
        val app = RuntimeEnvironment.getApplication()
        var changes = 0
        // Instances are kept per name. A second call with a different runnable returns the first
        // store, which keeps the first change callback.
        val store = onWorker { PreferenceStore.getInstance(app, "flags", Runnable { changes++ }) }
        assertSame(store, onWorker { PreferenceStore.getInstance(app, "flags", Runnable {}) })
        val preferences = app.getSharedPreferences("flags", Context.MODE_PRIVATE)
        preferences.edit().putString("key", "value").commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("value", store.getValue("key"))
        assertEquals(1, changes)
        // After clearInstances the store no longer reports edits, so the count stays at 1 and the
        // registry is empty.
        PreferenceStore.clearInstances()
        preferences.edit().putString("key", "other").commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, changes)
        assertTrue(PreferenceStore.INSTANCES.isEmpty())
    }

    @Test
    fun eventTaskDeliversToListenerElseFallback() {
        val events = mutableListOf<String>()
        val listener = EventListener { origin, name, params, time -> events += "$origin/$name/${params.getString("p")}/$time" }
        val dispatcher = EventDispatcher("app", "screen_view")
        val params = Bundle().apply { putString("p", "home") }
        // The fourth and fifth arguments act as primary and fallback listener. With the primary
        // null, the event still reaches the listener passed second, along with its timestamp.
        EventTask(dispatcher, params, listener, null, 42L).run()
        EventTask(dispatcher, params, null, listener, 43L).run()
        assertEquals(listOf("app/screen_view/home/42", "app/screen_view/home/43"), events)
    }

    @Test
    fun serviceConnectedTaskConnectsOnce() {
        val host = MeasurementHost(MeasurementApp())
        // connecting is set first because the task clears it. A second run does not log the
        // connection message again.
        val connector = ServiceConnector(host).apply { connecting = true }
        ServiceConnectedTask(connector, object : RemoteService {}).run()
        assertFalse(connector.connecting)
        assertTrue(host.isConnected)
        ServiceConnectedTask(connector, object : RemoteService {}).run()
        assertEquals(1, ShadowLog.getLogsForTag("Measurement").count { it.msg == "Connected to remote service" })
    }

    @Test
    fun uncaughtExceptionLoggerLogsThreadAndError() {
        val thread = Thread { throw IllegalStateException("boom") }
        // The logger writes an error under the Measurement tag, with the given name on the first
        // line and the exception text after it.
        thread.uncaughtExceptionHandler = UncaughtExceptionLogger(MeasurementHost(MeasurementApp()), "worker")
        thread.start()
        thread.join()
        val item = ShadowLog.getLogsForTag("Measurement").last()
        assertEquals(Log.ERROR, item.type)
        assertTrue(item.msg.startsWith("worker\n") && item.msg.contains("IllegalStateException: boom"))
    }
}
