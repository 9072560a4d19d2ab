/*
 * Robolectric tests of GoogleApiManager in this package. They cover how it routes calls to
 * clients, shares clients, reports connection failures, resolves them in an activity or through a
 * notification, reconnects, and gathers connection results. freshManager clears the singleton and
 * the ConnectionManager handler thread before each test, so every test starts with a new manager.
 * ClientImpl.connectResult decides how the next client connect turns out, null meaning success,
 * and connectAgain resets it. Work runs on both the handler thread's looper and the main looper,
 * so settle idles both before any assertion.
 */
package api.manager

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import app.apiclient.ApiClient
import app.apiclient.ApiClientFactory
import app.apiclient.ApiOptions
import app.apiclient.ClientKey
import app.tasks.Task
import app.tasks.TaskCompletionSource
import client.ClientImpl
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.AvailabilityException
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.GoogleApiActivity
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.internal.ApiExceptionMapper
import com.google.android.gms.common.internal.ClientSettings
import ixtetec.ClientFactory
import ixtetec.ConnectionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GoogleApiManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var manager: GoogleApiManager

    @Before
    fun freshManager() {
        // Both statics are cleared so neither the manager nor its handler thread carries over from
        // a previous test.
        GoogleApiManager.sInstance = null
        ConnectionManager.handlerThread = null
        manager = GoogleApiManager.getInstance(app)
    }

    @After
    fun connectAgain() {
        ClientImpl.connectResult = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun pixApi(name: String): GoogleApi<ApiOptions> {
        // The unchecked cast lets ApiClientFactory serve as the client builder for an Api whose
        // options are ApiOptions.
        val api = Api(name, ApiClientFactory() as Api.AbstractClientBuilder<Api.Client, ApiOptions>, Api.ClientKey())
        return object : GoogleApi<ApiOptions>(app, api, ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS) {}
    }

    /**
     * Three rounds, because a step on one looper can post to the other, and a single pass could
     * leave a reply still queued.
     */
    private fun settle() = repeat(3) {
        shadowOf(ConnectionManager.getHandlerThread().looper).idle()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A call that answers with its client's endpoint and the thread it ran on. */
    private fun <O : Api.ApiOptions> call(api: GoogleApi<O>): Task<String> {
        val source = TaskCompletionSource<String>()
        // The remote call never reaches a service: it completes at once with the client's endpoint
        // package and the current thread's name, which is what each test checks.
        val call = ApiCall.newBuilder<Api.AnyClient, String>().setRemoteCall { client, result ->
            result.setResult("${(client as ApiClient).endpointPackageName} on ${Thread.currentThread().name}")
        }.build()
        // ApiExceptionMapper turns a failure Status into an ApiException, which failure casts
        // back.
        manager.enqueueTask(api, 0, call, source, ApiExceptionMapper())
        return source.getTask()
    }

    /**
     * A null exception, or one of another type, fails the test at this cast.
     */
    private fun failure(task: Task<*>) = task.exception as ApiException

    @Test
    fun routesACallToItsClientOnTheHandlerThread() {
        val task = call(pixApi("Pix.API"))
        settle()
        // The result shows that the client's endpoint is this app's own package and that the call
        // ran on the manager's handler thread, not the test thread.
        assertEquals("${app.packageName} on GoogleApiHandler", task.result)
    }

    @Test
    fun apisWithClientKeyOptionsShareOneClient() {
        // With ClientKey as the options, the test expects two GoogleApi objects, each built with
        // its own ClientKey instance, to share one client entry.
        val api = Api("Key.API", object : Api.AbstractClientBuilder<Api.Client, ClientKey>() {
            override fun buildClient(context: Context, looper: Looper, settings: ClientSettings, options: ClientKey,
                connected: GoogleApiClient.ConnectionCallbacks, failed: GoogleApiClient.OnConnectionFailedListener): Api.Client =
                // The real manager that GoogleApi registers with connects this client too: it hears back through connected.
                ClientFactory.createDefaultClient(context).apply {
                    setCallbacks(object : ConnectionCallbacks {
                        override fun onConnected(hint: Bundle?) = connected.onConnected(hint)
                        override fun onConnectionSuspended(cause: Int) = connected.onConnectionSuspended(cause)
                    })
                }
        }, Api.ClientKey())
        // Two calls on two GoogleApi objects over the same Api, queued before any settling.
        val calls = List(2) { call(object : GoogleApi<ClientKey>(app, api, ClientKey(), GoogleApi.Settings.DEFAULT_SETTINGS) {}) }
        settle()
        // Both are checked at once: one entry in clients, and the second call still answered
        // through it on the handler thread.
        assertEquals(listOf(1, "${app.packageName} on GoogleApiHandler"), listOf(manager.clients.size, calls[1].result))
    }

    @Test
    fun aFailedConnectionFailsTheCall() {
        // The test expects this error to fail the call outright instead of leaving it waiting.
        ClientImpl.connectResult = ConnectionResult(ConnectionResult.INTERNAL_ERROR)
        val task = call(pixApi("Pix.API"))
        settle()
        // The ApiException's status carries the ConnectionResult, so its error code matches what
        // the client reported.
        assertEquals(ConnectionResult.INTERNAL_ERROR, failure(task).status.connectionResult!!.errorCode)
        // The message names the API by the name that was given to pixApi.
        assertTrue(failure(task).message!!.contains("API: Pix.API is not available on this device"))
    }

    @Test
    fun aResolvableErrorWithNoActivityWaitsOnTheAvailabilityNotificationAndLaterCallsRun() {
        // No activity is hooked in here, so the test expects the manager to post one availability
        // notification and keep the call pending.
        ClientImpl.connectResult = ConnectionResult(ConnectionResult.SERVICE_DISABLED)
        val api = pixApi("Pix.API")
        val waiting = call(api)
        settle()
        assertFalse(waiting.isComplete)
        // Exactly one notification has been posted on the shadowed NotificationManager.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).size())
        ClientImpl.connectResult = null
        // With connects succeeding again, a new call makes the client connect, and the waiting
        // call is expected to run alongside it.
        val later = call(api)
        settle()
        assertEquals(List(2) { "${app.packageName} on GoogleApiHandler" }, listOf(waiting.result, later.result))
    }

    @Test
    fun aFailedConnectionIsResolvedInTheActivityOrCanceled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val api = pixApi("Pix.API")
        // The created callback is not kept; the test relies on constructing it with the activity
        // host to hook the activity into the manager.
        ErrorResolvingCallback(ActivityHost(activity), manager, api.apiKey)
        settle()
        // A PendingIntent gives RESOLUTION_REQUIRED something to start. Android 12 and later need
        // an explicit mutability flag on it.
        val resolution = PendingIntent.getActivity(app, 0, Intent(app, Activity::class.java), PendingIntent.FLAG_IMMUTABLE)
        ClientImpl.connectResult = ConnectionResult(ConnectionResult.RESOLUTION_REQUIRED, resolution)

        val resolved = call(api)
        settle()
        // The resolution is expected to go through GoogleApiActivity, started for a result from
        // the test activity.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(GoogleApiActivity::class.java.name, started.intent.component!!.className)
        assertFalse(resolved.isComplete)
        ClientImpl.connectResult = null
        // Returning RESULT_OK while connects succeed lets the manager connect again, and the
        // pending call completes.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        settle()
        assertEquals("${app.packageName} on GoogleApiHandler", resolved.result)

        // Disconnecting forces the next call to connect again, which starts the second resolution
        // round.
        manager.getClient(api.apiKey).apiClient.disconnect()
        ClientImpl.connectResult = ConnectionResult(ConnectionResult.RESOLUTION_REQUIRED, resolution)
        val canceled = call(api)
        settle()
        // Returning RESULT_CANCELED ends the resolution, and the call is expected to fail with
        // status code 17 and the canceled message.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals(17, failure(canceled).statusCode)
        assertTrue(failure(canceled).message!!.contains("Error resolution was canceled by the user"))
    }

    @Test
    fun aClientThatDisconnectsIsConnectedAgainAfterTheDelay() {
        val api = pixApi("Pix.API")
        call(api)
        settle()
        val client = manager.getClient(api.apiKey).apiClient as ClientImpl
        // Simulates the service connection dropping; the client must stay disconnected until the
        // delay passes.
        client.serviceDisconnected()
        settle()
        assertFalse(client.isConnected)
        // Advancing the main looper by signOutDelayMs is what lets the reconnect run; the delay is
        // read from the manager rather than written as a number.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(manager.signOutDelayMs))
        settle()
        assertTrue(client.isConnected)
        // A call made after the reconnect still runs on the handler thread.
        assertEquals("${app.packageName} on GoogleApiHandler", call(api).also { settle() }.result)
    }

    @Test
    fun gathersOneConnectionResultPerApi() {
        val connected = pixApi("Pix.API")
        val failing = pixApi("Other.API")
        // connectClient connects without enqueueing any call, and this first API connects with
        // success.
        manager.connectClient(connected)
        settle()
        // Only the second API's connect fails, because connectResult is set between the two
        // connects.
        ClientImpl.connectResult = ConnectionResult(ConnectionResult.INTERNAL_ERROR)
        manager.connectClient(failing)
        settle()

        // APIs the manager has never connected; the test expects error code 13 for each of them.
        val unseen = listOf(pixApi("New.API"), pixApi("Newer.API"))
        // One failing API fails the whole task, with an AvailabilityException that still holds a
        // result for every API asked about.
        val failed = manager.collectConnectionResults(listOf(connected, failing) + unseen)
        settle()
        val exception = failed.exception as AvailabilityException
        assertTrue(exception.getConnectionResult(connected).isSuccess)
        assertEquals(ConnectionResult.INTERNAL_ERROR, exception.getConnectionResult(failing).errorCode)
        assertEquals(listOf(13, 13), unseen.map { exception.getConnectionResult(it).errorCode })

        ClientImpl.connectResult = null
        // signOutAll runs while connects succeed again, so the next collection is expected to
        // reconnect both APIs.
        manager.signOutAll()
        settle()
        val results = manager.collectConnectionResults(listOf(connected, failing))
        settle()
        // On success, the result maps each apiKey to its client's endpoint package.
        val endpoints: Map<*, String> = results.result
        assertEquals(listOf(app.packageName, app.packageName), listOf(endpoints[connected.apiKey], endpoints[failing.apiKey]))
    }
}
