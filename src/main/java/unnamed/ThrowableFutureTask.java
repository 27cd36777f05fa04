/*
 * Wraps another RunnableFuture so that failures inside background work get reported instead of
 * waiting silently for a get call. Every Future method forwards to the wrapped task, using
 * reflection for the protected done, set, setException and runAndReset. run and runAndReset time
 * the wrapped task and log when it takes over a second. They then read its private state and
 * outcome fields to spot an exceptional finish. These overrides do not run the callable handed to
 * the superclass; the wrapped task does the work.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.tencent.qqmail.utilities.log.QMLog;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ThrowableFutureTask<V> extends FutureTask<V> {
    public RunnableFuture<V> futureTask;
    public String poolName;
    /**
     * Holds FutureTask's private EXCEPTIONAL state; the static block replaces this fallback with
     * the real value when reflection allows.
     */
    public static int exceptionalState = 3;
    private static final String TAG = "ThrowableFutureTaskWrapper";

    static {
        try {
            Class<FutureTask> futureTaskClass = FutureTask.class;
            int value = (int) ReflectUtils.forClass(futureTaskClass).field("EXCEPTIONAL").get(null);
            exceptionalState = value;
        } catch (Exception e) {
            QMLog.logWithThrowable(4, TAG, "get EXCEPTIONAL failed", e);
        }
    }

    public ThrowableFutureTask(String str, Callable<V> callable, RunnableFuture<V> runnableFuture) {
        super(callable);
        futureTask = runnableFuture;
        poolName = str;
    }

    public final void logBackgroundException() {
        Throwable th = null;
        try {
            // Reads private fields of the wrapped task. An outcome is reported only when the state
            // is exceptional and the outcome really is a Throwable, since a normal outcome is the
            // result value.
            ReflectUtils.InstanceReflector reflector = ReflectUtils.ofObject(futureTask);
            int intValue = (int) reflector.field("state").value();
            Object outcome = reflector.field("outcome").value();
            if (intValue == exceptionalState && (outcome instanceof Throwable)) {
                th = (Throwable) outcome;
            }
        } catch (Exception e) {
            // A reflection failure is reported and logged, never thrown, so run still returns
            // normally.
            Assertions2.check("get exception failed", false, e);
            Assertions2.report("get exception failed", false, e);
            QMLog.logWithThrowable(5, TAG, "get exception failed", e);
        }
        if (th != null) {
            Assertions2.check("some exception throw in background task!", false, th);
            Assertions2.report("some exception throw in background task!", false, th);
            QMLog.logWithThrowable(5, TAG, "some exception throw when background task execute", th);
        }
    }

    @Override
    public boolean cancel(boolean z) {
        // Cancellation, like get, isDone and isCancelled, acts on the wrapped task only.
        return futureTask.cancel(z);
    }

    @Override
    public void done() {
        try {
            // done is protected on FutureTask, so it can only be reached through reflection.
            ReflectUtils.ofObject(futureTask).method("done").invoke();
        } catch (Exception e) {
            Assertions2.check("invoke done failed", false, e);
            QMLog.logWithThrowable(6, TAG, "invoke done failed", e);
        }
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return futureTask.get();
    }

    @Override
    public V get(long j, @NonNull TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return futureTask.get(j, timeUnit);
    }

    @Override
    public boolean isCancelled() {
        return futureTask.isCancelled();
    }

    @Override
    public boolean isDone() {
        return futureTask.isDone();
    }

    @Override
    public void run() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        futureTask.run();
        long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
        // Only tasks slower than one second are logged, with the thread and pool name.
        if (elapsedRealtime2 > 1000) {
            QMLog.log(5, TAG, "finish background task, thread: " + Thread.currentThread().getName() + ", cost: " + elapsedRealtime2 + "ms, pool: " + poolName);
        }
        logBackgroundException();
    }

    @Override
    public boolean runAndReset() {
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            boolean bool = (Boolean) ReflectUtils.ofObject(futureTask).method("runAndReset").invoke();
            long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
            if (elapsedRealtime2 > 1000) {
                QMLog.log(5, TAG, "finish background task, thread: " + Thread.currentThread().getName() + ", cost: " + elapsedRealtime2 + "ms, pool: " + poolName);
            }
            // FutureTask.runAndReset returns false when the run threw or was cancelled, the only
            // case worth checking for an exception.
            if (!bool) {
                logBackgroundException();
            }
            return bool;
        } catch (Exception e) {
            Assertions2.check("invoke runAndReset failed", false, e);
            QMLog.logWithThrowable(6, TAG, "invoke runAndReset failed", e);
            // To the caller, a reflection failure reads as a failed run.
            return false;
        }
    }

    @Override
    public void set(V v) {
        try {
            // Forwards the result into the wrapped task; failures are logged, not thrown.
            ReflectUtils.MethodInvoker invoker = ReflectUtils.ofObject(futureTask).method("set", Object.class);
            invoker.args(v);
            invoker.invoke();
        } catch (Exception e) {
            Assertions2.check("invoke set failed", false, e);
            QMLog.logWithThrowable(6, TAG, "invoke set failed", e);
        }
    }

    @Override
    public void setException(Throwable th) {
        try {
            ReflectUtils.MethodInvoker invoker = ReflectUtils.ofObject(futureTask).method("setException", Throwable.class);
            invoker.args(th);
            invoker.invoke();
        } catch (Exception e) {
            Assertions2.check("invoke setException failed", false, e);
            QMLog.logWithThrowable(6, TAG, "invoke setException failed", e);
        }
    }

}
