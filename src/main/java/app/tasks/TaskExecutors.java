package app.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {

  /**
   * Default executor for listeners and continuations added without one.
   */
  public static final Executor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();

  public static final Executor BACKGROUND_EXECUTOR = new BackgroundExecutor();
}
