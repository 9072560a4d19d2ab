package api.manager;

import android.app.Activity;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Only a non-null Activity can be wrapped.
 */
public class ActivityHost {
  public final Object host;
  
  public ActivityHost(Activity activity) {
	Preconditions.checkNotNull(activity, "Activity must not be null");
	this.host = activity;
  }
  
  public final boolean isFragment() {
	return this.host instanceof androidx.fragment.app.u6b02Js_2;
  }
  
  /**
   * Throws ClassCastException unless isFragment() is true, so check that first.
   */
  public final androidx.fragment.app.u6b02Js_2 getFragment() {
	return (androidx.fragment.app.u6b02Js_2)this.host;
  }
  
  public final boolean isActivity() {
	return this.host instanceof Activity;
  }

  
  /**
   * Returns the underlying activity
   */
  public final Activity getActivity() {
	// Throws ClassCastException unless isActivity() is true.
	return (Activity)this.host;
  }
}
