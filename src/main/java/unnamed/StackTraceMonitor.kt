/*
 * Samples the main thread's stack every 400 ms on its own HandlerThread and keeps up to 100
 * distinct samples keyed by capture time. Later callers read the samples for a time window.
 * startThread must run first, because start and stop do nothing while handler is null. The sampler
 * thread and getStacksBetween share stackMap under its lock.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import java.util.concurrent.atomic.AtomicBoolean

class StackTraceMonitor {
    private var isRunning = AtomicBoolean(false)
    private val thread = HandlerThread("StackMonitor")
    private var handler: Handler? = null
    /**
     * Insertion order makes the first key the oldest sample, which is what eviction removes.
     */
    private val stackMap = LinkedHashMap<Long, String>()
    /**
     * Previous sample text, touched only on the handler thread; it suppresses consecutive
     * duplicates.
     */
    private var lastStack: String? = null
    private val sampleTask = object : Runnable {
        override fun run() {
            captureStack()
            if (isRunning.get()) {
                handler!!.postDelayed(this, 400L)
            }
        }
    }

    fun start() {
        if (handler == null) {
            return
        }
        if (isRunning.get()) {
            return
        }
        isRunning.set(true)
        // Removing first keeps a single sampleTask chain queued; the first sample comes 400 ms
        // after start.
        handler!!.removeCallbacks(sampleTask)
        handler!!.postDelayed(sampleTask, 400L)
    }

    fun stop() {
        if (handler == null) {
            return
        }
        if (!isRunning.get()) {
            return
        }
        isRunning.set(false)
        // Posted to the handler thread, where captureStack reads lastStack, so the first sample
        // after a restart is stored even if it matches the last one.
        handler!!.post { lastStack = null }
        handler!!.removeCallbacks(sampleTask)
    }

    fun startThread() {
        if (!thread.isAlive) {
            thread.start()
        }
        if (handler == null) {
            handler = Handler(thread.looper)
        }
    }

    private fun captureStack() {
        val stackBuilder = StringBuilder()
        val mainThread = Looper.getMainLooper().thread
        // With filtering on, frames starting with android, androidx, com.android or the apm
        // package are dropped; otherwise only apm frames are dropped.
        if (ApmConfig.getInstance().shouldFilterSystemFrames()) {
            val stackTrace = mainThread.stackTrace
                .filterNot {
                    val element = it.toString()
                    element.startsWith("android") ||
                            element.startsWith("androidx") ||
                            element.startsWith("com.android") ||
                            element.startsWith("com.tencent.wework.apm")
                }
            for (se in stackTrace) {
                stackBuilder.append(se.toString())
                stackBuilder.append("\n")
            }
        } else {
            val stackTrace = mainThread.stackTrace
                .filterNot {
                    val element = it.toString()
                    element.startsWith("com.tencent.wework.apm")
                }
            for (se in stackTrace) {
                stackBuilder.append(se.toString())
                stackBuilder.append("\n")
            }
        }

        synchronized(stackMap) {
            // Eviction happens before the duplicate check, so the map stays at most 100 entries
            // and an entry is evicted even when the new sample is then skipped.
            if (stackMap.count() == 100) {
                val firstKey = stackMap.keys.iterator().next()
                stackMap.remove(firstKey)
            }

            if (!isSameAsLast(stackBuilder)) {
                stackMap[System.currentTimeMillis()] = stackBuilder.toString()
            }
        }
    }

    fun getStacksBetween(startTime: Long, endTime: Long): ArrayList<String> {
        val stacks = ArrayList<String>()
        synchronized(stackMap) {
            for (time in stackMap.keys) {
                // Both bounds are exclusive: for 1000 to 2000, samples at 1000 and 2000 are left
                // out and one at 1500 is kept unless flagged as a system frame.
                if (startTime < time && time < endTime) {
                    val currentStack = stackMap[time] ?: ""
                    if (!StackTraceFilter.isSystemFrame(currentStack)) {
                        stacks.add(stackMap[time]!!)
                    }
                }
            }
        }
        return stacks
    }

    private fun isSameAsLast(stackBuilder: StringBuilder): Boolean {
        if (TextUtils.equals(lastStack, stackBuilder.toString())) {
            return true
        }
        lastStack = stackBuilder.toString()
        return false
    }
}
