package api.manager;

public final class SignInStateListener implements StateMonitor.StateChangeListener {

  @Override
  public final void onSignInStateChanged(boolean isSignedIn) {
	// Sends message 1 to the manager's handler with the flag boxed as the message object.
	GoogleApiManager.getHandler(manager).sendMessage(GoogleApiManager.getHandler(manager).obtainMessage(1,
		isSignedIn));
  }
  
  public final GoogleApiManager manager;
  
  public SignInStateListener(GoogleApiManager manager) {
	this.manager = manager;
  }
}
