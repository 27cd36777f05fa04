/*
 * Samples this process's memory on a repeating background loop and runs a second loop that calls
 * OomMonitor.checkMemory. doWork queues both runnables. Each runnable does its work once, then
 * either requeues itself after the configured sample interval while needCollect is true, or marks
 * its loop as ended. resumeWork sets the flag again and requeues only the loops that have ended,
 * so a loop that is still running is not started twice. Each sample stores PSS and process figures
 * in ProcessMemoryInfo and then notifies the listener.
 */
package com.tencent.wework.apm.sample.memory

import android.os.Build
import android.os.Debug
import java.math.RoundingMode
import java.text.DecimalFormat
import unnamed.ApmConfig
import unnamed.ApmDataListener
import unnamed.ApmSwitches
import unnamed.MemoryThreshold
import unnamed.MonitorInitializer
import unnamed.OomMonitor
import unnamed.ThreadPoolManager

class MemSample {
    private var needCollect = true

    private var totalPssHasReported: Boolean = false

    /**
     * Set under the lock when the sampling loop stops requeuing itself; resumeWork reads it to
     * restart only that loop.
     */
    private var memLoopEnded = false

    /**
     * Same role as memLoopEnded, for the memory-check loop.
     */
    private var oomLoopEnded = false

    private var apmDataListener: ApmDataListener? = null

    var memoryMonitor: OomMonitor? = null

    private val runnable: Runnable = object : Runnable {
        override fun run() {
            try {
                doMemSample()

                val processMemInfo = MemoryUtil.getProcessMemoryUsage()
                ProcessMemoryInfo.systemStatus = MemoryUtil.getMemInfo()
                // A missing key falls back to an empty string, or to "0" for threadCount.
                ProcessMemoryInfo.vmSize = processMemInfo["vmSize"] ?: ""
                ProcessMemoryInfo.vmPeak = processMemInfo["vmPeak"] ?: ""
                ProcessMemoryInfo.rss = processMemInfo["vmRSS"] ?: ""
                ProcessMemoryInfo.threadCount = processMemInfo["threadCount"] ?: "0"

                if (!ApmSwitches.isDisabled) {
                    // The record is added after ProcessMemoryInfo has been filled, so it sees this
                    // cycle's values.
                    MemoryRecords.addRecord()
                }

                // Reschedule itself while collection is enabled
                synchronized(this@MemSample) {
                    // The flag check and the ended flag share the lock that resumeWork takes, so a
                    // resume either sees the loop as ended or the loop sees needCollect as true.
                    if (needCollect) {
                        ThreadPoolManager.getInstance().executeDelayed(this, ApmConfig.getInstance().getSampleInterval())
                    } else {
                        memLoopEnded = true
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    private val oomRunnable: Runnable = object : Runnable {
        override fun run() {
            // The monitor is created on the first run, using the listener set at that moment.
            if (memoryMonitor == null) {
                memoryMonitor = OomMonitor(apmDataListener)
                memoryMonitor?.memoryThreshold = MemoryThreshold(80)
            }
            memoryMonitor?.checkMemory()

            synchronized(this@MemSample) {
                if (needCollect) {
                    ThreadPoolManager.getInstance().executeDelayed(this, ApmConfig.getInstance().getSampleInterval())
                } else {
                    oomLoopEnded = true
                }
            }
        }
    }

    /**
     * Returns dalvik, total, native and graphics PSS in MB, formatted with two decimals, HALF_UP.
     * For example, 51300 KB / 1024 = 50.097…, which gives "50.10". The graphics entry stays null
     * below API 23.
     */
    private fun debugItemMem(): Array<String?> {
        val decimalFormat = DecimalFormat("0.00")
        decimalFormat.roundingMode = RoundingMode.HALF_UP

        val result = arrayOfNulls<String>(4)
        for (i in result.indices) {
            result[i] = null
        }

        val memoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(memoryInfo)

        // Values are reported in KB, converted to MB here
        result[0] = decimalFormat.format(memoryInfo.dalvikPss / 1024.0)
        result[1] = decimalFormat.format(memoryInfo.getTotalPss() / 1024.0)
        result[2] = decimalFormat.format(memoryInfo.nativePss / 1024.0)
        if (Build.VERSION.SDK_INT >= 23) {
            result[3] = decimalFormat.format(memoryInfo.getMemoryStat("summary.graphics").toInt() / 1024.0)
        }
        return result
    }

    fun doMemSample() {
        val processMemoryInfo = debugItemMem()

        // The constructor takes total, dalvik and native, in a different order from the array.
        val pssMemInfo = PssMemInfo(processMemoryInfo[1], processMemoryInfo[0], processMemoryInfo[2])
        pssMemInfo.graphPss = processMemoryInfo[3]
        ProcessMemoryInfo.pssMemInfo = pssMemInfo

        apmDataListener?.onDataCollected()
    }


    fun doWork() {
        // Each call queues another copy of both loops, so call it once and use resumeWork after
        // stopWork.
        ThreadPoolManager.getInstance().execute("APM_TASK", oomRunnable)
        ThreadPoolManager.getInstance().execute("APM_TASK", runnable)

        MonitorInitializer.init()
    }

    fun resumeWork() {
        synchronized(this) {
            needCollect = true
            if (oomLoopEnded) {
                oomLoopEnded = false
                ThreadPoolManager.getInstance().execute("APM_TASK", oomRunnable)
            }
            if (memLoopEnded) {
                memLoopEnded = false
                ThreadPoolManager.getInstance().execute("APM_TASK", runnable)
            }
        }
    }

    fun setListener(listener: ApmDataListener) {
        apmDataListener = listener
    }

    /**
     * Only clears the flag: an already queued run still executes once, then stops rescheduling.
     * resumeWork restarts a loop that has ended.
     */
    fun stopWork() {
        needCollect = false
    }

    companion object {
        const val TAG = "MemSample"
    }
}
