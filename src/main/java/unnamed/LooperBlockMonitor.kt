/*
 * Detects main-thread stalls by installing itself as the main Looper's message printer, which is
 * called before and after each dispatched message. isRunning flips on every call, so calls
 * alternate between a start and an end. On a start, println records the wall time and starts the
 * StackTraceMonitor. On an end, it checks the elapsed time against the threshold, builds a
 * BlockInfo from the stacks gathered in that window, and then stops the monitor. The BlockInfo is
 * stored on a pool thread and passed to the optional listener. startMonitoring must run first,
 * because println uses the lateinit stackMonitor.
 */
package unnamed

import android.os.Debug
import android.os.Looper
import android.os.SystemClock
import android.util.Printer

import com.tencent.wework.apm.model.ApmInfo

class LooperBlockMonitor : Printer {

    private var startTime: Long = 0

    private var isRunning: Boolean = false
    private lateinit var stackMonitor: StackTraceMonitor

    private var listener: ApmDataListener? = null

    /**
     * Read once at construction. A missing resource config gives 0, so any message lasting 1 ms or
     * more counts as a block.
     */
    private val thresholdMs: Long = ApmConfig.getResourceConfig()?.analyseIntervalMs ?: 0

    fun startMonitoring() {
        stackMonitor = StackTraceMonitor()
        stackMonitor.startThread()
        Looper.getMainLooper().setMessageLogging(this)
    }

    override fun println(msg: String?) {
        if (!isRunning) {
            startTime = System.currentTimeMillis()
            SystemClock.currentThreadTimeMillis()
            isRunning = true
            stackMonitor.start()
        } else {
            val timeEnd = System.currentTimeMillis()
            val cpuTimeEnd = SystemClock.currentThreadTimeMillis()
            isRunning = false
            // Example: with thresholdMs 100, start 1000 and end 1150, 150 > 100 and a block is
            // reported; an elapsed time exactly equal to the threshold is not.
            if (isOverThreshold(timeEnd)) {
                reportBlock(timeEnd)
            }

            // reportBlock reads the stacks before the monitor is stopped.
            stackMonitor.stop()
        }
    }

    private fun isOverThreshold(timeEnd: Long) =
        timeEnd - startTime > thresholdMs

    private fun reportBlock(timeEnd: Long) {
        // No block is reported while a debugger is attached, because pausing at breakpoints stalls
        // the main thread.
        if (Debug.isDebuggerConnected()) {
            return
        }

        //单独查找给定区间内的所有堆栈快照
        val stacks = stackMonitor.getStacksBetween(startTime, timeEnd)

        //format
        if (stacks.isNotEmpty()) {
            // Snapshots are concatenated with no separator added between them.
            val sb = StringBuilder()
            stacks.forEach { sb.append(it) }

            // blockTimeMs is the elapsed wall time, while blockTime is the clock time when the
            // block is reported. A missing activity is recorded as an empty name.
            val blockInfo = BlockInfo(
                blockTimeMs = timeEnd - startTime,
                stackTrace = sb.toString(),
                0,
                "",
                blockTime = System.currentTimeMillis(),
                currentActivity = ApmConfig.currentActivity?.javaClass?.simpleName ?: "",
                lastActivity = ApmConfig.lastActivity?.javaClass?.simpleName ?: ""
            )

            // Storing runs on the pool, but the listener below is called on the main looper thread
            // inside println.
            ThreadPoolManager.getInstance().execute(runnable = BlockInfoReporter(blockInfo))

            listener?.onBlockDetected(blockInfo)
        }
    }

    class BlockInfoReporter(private val blockInfo: BlockInfo) : Runnable {
        override fun run() {
            ApmInfo.addBlockInfo(blockInfo)
        }

    }

    fun setListener(listener: ApmDataListener) {
        this.listener = listener
    }

    /**
     * Only detaches the printer; the monitor thread started in startMonitoring is not stopped
     * here.
     */
    fun stopMonitoring() {
        Looper.getMainLooper().setMessageLogging(null)
    }
}
