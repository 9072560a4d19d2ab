/*
 * Holds dispatchers in registration order and runs each one once against the completed task. The
 * lock guards only the queue and the flag, and dispatch runs outside it.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * Dispatchers registered on a task. Each one is taken off the queue when it is dispatched, so it
 * runs once, whether it was registered before or after the task completed.
 */
public final class CompletionQueue<TResult> {
  public final Object mLock = new Object();
  @GuardedBy("mLock")
  public final Queue<TaskDispatcher<TResult>> mQueue = new ArrayDeque<>();
  @GuardedBy("mLock")
  public boolean mFlushing;

  public void register(TaskDispatcher<TResult> dispatcher) {
    synchronized (mLock) {
      mQueue.add(dispatcher);
    }
  }

  public void notifyCompletion(Task<TResult> task) {
    synchronized (mLock) {
      // A flush already running picks up the dispatchers registered meanwhile.
      if (mFlushing) {
        return;
      }
      // Set under the lock, so only one thread drains the queue at a time.
      mFlushing = true;
    }
    while (true) {
      TaskDispatcher<TResult> next;
      synchronized (mLock) {
        // Only the poll is locked. Dispatching outside the lock lets a dispatcher register others,
        // which this same loop then picks up.
        next = mQueue.poll();
        if (next == null) {
          // The flag is cleared in the same locked step that finds the queue empty. A dispatcher
          // registered after this waits for the next notifyCompletion.
          mFlushing = false;
          return;
        }
      }
      next.dispatch(task);
    }
  }
}
