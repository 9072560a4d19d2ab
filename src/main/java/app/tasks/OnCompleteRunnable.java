/*
 * Calls the CompleteDispatcher's listener with the task while holding that dispatcher's lock,
 * skipping the call if the listener has become null since dispatch.
 */
package app.tasks;

public final class OnCompleteRunnable implements Runnable {
  public final CompleteDispatcher dispatcher;
  public final Task task;

  public OnCompleteRunnable(CompleteDispatcher dispatcher, Task task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (CompleteDispatcher.getLock(dispatcher)) {
      if (CompleteDispatcher.getListener(dispatcher) != null) {
        CompleteDispatcher.getListener(dispatcher).onComplete(task);
      }
    }
  }
}
