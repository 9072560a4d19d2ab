/*
 * Run on a SuccessDispatcher's executor, it hands the task's result to that dispatcher's listener
 * while holding the dispatcher's lock.
 */
package app.tasks;

public final class SuccessRunnable implements Runnable {
  public final SuccessDispatcher dispatcher;
  public final Task task;

  public SuccessRunnable(SuccessDispatcher dispatcher, Task task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (SuccessDispatcher.getLock(dispatcher)) {
      // Checked under the lock, so a listener set to null in the meantime is skipped and getResult
      // is never called.
      if (SuccessDispatcher.getListener(dispatcher) != null) {
        SuccessDispatcher.getListener(dispatcher).onSuccess(task.getResult());
      }
    }
  }
}
