/*
 * Measures the app's network traffic while it is in the background and builds battery-cost
 * reports. start() takes a baseline snapshot, creates the running total and posts a
 * self-rescheduling task. On each run the task diffs a fresh snapshot against the baseline, hands
 * the delta to the listener, adds it to the total and moves the baseline forward. resetTraffic()
 * starts a new measuring window and clears the total along with the shared CPU, tracer and stats
 * samplers. reportBatteryCost() reads those shared samplers, turns them into a log and, after an
 * hour or more in the background, a leveled report.
 */
package unnamed

import android.content.pm.PackageManager
import android.net.TrafficStats
import android.os.Build
import com.tencent.wework.apm.model.PerformanceReport
import com.tencent.wework.apm.model.ReportIssue

class BackgroundTrafficMonitor {
    private var listener: ApmDataListener? = null
    /**
     * Baseline for the next delta; it must be set by start() or resetTraffic() before
     * reportTrafficDelta() runs, or the lateinit access throws.
     */
    private lateinit var startTrafficData: TrafficSnapshot
    /**
     * Created only by start() when shouldCollectThreadData() holds, so it stays null otherwise and
     * every use goes through a safe call.
     */
    private var threadMonitor: HealthStatsSampler? = null
    private var isBackground = true

    /**
     * Running total of all interval deltas since the last resetTraffic(); it is read by
     * reportBatteryCost(), possibly from another thread.
     */
    @Volatile
    private var deltaTrafficData: TrafficDelta? = null
    /**
     * Reports once, then posts itself again after the configured interval for as long as
     * isBackground is true.
     */
    private val reportTask = object : Runnable {
        override fun run() {
            reportTrafficDelta()
            if (isBackground) {
                ThreadPoolManager.getInstance().executeDelayed(this, ApmConfig.getSwitches().getTrafficReportInterval())
            }
        }
    }

    /**
     * Traffic fields are in KiB and packet fields are raw counts, because each comes straight from
     * snapshotTraffic(). For example, a baseline uidRx of 100.0 and a current value of 150.5 give
     * a delta of 50.5 KiB.
     */
    private fun reportTrafficDelta() {
        val currentTrafficData = snapshotTraffic()
        val delta = TrafficDelta()
        delta.totalRx = currentTrafficData.totalRx - startTrafficData.totalRx
        delta.totalTx = currentTrafficData.totalTx - startTrafficData.totalTx
        delta.uidRx = currentTrafficData.uidRx - startTrafficData.uidRx
        delta.uidTx = currentTrafficData.uidTx - startTrafficData.uidTx
        delta.uidRxPackets = currentTrafficData.uidRxPackets - startTrafficData.uidRxPackets
        delta.uidTxPackets = currentTrafficData.uidTxPackets - startTrafficData.uidTxPackets
        ApmConfig.getLogger()?.log("app background = " + ApmSwitches.isAppBackground() + ", " + delta.toString())

        if (shouldCollectThreadData()) {
            ApmConfig.getLogger()?.log("app background = " + ApmSwitches.isAppBackground() + ", " + threadMonitor?.describeSystemCosts())
            threadMonitor?.logWakeupAlarmsCount()
        }

        listener?.onTrafficDelta(delta)

        // The baseline advances so the next call reports only new traffic, while the total keeps
        // the sum; with no total yet, the delta is just reported.
        startTrafficData = currentTrafficData
        if (deltaTrafficData != null) {
            deltaTrafficData!!.uidTx += delta.uidTx
            deltaTrafficData!!.uidRx += delta.uidRx
            deltaTrafficData!!.totalTx += delta.totalTx
            deltaTrafficData!!.totalRx += delta.totalRx
            deltaTrafficData!!.uidRxPackets += delta.uidRxPackets
            deltaTrafficData!!.uidTxPackets += delta.uidTxPackets
        }
    }

    /**
     * Opens a new measuring window: a fresh baseline, an emptied total, and reset CPU,
     * method-trace and report stats, so the next battery report covers only the time after this
     * call.
     */
    fun resetTraffic() {
        startTrafficData = snapshotTraffic()
        ApmConfig.getLogger()?.log("clear deltaTrafficData\uFF0C" + deltaTrafficData?.toString())

        deltaTrafficData?.reset()
        ProcessCpuSampler.reset()
        MethodTracer.flushTraces(true)
        MethodTracer.clearMaps()
        MethodTracer.scheduleClear()
        ReportStats.reset()
        if (shouldCollectThreadData()) {
            threadMonitor?.refresh()
        }
    }

