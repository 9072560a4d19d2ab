/*
 * Keeps the ErrorResolutionTask whose callback is marked resolved, and the dialog shown during the
 * update.
 */
package api.manager;

import android.app.Dialog;

import com.google.android.gms.common.api.internal.zabw;

/**
 * Told by the update receiver when Play services finished updating: the failure counts as
 * resolved and the updating dialog closes.
 */
public final class UpdateDialogCallback extends zabw {
  public final ErrorResolutionTask task;
  public final Dialog dialog;

  public UpdateDialogCallback(ErrorResolutionTask task, Dialog dialog) {
	this.task = task;
	this.dialog = dialog;
  }

  @Override
  public final void zaa() {
	task.lifecycle.resolved();
	// Only a dialog that is still showing is dismissed.
	if (dialog.isShowing()) {
	  dialog.dismiss();
	}
  }
}
