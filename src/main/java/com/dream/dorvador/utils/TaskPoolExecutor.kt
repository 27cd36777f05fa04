/*
 * Shares one thread pool, created on first access, for small blocking tasks.
 */
package com.dream.dorvador.utils

import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/*
    说明:使用线程池处理少量的阻塞的小任务
 */
object TaskPoolExecutor {

    private val executorLazy: Lazy<ThreadPoolExecutor> = lazy {
        // Tasks never queue: each takes an idle thread or starts one, and idle threads end after
        // 60 seconds.
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue())
    }

    val executor get() = executorLazy.value

    @JvmStatic
    fun getInstance(): ThreadPoolExecutor = executor
}
