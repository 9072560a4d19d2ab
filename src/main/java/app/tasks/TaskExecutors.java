/*
 * Supplies the two shared executors used as callback defaults: one posting onto the Android main
 * looper, one running on a cached pool of background threads.
 */
package app.tasks;

import android.os.Looper;

import Evratec.LooperHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutors {

  public static final Executor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();

  public static final Executor BACKGROUND_EXECUTOR = new BackgroundExecutor();

  /** Posts to the main looper. */
  static final class MainThreadExecutor implements Executor {
    private final LooperHandler handler = new LooperHandler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
      handler.post(command);
    }
  }

  /** Runs on pooled daemon threads. */
  static final class BackgroundExecutor implements Executor {
    /**
     * The cached pool makes threads on demand and reuses idle ones; daemon threads named
     * TaskBackground do not keep the JVM running at exit.
     */
    private final ExecutorService threads = Executors.newCachedThreadPool(runnable -> {
      Thread thread = new Thread(runnable, "TaskBackground");
      thread.setDaemon(true);
      return thread;
    });

    @Override
    public void execute(Runnable command) {
      threads.execute(command);
    }
  }
}
