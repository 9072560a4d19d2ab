/*
 * Created by ErrorResolvingCallback.reportFailure. The client id travels with the result so that
 * an unresolved failure can be reported for the right client.
 */
package api.manager;

import com.google.android.gms.common.ConnectionResult;

/**
 * A failed connection and the instance id of the client it belongs to.
 */
public final class FailedConnection {
  public final ConnectionResult connectionResult;
  public final int clientId;

  public FailedConnection(ConnectionResult connectionResult, int clientId) {
	this.connectionResult = connectionResult;
	this.clientId = clientId;
  }

  public final ConnectionResult getConnectionResult() {
	return connectionResult;
  }

  public final int getClientId() {
	return clientId;
  }
}
