/*
 * Manages one API's client for the GoogleApiManager and keys every handler message by the API key.
 * Message 9 reconnects, 11 is the resume timeout and 12 is the idle ping. Calls wait in the queue
 * until the client connects. Each accumulator hears one connection outcome and is then dropped. A
 * failed connection is handed to the current holder or to the manager for resolution, and the
 * waiting calls fail when neither takes it. The connection flow runs on the manager's handler
 * thread; a suspension reported from another thread is posted there first.
 */
package api.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.apiclient.ApiClient;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ApiKey;

import ixtetec.ClientFactory;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * One API's client, used on the manager's handler thread. Calls wait in a queue until the client
 * is connected; a suspended client is connected again after the sign-out delay, and calls fail
 * when a failed connection cannot be resolved.
 */
public final class ClientManager<O extends Api.ApiOptions> implements ConnectionCallbacks {
  public final GoogleApiManager manager;
  public final ApiKey<O> key;
  public final ApiClient client;
  /**
   * Taken from manager.nextSequence() when this object is built. It identifies this client when a
   * failure goes to the holder or to tryResolveError.
   */
  public final int instanceId;
  /**
   * Calls wait in arrival order. onConnected runs them in that order, and failWithStatus fails all
   * of them at once.
   */
  public final Queue<ApiRequest<?>> queue = new LinkedList<>();
  /**
   * Each accumulator is told the outcome of the next connection, success or failure, and is then
   * removed.
   */
  public final List<ConnectionResultsAccumulator> accumulators = new ArrayList<>();
  public final List<ListenerWrapper> listeners = new ArrayList<>();
  /**
   * The last failed connection, null once connected or reset.
   */
  public ConnectionResult connectionResult;
  /**
   * Set while a suspended client waits to be connected again.
   */
  public boolean resuming;

  public ClientManager(GoogleApiManager manager, GoogleApi<O> api) {
	this.manager = manager;
	this.key = api.getApiKey();
	this.instanceId = manager.nextSequence();
	// The client is built from the manager's context. setCallbacks(this) sends the client's
	// connected and suspended events to this object.
	this.client = ClientFactory.createDefaultClient(GoogleApiManager.getContext(manager));
	client.setCallbacks(this);
  }

  public final boolean needsSignIn() {
	return client.requiresSignIn();
  }

  public final boolean isConnected() {
	return client.isConnected();
  }

  public final int getInstanceId() {
	return instanceId;
  }

  public final ApiClient getApiClient() {
	return client;
  }

  public final ConnectionResult getConnectionResult() {
	return connectionResult;
  }

  public final void addAccumulator(ConnectionResultsAccumulator accumulator) {
	accumulators.add(accumulator);
  }

  /**
   * Does nothing while the client is connected or connecting; the outcome comes back through
   * the ApiConnectionManager handed to the client.
   */
  public final void connect() {
	if (client.isConnected() || client.isConnecting()) {
	  return;
	}
	client.connect(new ApiConnectionManager(manager, client, key));
  }

  public final void handleRequest(ApiRequest<?> request) {
	// A connected client runs the call at once. Otherwise the call waits, and connect() does
	// nothing if a connection is already under way, so many calls can queue behind one attempt.
	if (client.isConnected()) {
	  request.run(client);
	  return;
	}
	queue.add(request);
	connect();
  }

  @Override
  public final void onConnected(Bundle connectionHint) {
	// A successful connection clears the last failure and the resuming flag, and removes any
	// pending reconnect (9) or timeout (11) message for this key left from a suspension.
	connectionResult = null;
	resuming = false;
	Handler handler = GoogleApiManager.getHandler(manager);
	handler.removeMessages(9, key);
	handler.removeMessages(11, key);
	for (ConnectionResultsAccumulator accumulator : accumulators) {
	  accumulator.onResult(key, ConnectionResult.RESULT_SUCCESS, client.getEndpointPackageName());
	}
	accumulators.clear();
	// isConnected is checked before every call, because a call may disconnect the client; calls
	// still waiting then stay queued.
	while (client.isConnected() && !queue.isEmpty()) {
	  queue.remove().run(client);
	}
	// Starts the idle check that later disconnects a client with nothing to do.
	schedulePing();
  }

  @Override
  public final void onConnectionSuspended(int cause) {
	Handler handler = GoogleApiManager.getHandler(manager);
	// On the handler's own looper the suspension is handled at once; from any other thread it is
	// posted, so the state changes on a single thread.
	if (Looper.myLooper() == handler.getLooper()) {
	  handleCode(this, cause);
	} else {
	  handler.post(new OwnerRunnable(this, cause));
	}
  }

