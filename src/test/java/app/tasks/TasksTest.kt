/*
 * Exercises the task implementation: completion through TaskCompletionSource or TaskImpl, listener
 * dispatch on a given executor or the main looper, and continuations that derive new tasks.
 * Listeners on the direct executor take effect as soon as the task completes. Listeners added
 * without an executor are queued on the main looper and need it idled. The await helper blocks for
 * tasks completed on another thread.
 */
package app.tasks

import android.os.Looper
import com.google.android.gms.tasks.RuntimeExecutionException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TasksTest {
    /**
     * Runs each listener inline on the completing thread, so an assertion can follow the
     * completing call directly.
     */
    private val direct = Executor { it.run() }

    /**
     * Registers the waiter for success, failure and cancellation, so whichever way the task ends
     * releases it. The test fails if no outcome arrives within five seconds.
     */
    private fun <T> await(task: Task<T>): Task<T> {
        val waiter = TaskWaiter<T>(Preconditions())
        task.addOnSuccessListener(direct, waiter).addOnFailureListener(direct, waiter)
            .addOnCanceledListener(direct, waiter)
        assertTrue(waiter.awaitTimeout(5, TimeUnit.SECONDS))
        return task
    }

    @Test
    fun completesOnceAndRunsEachListenerOnce() {
        val source = TaskCompletionSource<String>()
        val seen = mutableListOf<String>()
        source.getTask().addOnSuccessListener(direct) { seen += "success $it" }
            .addOnFailureListener(direct) { seen += "failure" }
            .addOnCanceledListener(direct) { seen += "canceled" }
        // No executor is given, so this listener is posted to the main looper and runs only when
        // the looper idles.
        source.getTask().addOnCompleteListener { seen += "complete ${it.result}" }

        source.setResult("done")
        // Once a result is set, the try methods return false and leave it unchanged, while
        // setResult throws IllegalStateException.
        assertFalse(source.trySetResult("again"))
        assertFalse(source.trySetException(Exception()))
        try {
            source.setResult("again")
            fail()
        } catch (expected: IllegalStateException) {
        }
        // A listener added after completion still fires; the default executor is the main looper.
        source.getTask().addOnSuccessListener(direct) { seen += "late $it" }
        // The completion listener is still queued here, so only the two direct success listeners
        // have run.
        assertEquals(listOf("success done", "late done"), seen)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("success done", "late done", "complete done"), seen)
        assertTrue(source.getTask().isSuccessful)
    }

    @Test
    fun failureAndCancellationReachTheirListenersOnly() {
        val failed = TaskCompletionSource<Int>()
        val error = IllegalArgumentException("bad")
        var got: Exception? = null
        failed.getTask().addOnSuccessListener(direct) { fail() }.addOnFailureListener(direct) { got = it }
        // The failure listener receives the same exception object. Reading result afterwards
        // throws RuntimeExecutionException with that exception as its cause.
        failed.setException(error)
        assertSame(error, got)
        try {
            failed.getTask().result
            fail()
        } catch (e: RuntimeExecutionException) {
            assertSame(error, e.cause)
        }

        // Completed directly, without a source. Cancelling twice returns true and then false, the
        // cancel listener runs once, and getResult throws CancellationException.
        val canceled = TaskImpl<Int>()
        var cancels = 0
        canceled.addOnFailureListener(direct) { fail() }.addOnCanceledListener(direct) { cancels++ }
        assertTrue(canceled.trySetCanceled())
        assertFalse(canceled.trySetCanceled())
        assertEquals(1, cancels)
        try {
            canceled.getResult()
            fail()
        } catch (expected: CancellationException) {
        }
    }

    @Test
    fun continuationsPassResultsAndExceptionsOn() {
        val source = TaskCompletionSource<Int>()
        // Maps 21 to 42 while setResult runs, because the direct executor runs the continuation
        // inline.
        val doubled = source.getTask().continueWith(direct) { it.result * 2 }
        // The returned task follows the inner task, which completes on a separate thread, so await
        // is needed before reading n=21.
        val chained = source.getTask().continueWithTask(direct) { task ->
            val next = TaskImpl<String>()
            Thread(CallableRunnable(next) { "n=${task.result}" }).start()
            next
        }
        source.setResult(21)
        assertEquals(42, doubled.result)
        assertEquals("n=21", await(chained).result)

        // getResult on a failed task inside the continuation fails the next task with the cause.
        val failing = TaskCompletionSource<Int>()
        val error = IllegalStateException("no")
        // Reading result on the failed task throws inside the continuation. The derived task then
        // fails with the original exception, not the wrapper.
        val after = failing.getTask().continueWith(direct) { it.result + 1 }
        val afterTask = failing.getTask().continueWithTask(direct) { it.continueWith(direct) { t -> t.result } }
        failing.setException(error)
        assertSame(error, after.exception)
        assertSame(error, await(afterTask).exception)

        val canceled = TaskImpl<Int>()
        // A continuation on a canceled task never runs, and the derived task is canceled as well.
        val skipped = canceled.continueWith(direct) { fail(); 0 }
        canceled.trySetCanceled()
        assertTrue(skipped.isCanceled)
    }
}
