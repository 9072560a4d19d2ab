/*
 * Passes each change in the app's background state to the GoogleApiManager's handler. The change
 * is then handled on that handler's thread, not on the thread that reported it.
 */
package api.manager;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class BackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {

  @Override
  public final void onBackgroundStateChanged(boolean inBackground) {
	// Sends message 1 to the manager's handler with the flag boxed as the message object.
	GoogleApiManager.getHandler(manager).sendMessage(GoogleApiManager.getHandler(manager).obtainMessage(1,
		inBackground));
  }
  
  /**
   * Read on every change to reach the manager's handler.
   */
  public final GoogleApiManager manager;
  
  public BackgroundStateListener(GoogleApiManager manager) {
	this.manager = manager;
  }
}
