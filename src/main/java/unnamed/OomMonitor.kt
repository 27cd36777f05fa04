/*
 * Samples Java heap use, stores the result in the shared ProcessMemoryInfo and can request a heap
 * dump. setThreshold must run before checkMemory, which reads the lateinit threshold. A check
 * counts only if it is over the threshold and the leak monitor exists and reports no detection
 * running; any other check resets the counter. The second counted check in a row may start a dump,
 * and this happens at most once per monitor. HprofDumpCallback writes the finished dump's flag and
 * size back.
 */
package unnamed

import com.tencent.wework.apm.sample.memory.ProcessMemoryInfo
import java.io.File

class OomMonitor(var listener: ApmDataListener?) {

    var hprofDumped = false
    lateinit var memoryThreshold: MemoryThreshold
    var oomCount = 0

    class HprofDumpCallback : HprofDumpListener {
        override fun onDumpFinished(result: Boolean, hprofPath: String) {
            if (result) {
                ProcessMemoryInfo.hasDumpOOMHeap = true
                // The size is read from the written file at its path.
                ProcessMemoryInfo.hprofSize = File(hprofPath).length()
                ApmConfig.memoryInfoCallback?.onMemoryInfo(ProcessMemoryInfo)
            }
        }

    }

    class HeapStatus {
        var maxBytes: Long = 0
        var usedBytes: Long = 0
        var overThreshold: Boolean = false
        var activityName: String = ""
    }

    fun checkMemory(): HeapStatus? {
        val heapStatus = HeapStatus()
        heapStatus.maxBytes = Runtime.getRuntime().maxMemory()
        heapStatus.usedBytes = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()
        // Example: 300 MB used of a 400 MB maximum gives 75.0.
        val heapInPercent = heapStatus.usedBytes * 100F / heapStatus.maxBytes
        heapStatus.overThreshold = heapInPercent > memoryThreshold.percent
        val activity = ApmConfig.currentActivity
        // Joins the activity's class name and the stored activity name with two spaces, and either
        // part may be empty.
        val activityName = (activity?.javaClass?.simpleName ?: "") + "  " + ApmConfig.currentActivityName
        heapStatus.activityName = activityName

        // This fixed 80 percent check forces a collection whatever the configured threshold is.
        if (heapInPercent > 80) {
            ApmConfig.apmLogger?.log("trigger gc!! heapStatus.max: ${heapStatus.maxBytes}, heapStatus.used: ${heapStatus.usedBytes}, heapInPercent: $heapInPercent")
            System.gc()
        }

        // Each check clears the dump flag. Only a successful dump callback sets it again.
        ProcessMemoryInfo.hasDumpOOMHeap = false
        ProcessMemoryInfo.javaOOMStatus = heapStatus
        ApmConfig.apmLogger?.log("heapStatus.max: ${heapStatus.maxBytes}, heapStatus.used: ${heapStatus.usedBytes}, heapInPercent: $heapInPercent, activity: $activityName")

        // A null leak monitor makes the comparison false, so the check takes the reset branch.
        if (heapStatus.overThreshold && ApmConfig.leakMonitor?.isLeakDetecting() == false) {
            //内存超过阈值
            //判断超过阈值次数
            oomCount++
            if (oomCount > 1) {
                //超过阈值次数大于1次
                if (!hprofDumped) {
                    // The flag is set before the config check, so a skipped dump is never tried
                    // again by this monitor.
                    hprofDumped = true
                    //按配置跳过dump
                    if (ApmConfig.resourceCanaryConfig.trackActivity && ApmConfig.resourceCanaryConfig?.ignoreSystem != true) {
                        return heapStatus
                    }
                    listener?.onDumpRequested()
                    //进行手动dump
                    val timestamp = System.currentTimeMillis()
                    // Clears the old size so nothing stale is reported while the new dump runs.
                    ProcessMemoryInfo.hprofSize = 0L
                    HprofDumper.dump(timestamp, HprofDumpCallback())
                }
            }
        } else {
            //未超过阈值或正在检测泄漏，清零超过阈值个数
            oomCount = 0
        }
        return heapStatus
    }

    fun setThreshold(threshold: MemoryThreshold) {
        memoryThreshold = threshold
    }
}
