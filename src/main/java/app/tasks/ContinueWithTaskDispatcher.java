/*
 * Handles continueWithTask. The continuation runs on the executor and returns a Task. This
 * dispatcher is also the success, failure and cancel listener passed to the runnable, so the
 * returned task's outcome is copied onto the continuation task.
 */
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

/**
 * Runs the continuation on the executor once the source task completes, then completes the
 * continuation task with the outcome of the task the continuation returned.
 */
public final class ContinueWithTaskDispatcher<TResult, TContinuationResult>
    implements TaskDispatcher<TResult>, OnSuccessListener<TContinuationResult>, OnFailureListener,
        OnCanceledListener {
  public final Executor executor;
  public final Continuation<TResult, Task<TContinuationResult>> continuation;
  public final TaskImpl<TContinuationResult> task;

  public ContinueWithTaskDispatcher(Executor executor,
      Continuation<TResult, Task<TContinuationResult>> continuation,
      TaskImpl<TContinuationResult> task) {
    this.executor = executor;
    this.continuation = continuation;
    this.task = task;
  }

  @Override
  public void dispatch(Task<TResult> source) {
    // Runs in ChainedContinuationRunnable, which receives this dispatcher and the source task.
    executor.execute(new ChainedContinuationRunnable<TResult, TContinuationResult>(this, source));
  }

  @Override
  public void onSuccess(TContinuationResult result) {
    // A success of the returned task becomes the continuation task's result.
    task.setResult(result);
  }

  @Override
  public void onFailure(Exception e) {
    // A failure of the returned task passes its exception on unchanged.
    task.setException(e);
  }

  @Override
  public void onCanceled() {
    // trySetCanceled leaves a continuation task that is already complete as it is.
    task.trySetCanceled();
  }

  /**
   * Static accessors for the continuation task and the continuation, for code that holds only the
   * dispatcher.
   */
  public static <TResult, TContinuationResult> TaskImpl<TContinuationResult> getTask(
      ContinueWithTaskDispatcher<TResult, TContinuationResult> dispatcher) {
    return dispatcher.task;
  }

  public static <TResult, TContinuationResult>
      Continuation<TResult, Task<TContinuationResult>> getContinuation(
          ContinueWithTaskDispatcher<TResult, TContinuationResult> dispatcher) {
    return dispatcher.continuation;
  }
}
