package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs tasks one after another on the delegate executor. Any task
 * that has been scheduled after the current one will only start running if the current one has
 * completed.
 */
public class SerialExecutor implements Executor {
    public final ArrayDeque<TaskRunnable> tasks;
    public final Executor delegate;
    public volatile Runnable runningTask;
    public final Object lock;

    public SerialExecutor(@NonNull Executor executor) {
        this.delegate = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    /**
     * Checks whether there are any tasks still waiting to be executed on this {@link
     * Executor}.
     */
    public boolean hasPending() {
        // The running task has already been polled, so this counts only tasks waiting behind it.
        synchronized (lock) {
            return !tasks.isEmpty();
        }
    }

    public void scheduleNext() {
        synchronized (this.lock) {
            // Poll leaves runningTask null when the queue is empty, which lets the next execute
            // call start work again.
            this.runningTask = this.tasks.poll();
            Runnable next = this.runningTask;
            if (next != null) {
                this.delegate.execute(this.runningTask);
            }
        }
    }

    @Override
    public void execute(@NonNull final Runnable command) {
        synchronized (this.lock) {
            this.tasks.add(new TaskRunnable(this, command));
            // A task is started here only when none is running; otherwise the running wrapper's
            // finally block starts it.
            if (this.runningTask == null) {
                this.scheduleNext();
            }
        }
    }

    public static class TaskRunnable implements Runnable {
        public final Runnable task;
        public final SerialExecutor owner;

        public TaskRunnable(@NonNull SerialExecutor serial, @NonNull Runnable runnable) {
            this.owner = serial;
            this.task = runnable;
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } finally {
                // Runs in finally so a task that throws still hands off to the next one.
                this.owner.scheduleNext();
            }
        }
    }
}
