/*
 * Wraps a single non-null Activity so callers can test whether it is a FragmentActivity, get it as
 * either type, and start activities for a result from it.
 */
package api.manager;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.internal.Preconditions;

public class ActivityHost {
  public final Object host;
  
  public ActivityHost(Activity activity) {
	Preconditions.checkNotNull(activity, "Activity must not be null");
	this.host = activity;
  }
  
  public final boolean isFragment() {
	return this.host instanceof FragmentActivity;
  }
  
  public final FragmentActivity getFragment() {
	// Unchecked cast that throws ClassCastException unless isFragment() returned true.
	return (FragmentActivity)this.host;
  }
  
  public final boolean isActivity() {
	// True for every instance, because the only constructor stores a non-null Activity.
	return this.host instanceof Activity;
  }

  
  /**
   * Returns the underlying activity
   */
  public final Activity getActivity() {
	return (Activity)this.host;
  }

  /**
   * Starts the intent from the wrapped activity; its result comes back under requestCode.
   */
  public final void startActivityForResult(Intent intent, int requestCode) {
	getActivity().startActivityForResult(intent, requestCode);
  }
}
