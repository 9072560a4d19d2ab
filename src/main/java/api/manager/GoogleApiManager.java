/*
 * Routes Google API calls, connection checks and telemetry through one Handler on a looper thread,
 * keeping one ClientManager per ApiKey. Public methods such as enqueueTask, connectClient,
 * signOutAll, collectConnectionResults, reportError and queueTelemetry only post numbered
 * messages. handleMessage then does the matching work on the handler's thread. getInstance creates
 * one shared instance under LOCK, and the constructor posts message 6 before anything else. The
 * two sign-in methods change currentHolder and signedInKeys only while holding LOCK.
 */
package api.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.collection.ArraySet;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.zal;
import com.google.android.gms.common.wrappers.InstantApps;

import ixtetec.ConnectionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public class GoogleApiManager implements Handler.Callback{
   /**
    * NOT_SIGNED_IN_STATUS is handed out by getNotSignedInStatus; SIGN_OUT_STATUS fails requests in
    * messages 4, 8 and 13 whose generation no longer matches.
    */
   public static final Status NOT_SIGNED_IN_STATUS = new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "The user must be signed in to make this API call.");
   public static final Status SIGN_OUT_STATUS = new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Sign-out occurred while this API call was in progress.");
   /**
    * Interval between connection pings for each client. It is 10000 ms while the app is in the
    * background and 300000 ms in the foreground; messages 1 and 6 change it.
    */
   public long sendDelayMs = 10000L;
   /**
    * signOutDelayMs and timeoutMs are read only through their static accessors in this class.
    */
   public long signOutDelayMs = 5000L;
   public long timeoutMs = 120000L;
   public final Map<ApiKey<?>, ClientManager<?>> clients;
   /**
    * Telemetry batch built up by message 18; it is null when no batch is open and is reset to null
    * by flushTelemetry.
    */
   public TelemetryData telemetryData;
   public TelemetryLoggingClient telemetryClient;
   public final zal clientPolicy;
   /**
    * Starts at 1; nextSequence returns its current value and then increments it.
    */
   public final AtomicInteger sequenceGenerator;
   /**
    * enqueueTask copies its value into each ApiRegistration; a mismatch at handling time fails
    * requests of clients that need sign-in.
    */
   public final AtomicInteger generation;
   @GuardedBy("lock")
   public static GoogleApiManager sInstance;
   public final GoogleApiAvailability availability;
   public static final Object LOCK = new Object();

    public GoogleApiManager( Context context, Looper looper, GoogleApiAvailability availability) {
        sequenceGenerator = new AtomicInteger(1);
        generation = new AtomicInteger(0);
        // A concurrent map lets containsKey and get from other threads run alongside updates on
        // the handler thread; the arguments set initial capacity 5, load factor 0.75 and
        // concurrency level 1.
        clients = new ConcurrentHashMap<>(5, 0.75F, 1);
        currentHolder = null;
        signedInKeys = new ArraySet<>();
        pendingClientRemovals = new ArraySet<>();
        telemetryDisabled = false;
        enabled = true;
        this.context = context;
        handler = new Handler(looper, this);
        this.availability = availability;
        // Built from the same availability object; shouldQueueTelemetry queries it.
        clientPolicy = new zal(availability);
        // Instant apps get enabled set to false, which isEnabled exposes to other classes.
        if(InstantApps.isInstantApp(context))
        {
            enabled = false;
        }
        // Message 6 registers the background listener on the handler thread, so the ping interval
        // follows foreground state from then on.
        handler.sendMessage(handler.obtainMessage(6));
    }
    public static GoogleApiManager getInstance(Context context) {
        // The check and the creation both happen inside LOCK, so concurrent first calls build only
        // one manager; storing the application context keeps no caller's shorter-lived context.
        synchronized (LOCK) {
            if(sInstance == null)
            {
                // Every message handled in handleMessage runs on the looper of ConnectionManager's
                // handler thread.
                Looper looper = ConnectionManager.getHandlerThread().getLooper();
                sInstance = new GoogleApiManager(context.getApplicationContext(), looper, GoogleApiAvailability.getInstance());
            }
            return sInstance;
        }
    }
    public static Status createStatusFromKey(ApiKey<?> apiKey, ConnectionResult connectionResult) {
        // For key name s and result r the text reads "API: s is not available on this device.
        // Connection failed with: r". 63 is the length of the fixed text, so the builder need not
        // grow. String.valueOf turns a null name into "null".
        String s = apiKey.zaa();
        String s1 = String.valueOf(connectionResult);
        return new Status(connectionResult, (new StringBuilder(63 + String.valueOf(s).length() + s1.length())).append("API: ").append(s).append(" is not available on this device. Connection failed with: ").append(s1).toString());
    }
    public final int nextSequence() {
        // The first call returns 1, the next 2, and so on; getAndIncrement keeps the values
        // distinct across threads.
        return sequenceGenerator.getAndIncrement();
    }
    public final void reportError(ConnectionResult connectionResult, int i) {
        // When tryResolveError returns false, message 5 carries i in arg1 and the result in obj,
        // and the handler fails the calls of the client whose getInstanceId equals i.
        if(!tryResolveError(connectionResult, i))
        {
            handler.sendMessage(handler.obtainMessage(5, i, 0, connectionResult));
        }
    }

    public final TelemetryLoggingClient getTelemetryClient() {
        // Created on first use and reused afterwards; message 18 and flushTelemetry obtain it
        // here.
        if(telemetryClient == null)
            telemetryClient = TelemetryLogging.getClient(context);
        return telemetryClient;
    }
    public final ClientManager getClient(ApiKey<?> apiKey) {
        return clients.get(apiKey);
    }
    @Override
    public final boolean handleMessage(Message message) {
        switch(message.what)
        {
            case 1: // '\001'
            {
                // The flag says the app is in the background: pings every 10000 ms there and every
                // 300000 ms in the foreground.
                if((Boolean) message.obj)
                    sendDelayMs = 10000L;
                else
                    sendDelayMs = 300000L;
                // Drops all queued pings before rescheduling one per client at the new interval,
                // so timers at the old interval do not stay queued alongside the new ones.
                handler.removeMessages(12);
                ApiKey apiKey;
                Handler handler;
                // The loop's update clause posts message 12 for each key after sendDelayMs;
                // handler here is a local copy of the field.
                for(Iterator keyIterator = clients.keySet().iterator(); keyIterator.hasNext(); handler.sendMessageDelayed(handler.obtainMessage(12, apiKey), sendDelayMs))
                {
                    apiKey = (ApiKey)keyIterator.next();
                    handler = this.handler;
                }

                break;
            }

            case 4: // '\004'
            case 8: // '\b'
            case 13: // '\r'
                // Messages 4, 8 and 13 all carry an ApiRegistration; a missing client is created
                // and connected first.
                ApiRegistration registration = (ApiRegistration) message.obj;
                ClientManager manager = clients.get(registration.api.getApiKey());
                if(manager == null)
                    manager = getOrCreateClient(registration.api);
                // A client that needs sign-in, with a generation that changed since enqueueTask,
                // fails this request with SIGN_OUT_STATUS and has cancelPending called; otherwise
                // the client handles the request. For example, a request registered at generation
                // 0 and handled at generation 1 fails this way.
                if (manager.needsSignIn() && generation.get()!= registration.generation) {
                    registration.request.fail(SIGN_OUT_STATUS);
                    manager.cancelPending();
                } else {
                    manager.handleRequest(registration.request);
                }
                break;

            case 9: // '\t'
                // Messages 9, 11 and 12 carry an ApiKey and are ignored when no client exists for
                // it any more, for example after message 10 removed it.
                if(clients.containsKey(message.obj))
                    clients.get(message.obj).retry();
                break;

            case 11: // '\013'
                if(clients.containsKey(message.obj))
                    clients.get(message.obj).onResumeTimeout();
                break;

            case 12: // '\f'
                if(clients.containsKey(message.obj))
                    clients.get(message.obj).pingConnection();
                break;

            case 15: // '\017'
                // Messages 15 and 16 add or remove a listener on the client named by its key;
                // unknown keys are ignored.
                ListenerWrapper listenerW = (ListenerWrapper)message.obj;
                if(clients.containsKey(ListenerWrapper.getKey(listenerW)))
                    ClientManager.addListener(clients.get(ListenerWrapper.getKey(listenerW)), listenerW);
                break;

            case 16: // '\020'
                ListenerWrapper listenerW2 = (ListenerWrapper)message.obj;
                if(clients.containsKey(ListenerWrapper.getKey(listenerW2)))
                    ClientManager.removeListener(clients.get(ListenerWrapper.getKey(listenerW2)), listenerW2);
                break;

            case 17: // '\021'
                // Message 17 is the delayed flush scheduled when a batch opens.
                flushTelemetry();
                break;

            case 18: // '\022'
                TelemetryMessage telemetryMessage = (TelemetryMessage)message.obj;
                // timestamp serves as the flush delay in ms; 0 logs this request alone at once and
                // leaves any open batch untouched.
                if(telemetryMessage.timestamp == 0L)
                {
                    TelemetryData batch = new TelemetryData(telemetryMessage.versionCode, Arrays.asList(new MethodInvocation[] {
                        telemetryMessage.request
                    }));
                    getTelemetryClient().log(batch);
                    break;
                } else
                if(telemetryData != null)
                {
                    List list = telemetryData.zab();
                    // An open batch is flushed early when its zaa() value differs from the
                    // message's versionCode or it already holds maxSize entries. Removing message
                    // 17 first drops the pending timed flush, which would otherwise flush the next
                    // batch before its own delay. Example: with maxSize 3 and 3 entries the batch
                    // is flushed, and the block below opens a new batch with just this request.
                    if(telemetryData.zaa() != telemetryMessage.versionCode || list != null && list.size() >= telemetryMessage.maxSize)
                    {
                        handler.removeMessages(17);
                        flushTelemetry();
                    } else
                    {
                        telemetryData.zac(telemetryMessage.request);
                    }
                }
                // Reached with no open batch or right after a flush; opens a batch with this
                // request and schedules message 17 after timestamp ms.
                if(telemetryData == null)
                {
                    ArrayList invocations = new ArrayList();
                    invocations.add(telemetryMessage.request);
                    telemetryData = new TelemetryData(telemetryMessage.versionCode, invocations);
                    handler.sendMessageDelayed(handler.obtainMessage(17), telemetryMessage.timestamp);
                }
                break;

            case 10: // '\n'
                ClientManager clientManager;
                // Takes out every client that getOrCreateClient queued because it needs sign-in,
                // calls cancelPending on each, then empties the queue.
                for(Iterator iterator1 = pendingClientRemovals.iterator(); iterator1.hasNext();)
                {
                    clientManager = clients.remove((ApiKey)iterator1.next());
                    if(clientManager != null)
                        clientManager.cancelPending();
                }

                pendingClientRemovals.clear();
                break;

            case 14: // '\016'
                ClientStateRequest clientRequest = (ClientStateRequest)message.obj;
                ApiKey key = clientRequest.getKey();
                // Message 14 answers false for an unknown key; otherwise checkConnection with
                // false gives the answer.
                if(!clients.containsKey(key))
                {
                    clientRequest.getTaskSource().setResult(false);
                } else
                {
                    boolean connected = ClientManager.checkConnection(clients.get(key), false);
                    clientRequest.getTaskSource().setResult(connected);
                }
                break;

            case 6: // '\006'
                // BackgroundDetector needs an Application; with any other application context the
                // interval keeps its initial value.
                if(context.getApplicationContext() instanceof Application) {
                    BackgroundDetector.initialize((Application) context.getApplicationContext());
                    BackgroundDetector.getInstance().addListener(new BackgroundStateListener(this));
                    // Starting in the foreground uses the longer 300000 ms ping interval from the
                    // start.
                    if (!BackgroundDetector.getInstance().readCurrentStateIfPossible(true))
                        sendDelayMs = 300000L;
                }
                break;

            case 2: // '\002'
                ConnectionResultsAccumulator resultsAccumulator = (ConnectionResultsAccumulator)message.obj;
                // For each key, a missing client reports CANCELED and a connected one reports
                // success with its endpoint package name. A client with a stored connection result
                // reports that result. Any other client is handed the accumulator and told to
                // connect, so its result then depends on the client manager.
                Iterator iterator = resultsAccumulator.getKeys().iterator();
                do
                {
                    if(!iterator.hasNext())
                        break;
                    ApiKey key2 = (ApiKey)iterator.next();
                    ClientManager clientManager2 = clients.get(key2);
                    if(clientManager2 == null)
                    {
                        resultsAccumulator.onResult(key2, new ConnectionResult(ConnectionResult.CANCELED), null);
                        continue;
                    }
                    if(clientManager2.isConnected())
                    {
                        resultsAccumulator.onResult(key2, ConnectionResult.RESULT_SUCCESS, clientManager2.getApiClient().getEndpointPackageName());
                        continue;
                    }
                    ConnectionResult connectionResult3 = clientManager2.getConnectionResult();
                    if(connectionResult3 != null)
                    {
                        resultsAccumulator.onResult(key2, connectionResult3, null);
                    } else
                    {
                        clientManager2.addAccumulator(resultsAccumulator);
                        clientManager2.connect();
                    }
                } while(true);
                break;

            case 7: // '\007'
                // Message 7 only makes sure a client exists for the API and starts connecting it.
                GoogleApi apiInstance = (GoogleApi)message.obj;
                getOrCreateClient(apiInstance);
                break;

            case 19: // '\023'
                // Message 19 turns telemetry back on after disableTelemetry.
                telemetryDisabled = false;
                break;

            case 3: // '\003'
                Iterator iterator2 = clients.values().iterator();
                do
                {
                    if(!iterator2.hasNext())
                        break;
                    ClientManager clientManager3 = (ClientManager)iterator2.next();
                    // Forgets each client's last failed connection before reconnecting it.
                    clientManager3.clearConnectionResult();
                    clientManager3.connect();
                } while(true);
                break;

            case 5: // '\005'
                // arg1 is the instance id passed to reportError; the matching client is found by
                // scanning all clients.
                int arg1 = message.arg1;
                ConnectionResult result = (ConnectionResult)message.obj;
                ClientManager manager2 = null;
                for(Iterator iterator3 = clients.values().iterator(); iterator3.hasNext();)
                {
                    ClientManager clientManager4 = (ClientManager)iterator3.next();
                    if(clientManager4.getInstanceId() == arg1)
                    {
                        manager2 = clientManager4;
                        break;
                    }
                }

                // When no client has that id, Log.wtf records it with a new Exception for the
                // stack trace, and no calls are failed.
                if(manager2 == null)
                {
                    Exception exception = new Exception();
                    StringBuilder stringBuilder1 = (new StringBuilder(76)).append("Could not find API instance ");
                    stringBuilder1.append(arg1).append(" while trying to fail enqueued calls.");
                    Log.wtf("GoogleApiManager", stringBuilder1.toString(), exception);
                } else
                if(result.getErrorCode() == ConnectionResult.CANCELED)
                {
                    // A CANCELED result is reported as canceled by the user, and the calls fail
                    // with API_NOT_CONNECTED plus the error string and original message; 69 is the
                    // length of the fixed text.
                    String errorString = availability.getErrorString(result.getErrorCode());
                    String errorString2 = result.getErrorMessage();
                    StringBuilder stringBuilder4 = (new StringBuilder(69 + String.valueOf(errorString).length() + String.valueOf(errorString2).length())).append("Error resolution was canceled by the user, original error message: ").append(errorString).append(": ").append(errorString2);
                    ClientManager.failWithStatus(manager2, new Status(CommonStatusCodes.API_NOT_CONNECTED, stringBuilder4.toString()));
                } else
                {
                    // Any other result fails the calls with the status createStatusFromKey builds
                    // for that client's key.
                    ClientManager.failWithStatus(manager2, createStatusFromKey(ClientManager.getApiKey(manager2), result));
                }
                break;

            default:
                // Returning false lets the Handler fall back to its own handleMessage for unknown
                // ids; every handled id returns true.
                int j = message.what;
                StringBuilder stringBuilder = (new StringBuilder(31)).append("Unknown message id: ");
                stringBuilder.append(j);
                Log.w("GoogleApiManager", stringBuilder.toString());
                return false;

        }
        return true;
    }
    public final <O extends Api.ApiOptions, ResultT> void enqueueTask(GoogleApi<O> api, int i, ApiCall<Api.AnyClient, ResultT> apiCall, TaskCompletionSource<ResultT> taskCompletionSource, StatusExceptionMapper failureHandler) {
        // The timeout callback is attached before the request is posted, keyed by the call's
        // getVersion value.
        attachFeatureCallback(taskCompletionSource, apiCall.getVersion(), api);
        ApiRequest apiRequest = new ApiRequest(i, apiCall, taskCompletionSource, failureHandler);
        // The current generation is captured now, so sign-in changes between posting and handling
        // are detected in handleMessage.
        handler.sendMessage(handler.obtainMessage(4, new ApiRegistration(apiRequest, generation.get(), api)));
    }
    public final boolean tryResolveError(ConnectionResult connectionResult, int i) {
       // Delegates to the availability object's zah; a false result is what makes reportError post
       // message 5.
       return availability.zah(context, connectionResult, i);
    }
    public final void clearSignInHolder(ErrorResolvingCallback signInHolder) {
        synchronized (LOCK) {
            // Only the registered holder can clear itself; any other holder calling this leaves
            // the current one and its keys in place.
            if(currentHolder == signInHolder) {
                currentHolder = null;
                signedInKeys.clear();
            }
        }
    }
    public final void connectClient(GoogleApi<?> api) {
        // Posts message 7 so the client is created and connected on the handler thread.
        handler.sendMessage(handler.obtainMessage(7, api));
    }
    public final void signOutAll() {
        // Posts message 3 so the reset and reconnect of every client run on the handler thread.
        handler.sendMessage(handler.obtainMessage(3));
    }
    /**
     * Posts message 2, which gathers one connection result per API; the task fails with an
     * AvailabilityException when any of them failed.
     */
    public final Task<Map<ApiKey<?>, String>> collectConnectionResults(Iterable<? extends GoogleApi<?>> apis) {
        ConnectionResultsAccumulator accumulator = new ConnectionResultsAccumulator(apis);
        handler.sendMessage(handler.obtainMessage(2, accumulator));
        return accumulator.callback.getTask();
    }
    public final ClientManager<?> getOrCreateClient(GoogleApi<?> api) {
        // Reuses the client for the key or creates and stores one. A client needing sign-in is
        // queued for removal by message 10, and connect is called in both cases.
        ApiKey<?> apiKey = api.getApiKey();
        ClientManager manager = clients.get(apiKey);
        if(manager == null)
        {
            manager = new ClientManager(this, api);
            clients.put(apiKey, manager);
        }
        if(manager.needsSignIn())
        {
            pendingClientRemovals.add(apiKey);
        }
        manager.connect();
        return manager;
    }
    public final <T> void attachFeatureCallback(final TaskCompletionSource<T> taskCompletionSource, int i, GoogleApi api) {
        // A value of 0 attaches nothing, and so does a null from TimeoutCallback.create; otherwise
        // the listener runs on the handler thread through handler::post.
        if(i != 0)
        {
            TimeoutCallback timeoutCallback = TimeoutCallback.create(this, i, api.getApiKey());
            if(timeoutCallback != null)
            {
                taskCompletionSource.getTask().addOnCompleteListener(handler::post, timeoutCallback);
            }
        }
    }

    public final void registerSignInHolder(ErrorResolvingCallback signInHolder) {
        synchronized (LOCK) {
            // A new holder replaces the previous key set; registering the same holder again adds
            // its keys to the ones it already has.
            if(currentHolder != signInHolder){
                currentHolder = signInHolder;
                signedInKeys.clear();
            }
            signedInKeys.addAll(signInHolder.getKeys());
        }
    }

    public final void queueTelemetry(MethodInvocation request, int versionCode, long timestamp, int batchSize) {
        // Posted as message 18 so batching runs on the handler thread; timestamp becomes the flush
        // delay and batchSize the batch limit.
        handler.sendMessage(handler.obtainMessage(18, new TelemetryMessage(request, versionCode, timestamp, batchSize)));
    }
    public final boolean shouldQueueTelemetry() {
        // Returns false when disableTelemetry was called or when the root configuration turns off
        // method invocation telemetry. A null configuration does not block. Otherwise
        // clientPolicy.zaa must return -1 or 0.
        if (telemetryDisabled)
            return false;

        RootTelemetryConfiguration rootTelemetryConfiguration = RootTelemetryConfigManager.getInstance().getConfig();
        if (rootTelemetryConfiguration != null && !rootTelemetryConfiguration.getMethodInvocationTelemetryEnabled())
            return false;
        int clientVersion = (clientPolicy.zaa(context, 203400000));
        return clientVersion == -1 || clientVersion == 0;
    }

    public final void flushTelemetry() {
        if (telemetryData != null) {
            // The batch is logged when its zaa() value is above 0 or shouldQueueTelemetry allows
            // it, and it is dropped either way, so the next message 18 opens a fresh batch.
            if (telemetryData.zaa() > 0 || shouldQueueTelemetry()) {
                getTelemetryClient().log(telemetryData);
            }
            telemetryData = null;
        }
    }

    /**
     * These static accessors return the manager's own fields, not copies, so changes made through
     * getClients or getSignedInKeys reach the manager; the sign-in methods change signedInKeys
     * under LOCK.
     */
    public static Object getLock() {
        return LOCK;
    }

    public static Map getClients(GoogleApiManager googleApiManager) {
        return googleApiManager.clients;
    }

    public static GoogleApiAvailability getAvailability(GoogleApiManager googleApiManager) {
        return googleApiManager.availability;
    }

    public static Context getContext(GoogleApiManager googleApiManager) {
        return googleApiManager.context;
    }

    public static long getTimeoutMs(GoogleApiManager googleApiManager) {
        return googleApiManager.timeoutMs;
    }

    public static Set getSignedInKeys(GoogleApiManager googleApiManager) {
        return googleApiManager.signedInKeys;
    }

    // Always disables telemetry; the flag argument is ignored.
    public static void disableTelemetry(GoogleApiManager manager, boolean b) {
        manager.telemetryDisabled = true;
    }

    public static Handler getHandler(GoogleApiManager manager) {
        return manager.handler;
    }

    public static boolean isEnabled(GoogleApiManager manager) {
        return manager.enabled;
    }

    public static Status getNotSignedInStatus() {
        return NOT_SIGNED_IN_STATUS;
    }

    public static long getSignOutDelayMs(GoogleApiManager googleApiManager) {
        return googleApiManager.signOutDelayMs;
    }

    public static Status buildUnavailableStatus(ApiKey apiKey, ConnectionResult connectionResult) {
        return createStatusFromKey(apiKey, connectionResult);
    }

    public static zal getClientPolicy(GoogleApiManager googleApiManager) {
        return googleApiManager.clientPolicy;
    }

    public static long getSendDelayMs(GoogleApiManager googleApiManager) {
        return googleApiManager.sendDelayMs;
    }

    public static ErrorResolvingCallback getCurrentHolder(GoogleApiManager googleApiManager) {
        return googleApiManager.currentHolder;
    }
    /**
     * Keys of clients that needed sign-in, added by getOrCreateClient and drained by message 10.
     */
    public final Set<ApiKey<?>> pendingClientRemovals;
    public final Context context;
    /**
     * Volatile, so any thread reading it through isEnabled sees the latest write.
     */
    public volatile boolean enabled;
    /**
     * Set by disableTelemetry and cleared by message 19; shouldQueueTelemetry checks it first.
     */
    public boolean telemetryDisabled;
    /**
     * Built on the given looper with this object as its callback, so every posted message lands in
     * handleMessage.
     */
    @NotOnlyInitialized
    public final Handler handler;
    /**
     * The holder whose keys fill signedInKeys; set by registerSignInHolder and cleared by
     * clearSignInHolder.
     */
    @GuardedBy("lock")
    public ErrorResolvingCallback currentHolder;
    @GuardedBy("lock")
    public final Set<ApiKey<?>> signedInKeys;
}
