/*
 * Provides one shared static thread pool, and every task passed to execute runs on it.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池
 *
 */
public class HttpDnsExecutor {
    public static final ThreadFactory threadFactory = new ThreadFactory() {

        public AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // Threads are named with a running number, such as httpdns-1 and then httpdns-2, and
            // get priority 3, which is below the normal priority of 5.
            Thread t = new Thread(r, "httpdns-" + counter.getAndIncrement());
            t.setPriority(3);
            return t;
        }
    };


    // keepAlive 3s
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(5, 10,
            3, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);

    /**
     * Because the queue is unbounded, tasks beyond the five core threads wait in the queue and no
     * extra threads are started.
     */
    public static void execute(Runnable r) {
        executor.execute(r);
    }
}
