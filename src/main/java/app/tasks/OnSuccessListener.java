/*
 * Declares a callback that receives a successful task's result value.
 */
package app.tasks;

public interface OnSuccessListener<TResult> {
  void onSuccess(TResult result);
}
