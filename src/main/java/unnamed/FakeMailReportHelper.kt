/*
 * Reports click and show statistics for comma-separated event names. A report is skipped when the
 * same event string and kind repeat within one second.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog

object FakeMailReportHelper {
    private val lastEventTimes = HashMap<String, Long>()

    @JvmStatic
    fun isRepeated(key: String): Boolean {
        // The current time is stored for the key on every call, even a suppressed one. So calls
        // under 1000 ms apart stay suppressed for as long as they keep coming, while the first
        // call for a key returns false.
        val lastTime = lastEventTimes[key] ?: 0
        val now = System.currentTimeMillis()
        lastEventTimes[key] = now
        if (lastTime == 0L) return false
        return now - lastTime < 1000
    }

    @JvmStatic
    fun reportClick(events: String?) {
        // The repeat check runs before the null test, so a null events string is tracked under the
        // key "null_click".
        if (isRepeated(events + "_click")) return
        if (events == null || events.isEmpty()) {
            QMLog.log(Log.INFO, "FakeMailReportHelper", "ignore click")
            return
        }
        // Example: "a,b" reports "a_click" and "b_click".
        events.split(",").forEach {
            OssStatHelper.reportItemDefault(it + "_click")
        }
    }

    @JvmStatic
    fun reportShow(events: String?) {
        if (isRepeated(events + "_show")) return
        if (events == null || events.isEmpty()) {
            QMLog.log(Log.INFO, "FakeMailReportHelper", "ignore show")
            return
        }
        events.split(",").forEach {
            OssStatHelper.reportItemDefault(it + "_show")
        }
    }

    @JvmStatic
    fun clearRecords() {
        lastEventTimes.clear()
    }
}
