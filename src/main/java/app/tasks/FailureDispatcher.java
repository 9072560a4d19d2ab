/*
 * Forwards only failures, reached through a FailureRunnable on the executor. The lock and the
 * listener are exposed through static accessors, so that runnable can take the same lock.
 */
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Forwards only failed outcomes. Success and cancellation are ignored here.
 */
public final class FailureDispatcher<TResult> implements TaskDispatcher<TResult> {
  public final Object mLock = new Object();
  public final Executor executor;
  @Nullable
  @GuardedBy("mLock")
  public OnFailureListener listener;

  public FailureDispatcher(Executor executor, OnFailureListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public void dispatch(Task<TResult> task) {
    // A task counts as failed when it is neither successful nor canceled. The task is assumed to
    // be complete when it is dispatched.
    if (!task.isSuccessful() && !task.isCanceled()) {
      // With no listener nothing is scheduled.
      synchronized (mLock) {
        if (listener == null) {
          return;
        }
      }
      // The runnable gets both the dispatcher and the task, so it can reach the listener and the
      // exception.
      executor.execute(new FailureRunnable<TResult>(this, task));
    }
  }

  /**
   * Reads the field directly; callers hold getLock's monitor while using it.
   */
  public static OnFailureListener getListener(FailureDispatcher dispatcher) {
    return dispatcher.listener;
  }

  public static Object getLock(FailureDispatcher dispatcher) {
    return dispatcher.mLock;
  }
}
