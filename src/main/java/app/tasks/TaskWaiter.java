/*
 * Lets a thread block until a task reports success, failure or cancellation, through a latch of
 * count one released by whichever callback comes first.
 */
package app.tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TaskWaiter<T> implements TaskListener<T> {

  public final CountDownLatch latch;

  public TaskWaiter(Preconditions preconditions) {
    this.latch = new CountDownLatch(1);
  }

  @Override public void onSuccess(T result) {
    // Later callbacks count down a latch already at zero, which has no effect.
    latch.countDown();
  }

  @Override public void onCanceled() {
    latch.countDown();
  }

  @Override public void onFailure(Exception error) {
    latch.countDown();
  }

  public void await() throws InterruptedException {
    latch.await();
  }

  /**
   * Waits up to the given timeout; returns false if it elapsed first.
   */
  public boolean awaitTimeout(long timeout, TimeUnit timeUnit) throws InterruptedException {
    return latch.await(timeout, timeUnit);
  }
}
