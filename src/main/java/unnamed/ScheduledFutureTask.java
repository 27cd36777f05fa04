/*
 * Wraps a RunnableScheduledFuture under a name. Ordering, remaining delay and periodicity all come
 * from the inherited delegate, so a scheduling queue treats the wrapper the same as the wrapped
 * task.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ScheduledFutureTask<V> extends NamedFutureTask<V> implements RunnableScheduledFuture<V> {
    public ScheduledFutureTask(String name, Callable<V> callable, RunnableScheduledFuture<V> task) {
        super(name, callable, task);
    }

    @Override
    public int compareTo(@NonNull Delayed delayed) {
        // The delegate is cast to RunnableScheduledFuture, so the comparison uses the wrapped
        // task's own delay ordering.
        return ((RunnableScheduledFuture)delegate).compareTo(delayed);
    }

    @Override
    public long getDelay(@NonNull TimeUnit timeUnit) {
        return ((RunnableScheduledFuture)delegate).getDelay(timeUnit);
    }

    @Override
    public boolean isPeriodic() {
        return ((RunnableScheduledFuture)delegate).isPeriodic();
    }
}
