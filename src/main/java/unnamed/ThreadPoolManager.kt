/*
 * Runs background tasks on named thread pools. One ThreadPoolExecutor is created per tag the first
 * time that tag is used and is reused after. instance and getInstance both return the holder's
 * lazily built manager. execute and execute2 pick the pool by tag, while executeDelayed waits on
 * the main-thread Handler and then hands the task to the default pool. Every pool drops tasks
 * without notice once its threads and queue are full.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.HashMap
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class ThreadPoolManager private constructor() {

    private val threadCounter = AtomicInteger()
    private val executorMap: HashMap<String, ThreadPoolExecutor>
    /** CPU 核心数 */
    private val cpuCount: Int
    /** 核心线程数，一开始就开着的 */
    private val corePoolSize: Int
    /** 最大线程数，任务线程数超过时最大 */
    private val maxPoolSize: Int
    /** 线程空闲后存活时长 */
    private val keepAliveSeconds: Long
    /** 任务队列最大数量 */
    private val queueCapacity: Int
    private val mainHandler: Handler

    companion object {
        val instance: ThreadPoolManager
            get() = SingletonHolder.manager

        // The function form that most callers use; its JVM name keeps it apart from the getter of instance.
        @JvmName("obtainInstance")
        fun getInstance(): ThreadPoolManager = SingletonHolder.manager
    }

    init {
        executorMap = HashMap<String, ThreadPoolExecutor>()
        cpuCount = Runtime.getRuntime().availableProcessors()
        corePoolSize = 5
        // With 4 cores the maximum is 9. With 1 core, 3 is below 5, so 10 is used.
        maxPoolSize = if (cpuCount * 2 + 1 >= corePoolSize) cpuCount * 2 + 1 else 10
        keepAliveSeconds = 6
        queueCapacity = 50
        mainHandler = Handler(Looper.getMainLooper())
    }

    fun execute(tag: String = "APM_TASK", runnable: Runnable) {
        val executor = getExecutor(tag)
        executor.execute(runnable)
    }

    /** execute under the name the APM samplers use. */
    fun execute2(tag: String = "APM_TASK", runnable: Runnable) = execute(tag, runnable)

    fun executeDelayed(runnable: Runnable, delay: Long) {
        mainHandler.postDelayed(object: Runnable{
            override fun run() {
                execute(tag = "APM_TASK", runnable)
            }
        }, delay)
    }

    /**
     * Synchronized so that two threads asking for a new tag at once cannot build two pools for it.
     */
    @Synchronized
    private fun getExecutor(name: String): ThreadPoolExecutor {
        var executor = executorMap.get(name)
        if (executor != null) {
            return executor
        }
        // Tasks beyond the 5 core threads wait in the 50-slot queue. Only a full queue adds
        // threads up to maxPoolSize, and past that DiscardTaskPolicy drops the task.
        executor = ThreadPoolExecutor(
            this.corePoolSize,
            this.maxPoolSize,
            this.keepAliveSeconds,
            TimeUnit.SECONDS,
            ArrayBlockingQueue<Runnable>(queueCapacity),
            object : ThreadFactory {
                override fun newThread(r: Runnable?): Thread {
                    // The counter is shared by all pools, so thread numbers run on across tags.
                    return Thread(r, "wework_apm_thread_pool_" + threadCounter.incrementAndGet())
                }
            },
            DiscardTaskPolicy
        )

        executor.allowCoreThreadTimeOut(false) // true 会让 corePoolSize 最小线程数无效
        executorMap.put(name, executor)
        return executor
    }


    private object SingletonHolder {
        val manager = ThreadPoolManager()
    }

    private object DiscardTaskPolicy : RejectedExecutionHandler {
        override fun rejectedExecution(r: Runnable?, executor: ThreadPoolExecutor?) {
        }
    }
}
