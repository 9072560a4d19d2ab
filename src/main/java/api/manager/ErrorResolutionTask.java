/*
 * Holds an ErrorResolvingCallback and a FailedConnection. Its run method reads the holder's
 * ConnectionResult and passes it, with the holder's client id, to the callback's activity,
 * lifecycle fragment and apiAvailability helpers.
 */
package api.manager;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;

import com.google.android.gms.common.internal.Preconditions;

public final class ErrorResolutionTask implements Runnable {
  /**
   * Starts the failure's resolution if it has one, otherwise shows an error
   * dialog or reports the unresolved error.
   */
  @Override
  public final void run() {
	// Returns at once when the callback's active flag is false, leaving the failure untouched.
	if(!lifecycle.active) {
	  return;
	}
	ConnectionResult result = holder.getConnectionResult();
	if (result.hasResolution()) {
	  // The resolution launch uses request code 1, while the dialog branch below passes 2.
	  lifecycle.lifecycleFragment.startActivityForResult(GoogleApiActivity.zaa(lifecycle.getActivity(),
		  Preconditions.checkNotNull(result.getResolution()), holder.getClientId(), false),
		  1);
	} else if (lifecycle.apiAvailability.getErrorResolutionIntent(lifecycle.getActivity(),
		result.getErrorCode(), null) != null) {
	  lifecycle.apiAvailability.zag(lifecycle.getActivity(), this.lifecycle.lifecycleFragment,
		  result.getErrorCode(), 2, this.lifecycle);
	} else {
	  // A SERVICE_UPDATING error with no resolution intent shows a dialog and registers an
	  // UpdateDialogCallback holding it, instead of reporting the error as unresolved.
	  if (result.getErrorCode() == ConnectionResult.SERVICE_UPDATING) {
		final Dialog dialog = lifecycle.apiAvailability.zab(lifecycle.getActivity(),
			this.lifecycle);
		this.lifecycle.apiAvailability.zac(lifecycle.getActivity().getApplicationContext(),
			new UpdateDialogCallback(this, dialog));
	  } else {
		ErrorResolvingCallback.handleUnresolvedError(this.lifecycle, result,
			this.holder.getClientId());
	  }
	}
  }
  
  public final ErrorResolvingCallback lifecycle;
  public final FailedConnection holder;

  public ErrorResolutionTask(ErrorResolvingCallback lifecycle, FailedConnection holder) {
	this.lifecycle = lifecycle;
	this.holder = holder;
  }
}
