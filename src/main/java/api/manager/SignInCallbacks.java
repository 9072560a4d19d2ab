/*
 * Success hands over an account accessor and a set of scopes; failure hands over the
 * ConnectionResult.
 */
package api.manager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/**
 * Outcome of a client's sign-in.
 */
public interface SignInCallbacks {
  void onSignInSuccess(IAccountAccessor accountAccessor, Set<Scope> scopes);

  void reportFailure(ConnectionResult result);
}
