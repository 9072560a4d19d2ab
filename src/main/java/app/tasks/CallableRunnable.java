/*
 * Runs a Callable and completes the given TaskImpl with the value it returns, or with whatever it
 * throws.
 */
package app.tasks;

import java.util.concurrent.Callable;

public final class CallableRunnable<TResult> implements Runnable {

  public final TaskImpl<TResult> task;
  public final Callable<TResult> callable;

  public CallableRunnable(TaskImpl<TResult> task, Callable<TResult> callable) {
    this.task = task;
    this.callable = callable;
  }

  @Override
  public void run() {
    try {
      task.setResult(callable.call());
    } catch (Exception e) {
      task.setException(e);
    } catch (Throwable e) {
      // Errors and other non-Exception throwables are wrapped, since setException accepts only an
      // Exception.
      task.setException(new RuntimeException(e));
    }
  }
}
