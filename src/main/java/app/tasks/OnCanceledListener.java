/*
 * Declares a callback for a task that ended by cancellation.
 */
package app.tasks;

public interface OnCanceledListener {
  void onCanceled();
}
