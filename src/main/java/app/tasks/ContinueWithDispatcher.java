/*
 * Handles continueWith. When the source completes, a ContinuationRunnable carrying this dispatcher
 * and the source is handed to the executor. The continuation and the task to complete are final
 * fields, read through the static accessors.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Runs the continuation on the executor once the source task completes; ContinuationRunnable
 * completes the continuation task from its outcome.
 */
public final class ContinueWithDispatcher<TResult, TContinuationResult>
    implements TaskDispatcher<TResult> {
  public final Executor executor;
  public final Continuation<TResult, TContinuationResult> continuation;
  public final TaskImpl<TContinuationResult> task;

  public ContinueWithDispatcher(Executor executor,
      Continuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> task) {
    this.executor = executor;
    this.continuation = continuation;
    this.task = task;
  }

  @Override
  public void dispatch(Task<TResult> source) {
    // The continuation never runs on the completing thread here, always on the executor.
    executor.execute(new ContinuationRunnable<TResult, TContinuationResult>(this, source));
  }

  /**
   * Static accessors for the task to complete and for the continuation, for code that holds only
   * the dispatcher.
   */
  public static <TResult, TContinuationResult> TaskImpl<TContinuationResult> getTask(
      ContinueWithDispatcher<TResult, TContinuationResult> dispatcher) {
    return dispatcher.task;
  }

  public static <TResult, TContinuationResult> Continuation<TResult, TContinuationResult>
      getContinuation(ContinueWithDispatcher<TResult, TContinuationResult> dispatcher) {
    return dispatcher.continuation;
  }
}
