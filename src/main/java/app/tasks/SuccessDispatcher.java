/*
 * Forwards a successful task to one OnSuccessListener by posting a SuccessRunnable onto the given
 * executor; failed and canceled tasks are ignored.
 */
package app.tasks;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class SuccessDispatcher<TResult> implements TaskDispatcher<TResult> {

  public final Object mLock = new Object();
  public final Executor executor;
  @Nullable
  @GuardedBy("mLock")
  public OnSuccessListener<? super TResult> listener;

  public SuccessDispatcher(Executor executor, OnSuccessListener<? super TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public void dispatch(Task<TResult> task) {
    if (task.isSuccessful()) {
      synchronized (mLock) {
        // The listener is read under mLock; a null listener means no runnable is queued.
        if (listener == null) {
          return;
        }
      }
      executor.execute(new SuccessRunnable(this, task));
    }
  }

  /**
   * These static accessors give SuccessRunnable the listener and the lock guarding it.
   */
  public static OnSuccessListener getListener(SuccessDispatcher dispatcher) {
    return dispatcher.listener;
  }

  public static Object getLock(SuccessDispatcher dispatcher) {
    return dispatcher.mLock;
  }
}
