/*
 * Holds the state of one task that completes at most once, with a result, an exception or
 * cancellation, and fans that completion out to registered dispatchers. Completion fields are
 * written under mLock, and the completion queue is notified only after the lock is released. Each
 * add or continue call registers a dispatcher and then calls notifyIfComplete, so a listener added
 * after completion is still notified. Completers use the set methods, which throw on a second
 * completion, or the try methods, which return false instead.
 */
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.RuntimeExecutionException;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class TaskImpl<TResult> extends Task<TResult> {

  /**
   * Guards completed, result and exception; the getters lock it too, so they read all three from
   * one completed state.
   */
  public final Object mLock = new Object();
  public final CompletionQueue mCompletionQueue = new CompletionQueue();

  @GuardedBy("mLock")
  public boolean completed;
  @GuardedBy("mLock")
  public Object result;
  @GuardedBy("mLock")
  public Exception exception;

  /**
   * Volatile so isCanceled can read it without mLock; it is only set to true inside
   * trySetCanceled.
   */
  public volatile boolean canceled;

  @Override
  public boolean isComplete() {
    synchronized (mLock) {
      return completed;
    }
  }

  @Override
  public boolean isSuccessful() {
    synchronized (mLock) {
      // A completed task with a null result still counts as successful; a canceled task has no
      // exception yet is not successful.
      return completed && !canceled && exception == null;
    }
  }

  @Override
  public boolean isCanceled() {
    return canceled;
  }

  @Override
  public TResult getResult() {
    synchronized (mLock) {
      // Checks run in this order: unfinished throws IllegalStateException, canceled throws
      // CancellationException, failed throws RuntimeExecutionException wrapping the stored
      // exception.
      checkComplete();
      checkCanceled();
      if (exception != null) {
        throw new RuntimeExecutionException(exception);
      }
      return (TResult) result;
    }
  }

  @Override
  public Exception getException() {
    synchronized (mLock) {
      // Stays null for a canceled task, since trySetCanceled stores no exception.
      return exception;
    }
  }

  @Override
  public Task<TResult> addOnSuccessListener(
      Executor executor, OnSuccessListener<? super TResult> listener) {
    mCompletionQueue.register(new SuccessDispatcher<TResult>(executor, listener));
    notifyIfComplete();
    return this;
  }

  @Override
  public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
    mCompletionQueue.register(new FailureDispatcher(executor, listener));
    notifyIfComplete();
    return this;
  }

  @Override
  public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
    mCompletionQueue.register(new CanceledDispatcher(executor, listener));
    notifyIfComplete();
    return this;
  }

  @Override
  public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    // Without an executor, complete listeners run on the main thread executor.
    return addOnCompleteListener(TaskExecutors.MAIN_THREAD_EXECUTOR, listener);
  }

  @Override
  public Task<TResult> addOnCompleteListener(
      Executor executor, OnCompleteListener<TResult> listener) {
    mCompletionQueue.register(new CompleteDispatcher<TResult>(executor, listener));
    notifyIfComplete();
    return this;
  }

  @Override
  public <TContinuationResult> Task<TContinuationResult> continueWith(
      Executor executor, Continuation<TResult, TContinuationResult> continuation) {
    // The returned task is a fresh TaskImpl, which ContinuationRunnable completes through the
    // dispatcher from the continuation's outcome.
    TaskImpl<TContinuationResult> task = new TaskImpl<>();
    mCompletionQueue.register(
        new ContinueWithDispatcher<TResult, TContinuationResult>(executor, continuation, task));
    notifyIfComplete();
    return task;
  }

  @Override
  public <TContinuationResult> Task<TContinuationResult> continueWithTask(
      Continuation<TResult, Task<TContinuationResult>> continuation) {
    return continueWithTask(TaskExecutors.MAIN_THREAD_EXECUTOR, continuation);
  }

  @Override
  public <TContinuationResult> Task<TContinuationResult> continueWithTask(
      Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation) {
    // Here the continuation yields a Task, which ChainedContinuationRunnable hooks the dispatcher
    // onto before this new task can complete.
    TaskImpl<TContinuationResult> task = new TaskImpl<>();
    mCompletionQueue.register(
        new ContinueWithTaskDispatcher<TResult, TContinuationResult>(executor, continuation, task));
    notifyIfComplete();
    return task;
  }

  /**
   * Returns true if the result was set successfully, or false if the task
   * was already completed.
   */
  public boolean trySetResult(Object result) {
    // A null result is accepted and leaves the task successful.
    synchronized (mLock) {
      if (completed) {
        return false;
      }
      completed = true;
      this.result = result;
    }
    mCompletionQueue.notifyCompletion(this);
    return true;
  }

  /**
   * Sets the exception of the task.
   *
   * This will change the task state to "completed".
   * @param exception Error information
   */
  public void setException(Exception exception) {
    // Throws NullPointerException with this message for a null exception before the lock is taken,
    // so the task state is unchanged.
    Preconditions.checkNotNull(exception, "Exception must not be null");
    synchronized (mLock) {
      // A second completion throws IllegalStateException, where trySetException returns false
      // instead.
      checkNotComplete();
      completed = true;
      this.exception = exception;
    }
    mCompletionQueue.notifyCompletion(this);
  }

  /**
   * Returns true if the exception was set successfully, or false if the task
   * was already completed.
   */
  public boolean trySetException(Exception exception) {
    Preconditions.checkNotNull(exception, "Exception must not be null");
    synchronized (mLock) {
      if (completed) {
        return false;
      }
      completed = true;
      this.exception = exception;
    }
    mCompletionQueue.notifyCompletion(this);
    return true;
  }

  /**
   * Sets the success result of the {@link Task}.
   *
   * This will change the task state to "completed".
   * @param result Success result
   */
  public void setResult(Object result) {
    synchronized (mLock) {
      // A second completion throws IllegalStateException, leaving the first result or exception in
      // place.
      checkNotComplete();
      completed = true;
      this.result = result;
    }
    mCompletionQueue.notifyCompletion(this);
  }

  /**
   * Returns true if the task was canceled successfully, or false if the task
   * was already completed.
   */
  public boolean trySetCanceled() {
    synchronized (mLock) {
      if (completed) {
        return false;
      }
      completed = true;
      // Cancellation still marks the task completed, so later set calls throw and try calls return
      // false.
      canceled = true;
    }
    mCompletionQueue.notifyCompletion(this);
    return true;
  }

  /**
   * Checks to see if task is already completed.
   *
   * @throws IllegalStateException if task is already completed
   */
  @GuardedBy("mLock")
  public void checkNotComplete() {
    if (completed) {
      throw new IllegalStateException("Task is already complete");
    }
  }

  @GuardedBy("mLock")
  public void checkComplete() {
    // Throws IllegalStateException with this message when completed is false.
    Preconditions.checkState(completed, "Task is not yet complete");
  }

  @GuardedBy("mLock")
  public void checkCanceled() {
    if (canceled) {
      throw new CancellationException("Task is already canceled.");
    }
  }

  public void notifyIfComplete() {
    // Only the completed flag is read under the lock; notifying happens after release, so a
    // listener registered late is notified at once.
    synchronized(mLock) {
      if (!completed) {
        return;
      }
    }
    mCompletionQueue.notifyCompletion(this);
  }
}