    fun reportBatteryCost() {
        try {
            val cpuJiffiesInfo = ProcessCpuSampler.sample()
            val threadJiffies = StringBuilder()
            for (info in cpuJiffiesInfo.second.take(5)) {
                threadJiffies.append(info.toString() + "\n")
            }

            // Seconds since the background start; integer division by 60 gives whole minutes, and
            // max(1, …) keeps the divisor non-zero. For example, 150 s is 2 min, so 10000 jiffies
            // give 5000 per minute.
            val backgroundTime = (System.currentTimeMillis() - ActivityHooks.getBackgroundStartTime()) / 1000
            val jiffiesPerMinute = cpuJiffiesInfo.first / Math.max(1L, backgroundTime / 60)
            val log = StringBuilder(
                "last background battery cost info: backgroundTime: " + backgroundTime / 60 + " min\n " +
                    deltaTrafficData?.toString() + "\nCPU jiffies: " + cpuJiffiesInfo.first +
                    "\n----Thread jiffies----\n" + threadJiffies
            )
            if (shouldCollectThreadData()) {
                threadMonitor?.updateAll()
                log.append(threadMonitor?.describeCosts())
            }

            ReportStats.appendLog(log.toString())
            ReportStats.reports = MethodTracer.collectSlowTimings()
            ApmConfig.getLogger()?.log(ReportStats.toString())

            // only report after at least an hour in background
            if (backgroundTime / 60 >= 60) {
                val report = PerformanceReport()
                val issue = ReportIssue()
                issue.batteryCostInfo = " "
                issue.stackTrace = ReportStats.toString()
                issue.issueType = ReportIssue.IssueType.BATTERY_COST.value
                report.reportIssue = issue
                if (jiffiesPerMinute > 500) {
                    report.reportLevel = 1
                } else if (!(ReportStats.miscCount / (backgroundTime / 60.0f) > 2)) {
                    if (!((backgroundTime / 60.0f) / ReportStats.alarmCount < 1.8)) {
                        report.reportLevel = 2
                    } else {
                        report.reportLevel = 1
                    }
                } else {
                    report.reportLevel = 1
                }

                // The key follows the same order of checks as the level: the top thread's name
                // first (empty if there are no threads), then "more cgi", then "more awake";
                // level-2 reports keep the default key.
                if (jiffiesPerMinute > 500) {
                    var batteryCostKey = ""
                    if (cpuJiffiesInfo.second.isNotEmpty()) {
                        batteryCostKey = cpuJiffiesInfo.second[0].name
                    }

                    issue.batteryCostKey = batteryCostKey
                } else if (ReportStats.miscCount / (backgroundTime / 60.0f) > 2) {
                    issue.batteryCostKey = "more cgi"
                } else if ((backgroundTime / 60.0f) / ReportStats.alarmCount < 1.8) {
                    issue.batteryCostKey = "more awake"
                }

                if (!ApmConfig.getSwitches().isReportDisabled()) {
                    ApmConfig.getLogger()?.log("on performance report: " + issue.issueType + ", level: " + report.reportLevel)
                    ApmConfig.getReportListener()?.onReport(report)
                }
            }
        } catch (e: Exception) {
            ApmConfig.getLogger()?.log("reportBatteryCost error: " + e.toString())
        }
    }

    fun setListener(listener: ApmDataListener) {
        this.listener = listener
    }

    fun start() {
        startTrafficData = snapshotTraffic()
        deltaTrafficData = TrafficDelta()
        if (shouldCollectThreadData()) {
            threadMonitor = HealthStatsSampler()
            threadMonitor?.captureBaseline()
        }

        ThreadPoolManager.getInstance().execute("APM_TASK", reportTask)
    }

    /**
     * Byte counters are divided by 1024 to get KiB as floats. A null UID falls back to 0.
     */
    fun snapshotTraffic(): TrafficSnapshot {
        val snapshot = TrafficSnapshot()
        snapshot.totalRx = TrafficStats.getTotalRxBytes() / 1024.0f
        snapshot.totalTx = TrafficStats.getTotalTxBytes() / 1024.0f
        snapshot.uidRx = TrafficStats.getUidRxBytes(getAppUid() ?: 0) / 1024.0f
        snapshot.uidTx = TrafficStats.getUidTxBytes(getAppUid() ?: 0) / 1024.0f
        snapshot.uidRxPackets = TrafficStats.getUidRxPackets(getAppUid() ?: 0)
        snapshot.uidTxPackets = TrafficStats.getUidTxPackets(getAppUid() ?: 0)
        return snapshot
    }

    /**
     * Looks up this app's UID by its package name. It returns -1 if the package is not found and
     * null if there is no application.
     */
    fun getAppUid(): Int? {
        return try {
            val packageManager = ApmConfig.getApplication()?.packageManager
            val applicationInfo = packageManager?.getApplicationInfo(ApmConfig.getApplication()?.packageName ?: "", 128)
            applicationInfo?.uid
        } catch (e: PackageManager.NameNotFoundException) {
            -1
        }
    }

    /**
     * Thread and health data are gathered only when the switch allows it and the platform is API
     * level 24 or higher.
     */
    fun shouldCollectThreadData(): Boolean {
        return !ApmConfig.getSwitches().isHealthStatsDisabled() && Build.VERSION.SDK_INT >= 24
    }
}
