package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor implements TaskExecutor {
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs inline when called on the main thread; otherwise it is posted and runs later.
     */
    @Override
    public void execute(Runnable runnable) {
        if (Thread.currentThread().getId() == this.mainHandler.getLooper().getThread().getId()) {
            runnable.run();
        } else {
            this.mainHandler.post(runnable);
        }
    }
}
