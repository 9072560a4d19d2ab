/*
 * Defines the reading side of a task: its state, its outcome and ways to attach work to run at
 * completion. Listener and continuation methods take an executor that decides where the callback
 * runs. continueWith completes the new task with the continuation's value; continueWithTask
 * completes it with the outcome of the task the continuation returns.
 */
package app.tasks;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.Executor;

/**
 * Consumer side of an operation that completes once. TaskImpl holds the state.
 */
public abstract class Task<TResult> {

  public abstract boolean isComplete();

  public abstract boolean isSuccessful();

  public abstract boolean isCanceled();

  /**
   * Meaningful only for a completed, successful task.
   */
  public abstract TResult getResult();

  /**
   * The failure of a completed task that neither succeeded nor was canceled.
   */
  public abstract Exception getException();

  public abstract Task<TResult> addOnSuccessListener(
      Executor executor, OnSuccessListener<? super TResult> listener);

  public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

  public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);

  /**
   * Takes no executor; which thread runs the listener is left to the implementation.
   */
  public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

  public abstract Task<TResult> addOnCompleteListener(
      Executor executor, OnCompleteListener<TResult> listener);

  /**
   * The value the continuation returns becomes the new task's result.
   */
  public abstract <TContinuationResult> Task<TContinuationResult> continueWith(
      Executor executor, Continuation<TResult, TContinuationResult> continuation);

  /**
   * The new task finishes only when the task returned by the continuation does, and takes that
   * task's success, failure or cancellation.
   */
  public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(
      Continuation<TResult, Task<TContinuationResult>> continuation);

  public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(
      Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation);
}
