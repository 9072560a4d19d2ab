/*
 * One callback method, dispatch, which receives the completed task, typed by its result.
 */
package app.tasks;

/**
 * One queued listener of a task. CompletionQueue hands it the task once the task completes.
 */
public interface TaskDispatcher<TResult> {
  void dispatch(Task<TResult> task);
}
