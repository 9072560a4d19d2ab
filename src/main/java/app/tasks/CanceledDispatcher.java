/*
 * Ignores every task that is not canceled. For a canceled one it calls the listener through the
 * executor.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Forwards only canceled outcomes.
 */
public final class CanceledDispatcher<TResult> implements TaskDispatcher<TResult> {
  public final Object mLock = new Object();
  public final Executor executor;
  @Nullable
  @GuardedBy("mLock")
  public OnCanceledListener listener;

  public CanceledDispatcher(Executor executor, OnCanceledListener listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public void dispatch(Task<TResult> task) {
    // Successful and failed tasks leave this dispatcher without calling anything.
    if (task.isCanceled()) {
      // Checked under the lock before work is scheduled and checked again when the executor runs
      // it, so a listener set to null in between is never called.
      synchronized (mLock) {
        if (listener == null) {
          return;
        }
      }
      executor.execute(() -> {
        synchronized (mLock) {
          if (listener != null) {
            listener.onCanceled();
          }
        }
      });
    }
  }
}
