/*
 * Applies a continuation to a finished source task and completes the dispatcher's held task with
 * the value returned, or with the failure thrown.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {

  public final ContinueWithDispatcher<TResult, TContinuationResult> dispatcher;
  public final Task<TResult> task;

  public ContinuationRunnable(
      ContinueWithDispatcher<TResult, TContinuationResult> dispatcher, Task<TResult> task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public void run() {
    // A canceled source cancels the held task without running the continuation.
    if (task.isCanceled()) {
      ContinueWithDispatcher.getTask(dispatcher).trySetCanceled();
      return;
    }

    TContinuationResult result;
    try {
      result = ContinueWithDispatcher.getContinuation(dispatcher).apply(task);
    } catch (RuntimeExecutionException e) {
      if (e.getCause() instanceof Exception) {
        ContinueWithDispatcher.getTask(dispatcher).setException((Exception) e.getCause());
      } else {
        ContinueWithDispatcher.getTask(dispatcher).setException(e);
      }
      return;
    } catch (Exception e) {
      ContinueWithDispatcher.getTask(dispatcher).setException(e);
      return;
    }
    ContinueWithDispatcher.getTask(dispatcher).setResult(result);
  }
}
