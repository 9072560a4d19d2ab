/*
 * Attaches to an activity's lifecycle fragment and holds the keys of the APIs whose failures it
 * may resolve. onStart and onStop register and clear it as the manager's sign-in holder. A failure
 * posts a resolution task to the main thread. The result of that task comes back through
 * onActivityResult or onCancel. Either path clears the current failure: success makes the manager
 * sign out all clients, and any other outcome is reported back with the failing client's id.
 */
package api.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Resolves the failed connections of the APIs whose keys it holds, in the activity it is attached
 * to. While the activity is started it is the manager's current holder; each failure it is given
 * runs an ErrorResolutionTask on the main thread. A resolution that succeeds connects the
 * manager's clients again; one that fails or is canceled is reported back to the manager.
 */
public final class ErrorResolvingCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
  /**
   * Written in onStart and onStop; volatile so other threads see the latest value.
   */
  public volatile boolean active;
  public final GoogleApiAvailability apiAvailability;
  public final LifecycleFragment lifecycleFragment;
  public final GoogleApiManager manager;
  /**
   * An ArraySet, so adding a key twice keeps one copy.
   */
  public final Set<ApiKey<?>> keys = new ArraySet<>();
  /**
   * The failure being resolved; a second one waits until the first is done.
   */
  public final AtomicReference<FailedConnection> failure = new AtomicReference<>();

  public ErrorResolvingCallback(ActivityHost host, GoogleApiManager manager, ApiKey<?> key) {
	this(getFragment(host.getActivity()), manager);
	keys.add(key);
  }

  private ErrorResolvingCallback(LifecycleFragment lifecycleFragment, GoogleApiManager manager) {
	super(lifecycleFragment);
	this.lifecycleFragment = lifecycleFragment;
	this.manager = manager;
	this.apiAvailability = GoogleApiManager.getAvailability(manager);
	// Registering under this tag lets the lifecycle fragment deliver start, stop and activity
	// results to this callback.
	lifecycleFragment.addCallback("ErrorResolvingCallback", this);
  }

  public final Collection<ApiKey<?>> getKeys() {
	return keys;
  }

  @Override
  public final void onStart() {
	active = true;
	manager.registerSignInHolder(this);
  }

  @Override
  public final void onStop() {
	active = false;
	manager.clearSignInHolder(this);
  }

  public final void reportFailure(ConnectionResult result, int clientId) {
	FailedConnection failed = new FailedConnection(result, clientId);
	// Only the first failure is kept and posted. If a failure is already pending, the new
	// FailedConnection is dropped and nothing is posted.
	if (failure.compareAndSet(null, failed)) {
	  new Handler(Looper.getMainLooper()).post(new ErrorResolutionTask(this, failed));
	}
  }

  /**
   * Request code 1 comes back from the connection's own resolution, 2 from the availability
   * dialog. A resolution the user backed out of is reported as canceled (code 13).
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
	FailedConnection failed = failure.get();
	if (failed == null) {
	  return;
	}
	// For request code 1 only RESULT_OK counts as resolved. For any other code, availability is
	// checked again and SUCCESS counts as resolved whatever the result code.
	if (requestCode == 1 ? resultCode == Activity.RESULT_OK
		: apiAvailability.isGooglePlayServicesAvailable(getActivity()) == ConnectionResult.SUCCESS) {
	  resolved();
	} else {
	  // A canceled result is reported as CANCELED; any other failure keeps the original result.
	  // Both carry the pending client's id.
	  handleUnresolvedError(this, resultCode == Activity.RESULT_CANCELED
		  ? new ConnectionResult(ConnectionResult.CANCELED, null) : failed.getConnectionResult(), failed.getClientId());
	}
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
	FailedConnection failed = failure.get();
	if (failed != null) {
	  // Backing out of the dialog reports CANCELED for the pending client. With no pending failure
	  // it does nothing.
	  handleUnresolvedError(this, new ConnectionResult(ConnectionResult.CANCELED, null), failed.getClientId());
	}
  }

  public final void resolved() {
	// The failure is cleared before anything else, so the next reportFailure can post again.
	failure.set(null);
	manager.signOutAll();
  }

  public static void handleUnresolvedError(ErrorResolvingCallback callback, ConnectionResult result, int clientId) {
	callback.failure.set(null);
	callback.manager.reportError(result, clientId);
  }
}
