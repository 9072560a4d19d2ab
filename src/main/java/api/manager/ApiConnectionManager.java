package api.manager;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import ixtetec.ServiceClient;

import java.util.Set;

/**
 * Holds one client's sign-in result and asks the client for remote service access once both the
 * signed-in flag and account data are present.
 */
public final class ApiConnectionManager implements ServiceClient.ConnectionReportCallbacks, SignInCallbacks {
  public final com.google.android.gms.common.api.u3b4u6e15Bu6ef_2.u6eeu47a1u6ea4_2 client;
  public final ClientKey<?> apiKey;
  public com.google.android.gms.common.internal.u3b2Qu6d8u6efubau6fb_2 accountAccessor = null;
  public Set<com.google.android.gms.common.api.Scope> scopes = null;
  public boolean signedIn = false;
  
  public final GoogleApiManager manager;

  public ApiConnectionManager(GoogleApiManager manager,
	com.google.android.gms.common.api.u3b4u6e15Bu6ef_2.u6eeu47a1u6ea4_2 client, ClientKey<?> apiKey) {
	  this.manager = manager;
	  this.client = client;
	  this.apiKey = apiKey;
  }

  /**
   * Callback handler from On Sign In Success for when sign in succeeded.
   */
  @Override
  public final void onSignInSuccess(com.google.android.gms.common.internal.u3b2Qu6d8u6efubau6fb_2 accountAccessor,
	  Set<com.google.android.gms.common.api.Scope> scopes) {
	// Both values must be non-null. Otherwise nothing is stored; the null is logged with a stack
	// trace and reported as a failure with code 4.
	if (accountAccessor != null && scopes != null) {
	  this.accountAccessor = accountAccessor;
	  this.scopes = scopes;
	  requestAccountAccess();
	} else {
	  Log.wtf("GoogleApiManager",
		  "Received null response from onSignInSuccess", new Exception());
	  reportFailure(new ConnectionResult(4));
	}
  }
  
  @Override
  public final void postFailure(ConnectionResult result) {
	// The failure is handled later on the manager's handler, not on the calling thread.
	GoogleApiManager.getHandler(manager).post(new ConnectionResultTask(this, result));
  }

  @Override
  public final void reportFailure(ConnectionResult result) {
	// If no client manager is registered under this key, the failure is dropped.
	ClientManager clientManager = (ClientManager)GoogleApiManager.getClientManagers(manager).get(apiKey);
	if (clientManager != null) {
	  clientManager.handleSignInFailure(result);
	}
  }
  
  public final void requestAccountAccess() {
	// Does nothing until setSignedIn has run and an accessor is stored, so it can be called after
	// either step.
	if (signedIn && accountAccessor != null) {
	  client.getRemoteService(accountAccessor, scopes);
	} 
  }

  public static ClientKey getApiKey(ApiConnectionManager connectionManager) {
	return connectionManager.apiKey;
  }

  public static void requestAccess(ApiConnectionManager connectionManager) {
	connectionManager.requestAccountAccess();
  }

  public static com.google.android.gms.common.api.u3b4u6e15Bu6ef_2.u6eeu47a1u6ea4_2 getClient(
	  ApiConnectionManager connectionManager) {
	return connectionManager.client;
  }

  /**
   * Marks the connection as signed in; the flag argument is not used.
   */
  public static void setSignedIn(ApiConnectionManager connectionManager, boolean signedIn) {
	connectionManager.signedIn = true;
  }
}