  /**
   * A suspension: message 9 connects again after the sign-out delay, message 11 gives up after
   * the timeout.
   */
  public static void handleCode(ClientManager<?> clientManager, int cause) {
	// Setting resuming makes retry and onResumeTimeout act. Both messages carry the key, which
	// lets onConnected remove them.
	clientManager.resuming = true;
	Handler handler = GoogleApiManager.getHandler(clientManager.manager);
	handler.sendMessageDelayed(handler.obtainMessage(9, clientManager.key), GoogleApiManager.getSignOutDelayMs(clientManager.manager));
	handler.sendMessageDelayed(handler.obtainMessage(11, clientManager.key), GoogleApiManager.getTimeoutMs(clientManager.manager));
  }

  public final void retry() {
	if (resuming) {
	  connect();
	}
  }

  /**
   * A client still not connected again when the timeout ends fails its calls.
   */
  public final void onResumeTimeout() {
	if (resuming) {
	  resuming = false;
	  // The waiting calls fail with an unavailable status built from a TIMEOUT result before the
	  // client is disconnected.
	  failWithStatus(this, GoogleApiManager.buildUnavailableStatus(key, new ConnectionResult(ConnectionResult.TIMEOUT)));
	  client.disconnect();
	}
  }

  public final void pingConnection() {
	checkConnection(this, true);
  }

  /**
   * Disconnects a connected client that has no calls waiting and returns true; otherwise, with
   * reschedule, pings it again later.
   */
  public static boolean checkConnection(ClientManager<?> clientManager, boolean reschedule) {
	// For example, a connected client with an empty queue is disconnected and true is returned. A
	// client with two waiting calls, or one that is not connected, is left as it is, and with
	// reschedule set it is pinged again after the send delay.
	if (clientManager.client.isConnected() && clientManager.queue.isEmpty()) {
	  clientManager.client.disconnect();
	  return true;
	}
	if (reschedule) {
	  clientManager.schedulePing();
	}
	return false;
  }

  public final void schedulePing() {
	Handler handler = GoogleApiManager.getHandler(manager);
	// Removing the pending ping first keeps at most one message 12 per key.
	handler.removeMessages(12, key);
	handler.sendMessageDelayed(handler.obtainMessage(12, key), GoogleApiManager.getSendDelayMs(manager));
  }

  /**
   * Forgets the last failed connection before the client connects again.
   */
  public final void clearConnectionResult() {
	connectionResult = null;
  }

  /**
   * Fails the waiting calls with the sign-out status and disconnects.
   */
  public final void cancelPending() {
	failWithStatus(this, GoogleApiManager.SIGN_OUT_STATUS);
	client.disconnect();
  }

  /**
   * Waiting calls stay queued while the current holder or availability resolves the failure;
   * otherwise they fail.
   */
  public final void onConnectionFailed(ConnectionResult result) {
	// Accumulators get the failure with no endpoint package. Without waiting calls, recording the
	// failure is all that happens.
	connectionResult = result;
	for (ConnectionResultsAccumulator accumulator : accumulators) {
	  accumulator.onResult(key, result, null);
	}
	accumulators.clear();
	if (queue.isEmpty()) {
	  return;
	}
	// SIGN_IN_REQUIRED fails the calls at once with the not-signed-in status, without trying any
	// resolution.
	if (result.getErrorCode() == ConnectionResult.SIGN_IN_REQUIRED) {
	  failWithStatus(this, GoogleApiManager.getNotSignedInStatus());
	} else if (!GoogleApiManager.isEnabled(manager) || (!resolveWithHolder(result) && !manager.tryResolveError(result, instanceId))) {
	  failWithStatus(this, GoogleApiManager.buildUnavailableStatus(key, result));
	}
  }

  public final boolean resolveWithHolder(ConnectionResult result) {
	// The manager's shared lock is held so that the holder and the set of signed-in keys are read
	// together.
	synchronized (GoogleApiManager.getLock()) {
	  ErrorResolvingCallback holder = GoogleApiManager.getCurrentHolder(manager);
	  // The holder takes the failure only when this API's key is among the signed-in keys.
	  if (holder == null || !GoogleApiManager.getSignedInKeys(manager).contains(key)) {
		return false;
	  }
	  holder.reportFailure(result, instanceId);
	  return true;
	}
  }

  public final void handleSignInFailure(ConnectionResult result) {
	// Disconnects first, then handles the failure exactly like a failed connection.
	client.disconnect();
	onConnectionFailed(result);
  }

  public static void failWithStatus(ClientManager<?> clientManager, Status status) {
	// Drains the whole queue; each call fails its own task through its own failure handler.
	while (!clientManager.queue.isEmpty()) {
	  clientManager.queue.remove().fail(status);
	}
  }

  public static ApiKey getApiKey(ClientManager<?> clientManager) {
	return clientManager.key;
  }

  public static void addListener(ClientManager<?> clientManager, ListenerWrapper listenerWrapper) {
	clientManager.listeners.add(listenerWrapper);
  }

  public static void removeListener(ClientManager<?> clientManager, ListenerWrapper listenerWrapper) {
	clientManager.listeners.remove(listenerWrapper);
  }
}
