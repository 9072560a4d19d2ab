/*
 * Forwards a task's completion, whatever its outcome, to one OnCompleteListener by posting an
 * OnCompleteRunnable onto the given executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompleteDispatcher<TResult> implements TaskDispatcher<TResult> {
  public final Object mLock = new Object();
  public final Executor executor;
  @Nullable
  @GuardedBy("mLock")
  public OnCompleteListener<TResult> listener;

  public CompleteDispatcher(Executor executor, OnCompleteListener<TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override public void dispatch(Task<TResult> task) {
    synchronized (mLock) {
      // A null listener skips dispatch; OnCompleteRunnable checks again under the same lock before
      // calling it.
      if (listener == null) {
        return;
      }
    }
    executor.execute(new OnCompleteRunnable(this, task));
  }

  /**
   * These static accessors let OnCompleteRunnable reach the listener and its lock.
   */
  public static OnCompleteListener getListener(CompleteDispatcher dispatcher) {
    return dispatcher.listener;
  }

  public static Object getLock(CompleteDispatcher dispatcher) {
    return dispatcher.mLock;
  }
}
