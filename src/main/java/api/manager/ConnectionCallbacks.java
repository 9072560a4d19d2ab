package api.manager;

import android.os.Bundle;

/**
 * Callbacks for connection state changes.
 */
public interface ConnectionCallbacks {
  /**
   * Called when the connection has been established.
   */
  void onConnected(Bundle connectionHint);

  /**
   * Called when the connection has been suspended.
   *
   * @param cause The reason for the suspension.
   */
  void onConnectionSuspended(int cause);
}
