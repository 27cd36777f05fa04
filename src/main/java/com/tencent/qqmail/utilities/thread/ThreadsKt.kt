/*
 * Runs Runnables on one process-wide IO coroutine scope whose supervisor job keeps one failing
 * task from cancelling the others, with failures sent to a shared logging handler. Delayed tasks
 * are tracked by a queue plus a per-Runnable removal counter. A delayed run goes ahead only if its
 * Runnable is still queued and the counter is unchanged since scheduling. removeFromQueue bumps
 * the counter and drains the queue, and postDelayed and runDelayedIfNotQueued build rescheduling
 * and deduplication on that pair.
 */
package com.tencent.qqmail.utilities.thread

import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.SupervisorJob
import unnamed.Assertions2

/**
 * 线程相关工具方法
 */
object ThreadsKt {

    /**
     * The scope is never cancelled, so repeating tasks live as long as the process.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * The same Runnable may be queued more than once; contains and remove compare by equals and
     * scan the whole queue.
     */
    private val queue = ConcurrentLinkedQueue<Runnable>()

    /**
     * Acts as a generation number per Runnable; weak keys let a Runnable be collected once nothing
     * else holds it.
     */
    private val removals = Collections.synchronizedMap(WeakHashMap<Runnable, Int>())

    /**
     * Passed to every launch, so an exception thrown by a task is logged, reported and asserted
     * instead of reaching the thread's default handler.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler){
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            QMLog.logWithThrowable(Log.ERROR, "ThreadsKt","coroutine exception, context: $context",exception)
            Assertions2.reportException("coroutine exception, context: $context", false, exception)
            Assertions2.assertException("coroutine exception, context: $context", false, exception)
        }
    }

    @JvmStatic
    fun runInBackground(r : Runnable){
        // Taken before launch, so wait measures how long the task sat before a dispatcher thread
        // picked it up.
        val now = SystemClock.elapsedRealtime()
        scope.launch(exceptionHandler) {
            val wait = SystemClock.elapsedRealtime() - now
            val start = System.currentTimeMillis()
            r.run()
            val cost = System.currentTimeMillis() - start
            val thread = Thread.currentThread()
            Log.v("ThreadsKt", "Coroutines, wait: ${wait}ms, cost: ${cost}ms, dispatcher: ${thread.name} r: $r") // print
        }
    }

    /**
     * 延迟执行任务；延迟结束前已从队列中移除的任务不再执行
     */
    @JvmStatic
    fun runInBackground(r: Runnable, delayMillis: Long) {
        val now = SystemClock.elapsedRealtime()
        // Snapshot of the generation; if removeFromQueue runs before the delay ends, the count
        // differs and this run is dropped.
        val removed = removals[r]
        queue.offer(r)
        scope.launch(exceptionHandler) {
            // Exits before sleeping if the task was removed before this coroutine even started.
            if (!queue.contains(r)) {
                return@launch
            }
            delay(delayMillis)
            // Both checks matter: after postDelayed twice, the first run sees r queued again but
            // count 1 versus its snapshot null, so only the second run executes.
            if (queue.contains(r) && removals[r] == removed) {
                queue.remove(r)
                // The delay is subtracted, so wait reports only lateness beyond the requested
                // delay.
                val wait = SystemClock.elapsedRealtime() - now - delayMillis
                val start = System.currentTimeMillis()
                r.run()
                val cost = System.currentTimeMillis() - start
                val thread = Thread.currentThread()
                Log.v("ThreadsKt", "Coroutines, wait: ${wait}ms, cost: ${cost}ms, dispatcher: ${thread.name}, r: $r") // print
            }
        }
    }

    /**
     * 延迟运行Runnable，如果任务不在队列中
     * 它会检查队列中是否已存在Runnable，然后调用延迟协程运行它
     *
     * @param r 要运行的Runnable
     * @param delay 延迟时间，以毫秒为单位
     */
    @JvmStatic
    fun runDelayedIfNotQueued(r: Runnable, delay: Long) {
        // The check is repeated under a lock on r, so concurrent callers of this method with the
        // same r schedule it only once.
        if (!isQueued(r)) {
            synchronized(r) {
                if (!isQueued(r)) {
                    runInBackground(r, delay)
                }
            }
        }
    }

    @JvmStatic
    fun runInBackgroundRepeatly(r: Runnable, initialDelayMillis: Long, periodMillis: Long) {
        // The period counts from the end of one run, so runs drift by their own duration; an
        // exception from r ends the loop.
        scope.launch(exceptionHandler) {
            delay(initialDelayMillis)
            while (true) {
                r.run()
                delay(periodMillis)
            }
        }
    }

    @JvmStatic
    fun postDelayed(r: Runnable, delayDuration: Long) {
        // Locks on r like runDelayedIfNotQueued; cancelling any pending run first makes each call
        // restart the delay.
        synchronized(r) {
            removeFromQueue(r)
            runInBackground(r, delayDuration)
        }
    }

    @JvmStatic
    fun runOffMainThread(r : Runnable){
        if (isMainThread()) {
            runInBackground(r)
        } else {
            // Off the main thread, r runs synchronously on the caller's thread.
            r.run()
        }
    }

    fun isQueued(r: Runnable): Boolean {
        return queue.contains(r)
    }

    /**
     * 从协程队列中删除一个Runnable
     * 它会遍历整个协程队列，并从队列中删除该Runnable
     */
    fun removeFromQueue(r: Runnable) {
        // Locking the synchronized map itself makes the read-increment-write atomic.
        synchronized(removals) { removals[r] = (removals[r] ?: 0) + 1 }
        // remove deletes one occurrence per call, so the loop clears duplicates.
        while (queue.contains(r)) {
            queue.remove(r)
        }
    }

    fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }
}
