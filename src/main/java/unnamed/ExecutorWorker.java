/*
 * A Scheduler.Worker that runs tasks on its own ScheduledExecutorService created from the given
 * thread factory. Each scheduling path passes the runnable through RxPlugins.onSchedule and wraps
 * it in an RxJava task object. It hands the task to the executor with submit when the delay is
 * zero or less, and with schedule otherwise, then stores the returned future in the task so
 * disposing the task can cancel it. A rejected submission goes to RxPlugins.onError instead of
 * being thrown. The disposed flag is set by either dispose or shutdown, and only the two Worker
 * schedule methods check it.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledDirectPeriodicTask;
import io.reactivex.internal.schedulers.ScheduledDirectTask;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorWorker extends Scheduler.Worker implements Disposable {
    /**
     * Volatile so a dispose on one thread is seen by schedule calls on others; nothing here sets
     * it back to false.
     */
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    public ExecutorWorker(ThreadFactory factory) {
        this.executor = SchedulerPoolFactory.create(factory);
    }

    @Override // io.reactivex.Scheduler.Worker
    @NonNull
    public Disposable schedule(@NonNull Runnable run) {
        // A null unit is passed; with delay 0 scheduleActual takes the submit path and never reads
        // the unit.
        return schedule(run, 0, null);
    }


    @Override // io.reactivex.Scheduler.Worker
    @NonNull
    public Disposable schedule(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(run, delay, unit, null);
    }

    @Override // io.reactivex.disposables.Disposable
    public void dispose() {
        if (!this.disposed) {
            this.disposed = true;
            // shutdownNow interrupts running tasks and drops queued ones, unlike shutdown further
            // down.
            this.executor.shutdownNow();
        }
    }

    @Override // io.reactivex.disposables.Disposable
    public boolean isDisposed() {
        return this.disposed;
    }

    @NonNull
    public ScheduledRunnable scheduleActual(Runnable decoratedRun, long delayTime, @NonNull TimeUnit unit, @Nullable DisposableContainer parent) {
        Runnable decoratedRun2 = RxPlugins.onSchedule(decoratedRun);
        ScheduledRunnable run = new ScheduledRunnable(decoratedRun2, parent);
        // When a parent container is given and its add returns false, the task is returned without
        // ever being submitted.
        if (parent == null || parent.add(run)) {
            try {
                // ScheduledRunnable is passed as a Callable so submit and schedule both return a
                // Future the task can cancel when disposed.
                run.setFuture(delayTime <= 0 ? this.executor.submit((Callable) run) : this.executor.schedule((Callable) run, delayTime, unit));
            } catch (RejectedExecutionException ex) {
                // Removing the task keeps the parent from holding a task that will never run.
                if (parent != null) {
                    parent.remove(run);
                }
                RxPlugins.onError(ex);
            }
        }
        return run;
    }


    public Disposable scheduleDirect(Runnable run, long delayTime, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(RxPlugins.onSchedule(run));
        try {
            task.setFuture(delayTime <= 0 ? this.executor.submit(task) : this.executor.schedule(task, delayTime, unit));
            return task;
        } catch (RejectedExecutionException ex) {
            RxPlugins.onError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }


    public Disposable schedulePeriodicDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Runnable decoratedRun = RxPlugins.onSchedule(run);
        // A period of zero or less means no repetition: the task runs once, and OneShotTask is
        // also handed the executor.
        if (period <= 0) {
            OneShotTask task = new OneShotTask(decoratedRun, this.executor);
            try {
                task.setFuture(initialDelay <= 0 ? this.executor.submit(task) : this.executor.schedule(task, initialDelay, unit));
                return task;
            } catch (RejectedExecutionException ex) {
                RxPlugins.onError(ex);
                return EmptyDisposable.INSTANCE;
            }
        } else {
            ScheduledDirectPeriodicTask task2 = new ScheduledDirectPeriodicTask(decoratedRun);
            try {
                // Fixed-rate scheduling spaces start times by the period regardless of run length:
                // initialDelay 100 and period 50 in milliseconds start runs near 100, 150 and 200
                // ms.
                task2.setFuture(this.executor.scheduleAtFixedRate(task2, initialDelay, period, unit));
                return task2;
            } catch (RejectedExecutionException ex2) {
                RxPlugins.onError(ex2);
                return EmptyDisposable.INSTANCE;
            }
        }
    }

    /**
     * Unlike dispose, tasks already submitted may finish; the direct methods skip the disposed
     * check, so later calls to them land in their rejection branch.
     */
    public void shutdown() {
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdown();
        }
    }
}
