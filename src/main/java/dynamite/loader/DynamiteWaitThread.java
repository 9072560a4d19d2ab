package dynamite.loader;

import android.os.Process;

public final class DynamiteWaitThread extends Thread {

    // The given base name is ignored; the thread is always named "GmsDynamite"
    public DynamiteWaitThread(ThreadGroup group, String baseName) {
        super(group, "GmsDynamite");
    }

    @Override
    public final void run() {

        // Sets the current thread's scheduling priority to 19 (lowest)
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);

        // Waits forever in a loop until interrupted
        synchronized (this) {
            try {
                // The loop absorbs spurious wakeups and notify calls; only an interrupt ends run()
                // and the thread.
                while (true) {
                    this.wait();
                }
            } catch (InterruptedException interruptedException) {
            }
        }
    }
}
