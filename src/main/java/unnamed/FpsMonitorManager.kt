/*
 * Starts and stops one app-wide frame-drop monitor and sends its drop-frame reports to the app
 * log, tagged with the current account's vid. start does nothing while a monitor is held. stop
 * releases the monitor and clears the log delegate so that start can run again. Any Throwable in
 * either method is logged and not rethrown.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import moai.monitor.FpsMonitor
import moai.monitor.MonitorLogWriter
import moai.monitor.MonitorService
import moai.monitor.fps.FpsArgs

object FpsMonitorManager {
    var dropStackMonitor : FpsMonitor? = null
    fun start() {
        if (dropStackMonitor != null) return
        try {
            val args = FpsArgs.Builder(WwUtil.applicationContext)
            // Sampling interval and minimum drop count are in the monitor's own units; the values
            // are passed through unchanged.
            args.setDropStackSampleIntervalMs(520)
            args.setMinDropCountToLog(50)
            args.setOpenOtherStackSample(true)
            dropStackMonitor = MonitorService.getDropStackFpsMonitor(args)
            dropStackMonitor!!.start()

            MonitorLogWriter.setDelegate(
                MonitorLogDelegate()
            )

        } catch (e: Throwable) {
            Logger3.logThrowable("FpsMonitorManager", "startMonitor ", e)
        }
    }

    fun stop() {
        try {
            dropStackMonitor?.let {
                MonitorService.stopMonitor(it)
            }
            // The delegate is cleared even when no monitor was held.
            MonitorLogWriter.setDelegate(null)
            dropStackMonitor = null

        } catch (e: Throwable) {
            Logger3.logThrowable("FpsMonitorManager", "stopMonitor ", e)
        }
    }

    class MonitorLogDelegate : MonitorLogWriter.LogWriterDelegate {
        /**
         * Debug output from the monitor is dropped.
         */
        override fun debug(tag: String, info: String) {}

        override fun saveDropFrameInfo(str: String, otherThreadStack: String) {
            try {
                Logger3.logForVid("FpsMonitorManager", "saveDropFrameInfo $str\notherThreadStack:${otherThreadStack}", AccountProvider.getInstance().getVid())
            } catch (e: Throwable) {
                Logger3.logException("FpsMonitorManager", "saveDropFrameInfo", e)
            }
        }
    }
}
