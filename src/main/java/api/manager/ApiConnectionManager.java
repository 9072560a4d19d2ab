/*
 * Holds one API client with its ApiKey and the sign-in state for it, and requests the client's
 * remote service once it is marked signed in and an account accessor with scopes is stored.
 * Failures go to the ClientManager that the GoogleApiManager keeps under this apiKey, and
 * service-binding results are posted to the manager's handler as a ConnectionResultTask.
 */
package api.manager;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public final class ApiConnectionManager implements BaseGmsClient.ConnectionProgressReportCallbacks, SignInCallbacks {
  public final Api.Client client;
  public final ApiKey<?> apiKey;
  public IAccountAccessor accountAccessor = null;
  public Set<com.google.android.gms.common.api.Scope> scopes = null;
  public boolean signedIn = false;
  
  public final GoogleApiManager manager;

  public ApiConnectionManager(GoogleApiManager manager,
	Api.Client client, ApiKey<?> apiKey) {
	  this.manager = manager;
	  this.client = client;
	  this.apiKey = apiKey;
  }

  /**
   * Callback handler from On Sign In Success for when sign in succeeded.
   */
  @Override
  public final void onSignInSuccess(IAccountAccessor accountAccessor,
	  Set<com.google.android.gms.common.api.Scope> scopes) {
	// A null accessor or null scopes is logged and reported as SIGN_IN_REQUIRED instead of being
	// stored.
	if (accountAccessor != null && scopes != null) {
	  this.accountAccessor = accountAccessor;
	  this.scopes = scopes;
	  // Does nothing while signedIn is false, so a later requestAccess call then makes the request
	  // with the stored values.
	  requestAccountAccess();
	} else {
	  Log.wtf("GoogleApiManager",
		  "Received null response from onSignInSuccess", new Exception());
	  reportFailure(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
	}
  }
  
  @Override
  public final void onReportServiceBinding(ConnectionResult result) {
	// The result is handled through the manager's handler rather than inline, so it runs on that
	// handler's thread.
	GoogleApiManager.getHandler(manager).post(new ConnectionResultTask(this, result));
  }

  @Override
  public final void reportFailure(ConnectionResult result) {
	// If no ClientManager is registered under this key, the failure is dropped.
	ClientManager clientManager = (ClientManager)GoogleApiManager.getClients(manager).get(apiKey);
	if (clientManager != null) {
	  clientManager.handleSignInFailure(result);
	}
  }
  
  public final void requestAccountAccess() {
	if (signedIn && accountAccessor != null) {
	  client.getRemoteService(accountAccessor, scopes);
	} 
  }

  public static ApiKey getApiKey(ApiConnectionManager connectionManager) {
	return connectionManager.apiKey;
  }

  public static void requestAccess(ApiConnectionManager connectionManager) {
	connectionManager.requestAccountAccess();
  }

  public static Api.Client getClient(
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
