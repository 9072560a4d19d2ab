/*
 * Runs a continuation that returns a Task, then registers the dispatcher as that task's success,
 * failure and canceled listener on the background executor. Failures while producing the task go
 * straight to the task held by the dispatcher. The continuation runs even when the source task was
 * canceled.
 */
package app.tasks;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

public final class ChainedContinuationRunnable<TResult, TContinuationResult> implements Runnable {

  public final ContinueWithTaskDispatcher<TResult, TContinuationResult> dispatcher;
  public final Task<TResult> task;

  public ChainedContinuationRunnable(
      ContinueWithTaskDispatcher<TResult, TContinuationResult> dispatcher, Task<TResult> task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public void run() {
    Task<TContinuationResult> taskToChain;
    try {
      taskToChain = ContinueWithTaskDispatcher.getContinuation(dispatcher).apply(task);
    } catch (RuntimeExecutionException e) {
      if (e.getCause() instanceof Exception) {
        ContinueWithTaskDispatcher.getTask(dispatcher).setException((Exception) e.getCause());
        return;
      }
      ContinueWithTaskDispatcher.getTask(dispatcher).setException(e);
      return;
    } catch (Exception e) {
      ContinueWithTaskDispatcher.getTask(dispatcher).setException(e);
      return;
    }

    // A null task is reported through the dispatcher's onFailure, not set on the held task here.
    if (taskToChain == null) {
      dispatcher.onFailure(new NullPointerException("Continuation returned null"));
      return;
    }

    Executor executor = TaskExecutors.BACKGROUND_EXECUTOR;
    taskToChain.addOnSuccessListener(executor, dispatcher);
    taskToChain.addOnFailureListener(executor, dispatcher);
    taskToChain.addOnCanceledListener(executor, dispatcher);
  }
}
