/*
 * Declares a callback that derives a new value from a finished Task.
 */
package app.tasks;

public interface Continuation<TResult, TContinuationResult> {

  TContinuationResult apply(Task<TResult> task) throws Exception;
}
