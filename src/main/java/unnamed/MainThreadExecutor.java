/*
 * Runs tasks on the main thread: directly when the caller is already there, otherwise by posting
 * to a main-looper Handler. The static helpers hand their tasks to ThreadUtil.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor implements TaskExecutor {
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        // Comparing thread ids lets a main-thread caller run the task synchronously, before
        // execute returns.
        if (Thread.currentThread().getId() == this.mainHandler.getLooper().getThread().getId()) {
            runnable.run();
        } else {
            this.mainHandler.post(runnable);
        }
    }

    /** Runs the task on the main thread (ThreadUtil's): inline there, else posted. */
    public static void runOnMainThread(Runnable task) {
        ThreadUtil.runOnMainThread(task);
    }

    public static void post(Runnable task) {
        ThreadUtil.post(task);
    }

    public static void runOnMainThreadDelayed(Runnable task, long delayMillis) {
        ThreadUtil.runOnMainThreadDelayed(task, delayMillis);
    }
}
