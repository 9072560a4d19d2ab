/*
 * Keeps the connection and its result from the moment it is created and acts on them only when
 * run. It finds the ClientManager by the connection's key; for a successful result it marks the
 * connection signed in before it asks for access or for the remote service.
 */
package api.manager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;

/**
 * Handles a client's service-binding report on the manager's handler thread: a bound client asks
 * for its remote service (after sign-in when it needs one); a failed binding fails the connection.
 */
public final class ConnectionResultTask implements Runnable {
  public final ApiConnectionManager connection;
  public final ConnectionResult result;

  public ConnectionResultTask(ApiConnectionManager connection, ConnectionResult result) {
	this.connection = connection;
	this.result = result;
  }

  @Override
  public final void run() {
	// A client that was removed meanwhile drops the report.
	ClientManager<?> clientManager = (ClientManager<?>) GoogleApiManager.getClients(connection.manager)
		.get(ApiConnectionManager.getApiKey(connection));
	if (clientManager == null) {
	  return;
	}
	// An unsuccessful binding goes to onConnectionFailed, which may hand it on for resolution or
	// fail the waiting calls.
	if (!result.isSuccess()) {
	  clientManager.onConnectionFailed(result);
	  return;
	}
	// The flag is set before either branch, so it already holds when access or the service is
	// requested.
	ApiConnectionManager.setSignedIn(connection, true);
	Api.Client client = ApiConnectionManager.getClient(connection);
	if (client.requiresSignIn()) {
	  ApiConnectionManager.requestAccess(connection);
	} else {
	  // No account accessor is passed, only the scopes the client gives for a connection without
	  // sign-in.
	  client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
	}
  }
}
