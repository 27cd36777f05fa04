/*
 * Builds the shared executors once, when the class loads, and wraps the io, network and common
 * pools as RxJava schedulers. Each pool names its threads through a factory and uses a handler
 * that logs rejected tasks instead of throwing, so a rejected task is not run.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class ThreadPools {
    public static String imagePoolName = "WwImagePool";
    /**
     * Runs 4 core threads and grows to 8 only once the 256-slot queue is full; idle extra threads
     * end after 30 seconds.
     */
    public static final ThreadPoolExecutor imagePool = new ThreadPoolExecutor(4, 8, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(256), new NamedThreadFactory2(imagePoolName, 2), new NamedRejectHandler(imagePoolName));
    public static final ScheduledThreadPoolExecutor lowPool = new NamedPriorityPool("WwLowPool", 3, new NamedThreadFactory2("WwLowPool", 1), new NamedRejectHandler("WwLowPool"));
    /**
     * Because the queue is bounded, threads beyond the 3 core ones start only after 256 tasks are
     * queued. The maximum is unbounded, and idle extra threads end after 1 second.
     */
    public static final ThreadPoolExecutor ioPool = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(256), new NamedThreadFactory2("WwIOPool", 3), new NamedRejectHandler("WwIOPool"));
    public static final ThreadPoolExecutor networkPool = new ThreadPoolExecutor(5, Integer.MAX_VALUE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(256), new NamedThreadFactory2("WwNetworkPool", 4), new NamedRejectHandler("WwNetworkPool"));
    /**
     * Keeps 5 threads over an unbounded delay queue, so it rejects tasks only once it has been
     * shut down.
     */
    public static final ScheduledThreadPoolExecutor commonPool = new ScheduledThreadPoolExecutor(5, new NamedThreadFactory2("WwCommonPool", 3), new NamedRejectHandler("WwCommonPool"));
    public static Scheduler ioScheduler = Schedulers.from(ioPool);
    public static Scheduler networkScheduler = Schedulers.from(networkPool);
    public static Scheduler commonScheduler = Schedulers.from(commonPool);

    static {
        Schedulers.from(lowPool);
        Schedulers.from(imagePool);
    }

    public static Scheduler getCommonScheduler() {
        return commonScheduler;
    }

    public static Scheduler getIoScheduler() {
        return ioScheduler;
    }

    public static Scheduler getNetworkScheduler() {
        return networkScheduler;
    }

    public static class NamedRejectHandler implements RejectedExecutionHandler {
        public String poolName;

        public NamedRejectHandler(String name) {
            this.poolName = name;
        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            Log.w("WwUtil", "rejectedExecution, pool: " + this.poolName + ", runnable: " + r + ", executor: " + executor);
        }
    }
}
