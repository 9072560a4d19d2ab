/*
 * Delivers a failed task's exception to the FailureDispatcher's listener, calling it while holding
 * that dispatcher's lock.
 */
package app.tasks;

import com.google.android.gms.common.internal.Preconditions;

public final class FailureRunnable<TResult> implements Runnable {
  public final FailureDispatcher dispatcher;
  public final Task<TResult> task;

  public FailureRunnable(FailureDispatcher dispatcher, Task<TResult> task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (FailureDispatcher.getLock(dispatcher)) {
      if (FailureDispatcher.getListener(dispatcher) != null) {
        // checkNotNull throws NullPointerException if the task holds no exception, as with a
        // canceled task.
        FailureDispatcher.getListener(dispatcher).onFailure(Preconditions.checkNotNull(task.getException()));
      }
    }
  }
}
