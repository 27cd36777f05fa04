/*
 * Schedules and cancels delayed runnables on the main thread by posting them to, and removing them
 * from, a Handler bound to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class HandlerDelayedExecutor implements DelayedExecutor {
    public final Handler handler = HandlerFactory.create(Looper.getMainLooper());

    @Override
    public void schedule(long delayMs, @NonNull Runnable runnable) {
        this.handler.postDelayed(runnable, delayMs);
    }

    @Override
    public void cancel(@NonNull Runnable runnable) {
        // Removes only pending posts of this same Runnable instance.
        this.handler.removeCallbacks(runnable);
    }
}
