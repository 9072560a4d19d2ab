package app.tasks;

/** A completion callback used by {@link Task}. */
public interface OnCompleteListener<TResult> {
  /**
   * Called on success, failure or cancellation alike. Inspect the task before calling getResult.
   */
  void onComplete(Task<TResult> task);
}
