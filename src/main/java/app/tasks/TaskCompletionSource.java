package app.tasks;

/**
 * Producer side of a task. Completion goes through this source, while consumers only see getTask.
 */
public class TaskCompletionSource<TResult> {

  public final TaskImpl task = new TaskImpl();

  /**
   * Returns the {@code Task} controlled by this source.
   */
  public Task<TResult> getTask() {
    return task;
  }

  /**
   * Sets the result of the associated {@code Task}.
   *
   * @param result - Success result
   * @return true iff the result was set successfully, or false if the {@code Task} was already completed
   */
  public boolean trySetResult(TResult result) {
    return task.trySetResult(result);
  }

  /**
   * Sets the result of the associated {@code Task}.
   *
   * @param result - Success result
   * @exception IllegalStateException - if the {@code Task} is already completed
   */
  public void setResult(TResult result) {
    // Throws if the task is already complete. Use trySetResult when a race with another completion
    // is possible.
    task.setResult(result);
  }

  /**
   * Sets the task completion exception of the associated {@code Task}.
   *
   * @param exception - Error information
   * @return true iff the exception was set successfully, or false if the {@code Task} was already completed
   */
  public boolean trySetException(Exception exception) {
    // A null exception is rejected even here, before the task state is checked.
    return task.trySetException(exception);
  }

  /**
   * Sets the task completion exception of the associated {@code Task}.
   *
   * @param exception - Error detail
   * @exception IllegalStateException - if the {@code Task} is already completed
   */
  public void setException(Exception exception) {
    task.setException(exception);
  }
}
