/*
 * Samples the main thread's stack every 40 ms on a dedicated background thread and counts how
 * often each distinct stack occurs. startMonitor creates or restarts the thread and schedules a
 * self-rescheduling sampler, pauseMonitor cancels pending samples but keeps the thread, and
 * stopMonitor quits the thread so the next start builds a new one. Counts survive pauses and stops
 * until clearSamples, and findHeaviestSample picks the most frequent stack outside system frames.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import java.util.concurrent.ConcurrentHashMap

object StackMonitor {
    private const val THRESHOLD_LOW = 40L

    private var monitorThread = HandlerThread("stackMonitorThread")
    private var handler: Handler? = null

    /**
     * Keyed by StackInfo.stackTraceHash; a new sample whose hash is already present only
     * increments the stored entry's refCount and keeps the first StackInfo.
     */
    private val samples = ConcurrentHashMap<Int, StackInfo>()

    /**
     * Set by stopMonitor so startMonitor knows the old HandlerThread has quit and must be
     * replaced, since a thread can be started only once.
     */
    private var stopped = false

    private val sampler = object : Runnable {
        override fun run() {
            try {
                val trace = formatStack()
                val stackInfo = StackInfo(trace)
                val hashCode = stackInfo.stackTraceHash
                if (samples[hashCode] == null) {
                    samples[hashCode] = stackInfo
                } else if (samples[hashCode] != null) {
                    val existing = samples[hashCode]!!
                    existing.refCount = existing.refCount + 1
                }
            } catch (e: Exception) {
            }
            // Reposts itself after each sample, even when sampling threw, so sampling goes on
            // until the callbacks are removed or handler is null.
            handler?.postDelayed(this, THRESHOLD_LOW)
        }
    }

    fun clearSamples() {
        this.samples.clear()
    }

    fun findHeaviestSample(): StackInfo? {
        // Starting at 0 with a strict comparison means an entry needs refCount above 0, ties keep
        // the entry met first in map iteration, and null comes back when nothing outside system
        // frames qualifies.
        var max = 0
        var stackInfo: StackInfo? = null

        for (entry in samples.entries) {
            if (entry.value.refCount > max &&
                !StackTraceFilter.isSystemFrame(entry.value.stackTrace)
            ) {
                max = entry.value.refCount
                stackInfo = entry.value
            }
        }
        return stackInfo
    }

    fun getSampleMap(): ConcurrentHashMap<Int, StackInfo> {
        return samples
    }

    fun formatStack(thread: Thread = Looper.getMainLooper().thread, maxFrame: Int = 100): String {
        val sb = StringBuilder()

        // Both branches drop frames whose text starts with com.tencent.wework.apm; with filtering
        // on, android, androidx and com.android frames are dropped too, so a frame like
        // android.os.Looper.loop(...) is kept only when filtering is off.
        if (ApmConfig.instance.getConfig().shouldFilterSystemFrames()) {
            val stacks = thread.stackTrace
            val compacted = mutableListOf<StackTraceElement>()
            for (item in stacks) {
                val frame = item.toString()
                if (!frame.startsWith("android") &&
                    !frame.startsWith("androidx") &&
                    !frame.startsWith("com.android") &&
                    !frame.startsWith("com.tencent.wework.apm")
                ) {
                    compacted.add(item)
                }
            }
            for (item in compacted) {
                sb.append(item.toString())
                sb.append("\n")
            }
        } else {
            val stacks = thread.stackTrace
            val compacted = mutableListOf<StackTraceElement>()
            for (item in stacks) {
                val frame = item.toString()
                if (!frame.startsWith("com.tencent.wework.apm")) {
                    compacted.add(item)
                }
            }
            for (item in compacted) {
                sb.append(item.toString())
                sb.append("\n")
            }
        }

        return sb.toString()
    }

    /** The given thread's stack as text, one frame a line (the hooks log and report it). */
    fun dumpMainThreadStack(thread: Thread): String = formatStack(thread)

    fun logHeaviestSample() {
        val max = findHeaviestSample()
        Log.d("StackTraceMaker", max?.stackTrace ?: "")
    }

    fun stopMonitor() {
        handler?.removeCallbacks(sampler)
        handler?.removeCallbacksAndMessages(null)
        monitorThread.quitSafely()
        handler = null
        stopped = true
    }

    fun startMonitor() {
        if (ApmConfig.instance.getConfig().isStackMonitorEnabled()) {
            if (stopped) {
                monitorThread = HandlerThread("stackMonitorThread")
                stopped = false
            }
            if (!monitorThread.isAlive) {
                monitorThread.start()
            }
            // When a handler already exists, the reschedule is posted to the monitor thread, so
            // removing and re-adding the sampler happens there between sampler runs and leaves one
            // sampler pending.
            handler?.let { h ->
                h.post {
                    h.removeCallbacks(sampler)
                    h.postDelayed(sampler, THRESHOLD_LOW)
                }
            }
            // On first start or after a stop a new Handler is bound to the looper; the looper is
            // read only after the thread has been started.
            if (handler == null) {
                handler = Handler(monitorThread.looper)
                handler!!.postDelayed(sampler, THRESHOLD_LOW)
            }
        }
    }

    fun pauseMonitor() {
        handler?.removeCallbacks(sampler)
        // Cancels scheduled samples without quitting the thread or setting stopped, so the next
        // startMonitor reuses the existing handler and thread.
        handler?.removeCallbacksAndMessages(null)
    }
}
