/*
 * Keeps process-wide counters for alarms, wake locks, GPS use and HTTP URLs, plus a free-form log
 * buffer and a list of method cost reports. The record methods count only while
 * ApmSwitches.isEnabled() is true, but appendLog always appends. toString renders all of this as
 * one text report, and reset zeroes the counters and empties the buffers.
 */
package unnamed

object ReportStats {

    /** This object, for the callers that write ReportStats.instance. */
    val instance: ReportStats
        get() = this

    var ossLogReportCount = 0
    var httpReportCount = 0
    var msgCount = 0
    var alarmCount = 0
    var wakeLockCount = 0
    var gpsCount = 0
    var miscCount = 0
    var qqMailAlarmCount = 0
    var weworkAlarmCount = 0
    var voipAlarmCount = 0
    var iLinkAlarmCount = 0
    var elseAlarmCount = 0

    /**
     * Linked maps keep URLs in first-recorded order, so toString prints them in that order.
     */
    private val ossUrlCounts = linkedMapOf<String, Int>()
    private val httpUrlCounts = linkedMapOf<String, Int>()

    val logBuffer = StringBuilder()

    var reports: List<MethodCostEntity>? = emptyList()

    /**
     * Adds one to alarmCount and to exactly one sub-counter, chosen by the first substring that
     * matches in the order below; a stack containing both com.tencent.qqmail and
     * com.tencent.mars.ilink counts only as qqMail, and a stack matching none counts as else.
     */
    fun recordAlarm(stack: String) {
        if (ApmSwitches.isEnabled()) {
            alarmCount++
            when {
                stack.contains("wework.foundation.logic.Application.startAlarm") -> {
                    weworkAlarmCount++
                }
                stack.contains("com.tencent.qqmail") -> {
                    qqMailAlarmCount++
                }
                stack.contains("jni.platformcomm.PlatformComm$") -> {
                    voipAlarmCount++
                }
                stack.contains("com.tencent.mars.ilink") -> {
                    iLinkAlarmCount++
                }
                else -> {
                    elseAlarmCount++
                }
            }
        }
    }

    fun recordWakeLock() {
        if (ApmSwitches.isEnabled()) {
            wakeLockCount++
        }
    }

    /**
     * Clears the counters, both URL maps and logBuffer, but leaves reports as it is.
     */
    fun reset() {
        ossLogReportCount = 0
        httpReportCount = 0
        msgCount = 0
        ossUrlCounts.clear()
        logBuffer.clear()
        httpUrlCounts.clear()
        alarmCount = 0
        wakeLockCount = 0
        gpsCount = 0
        miscCount = 0
        weworkAlarmCount = 0
        qqMailAlarmCount = 0
        elseAlarmCount = 0
        voipAlarmCount = 0
        iLinkAlarmCount = 0
    }

    fun recordGps() {
        if (ApmSwitches.isEnabled()) {
            gpsCount++
        }
    }

    /**
     * Counts hits per exact URL string: the first call stores 1 and each later call adds 1, so
     * three calls with the same URL leave 3.
     */
    fun recordUrl(url: String) {
        if (ApmSwitches.isEnabled()) {
            val count = httpUrlCounts[url]
            if (count != null) {
                httpUrlCounts[url] = count + 1
            } else {
                httpUrlCounts[url] = 1
            }
        }
    }

    /**
     * Appends even when ApmSwitches is off, so the buffer keeps growing until reset.
     */
    fun appendLog(str: String) {
        logBuffer.append(str)
    }
    override fun toString(): String {
        try {
            val sbOss = StringBuilder()
            val sbHttp = StringBuilder()
            val sbReports = StringBuilder()

            ossUrlCounts.forEach { entity ->
                sbOss.append("${entity.key} : ${entity.value}\n")
            }

            httpUrlCounts.forEach {
                sbHttp.append("${it.key} : ${it.value}\n")
            }

            // Prints at most the first 50 reports; a null reports list adds nothing.
            reports?.take(50)?.forEach {
                sbReports.append("${it.name}, ${it.costTime} ms, ${it.state}\n")
            }

            return "${logBuffer}\n" +
                "ossLogReportCount $ossLogReportCount, " +
                "httpReportCount $httpReportCount, " +
                "msgCount $msgCount\n" +
                "alarmCount: $alarmCount, " +
                "weworkAlarmCount: $weworkAlarmCount, " +
                "qqMailAlarmCount: $qqMailAlarmCount, " +
                "voipAlarmCount: $voipAlarmCount, " +
                "iLinkAlarmCount: $iLinkAlarmCount, " +
                "elseAlarmCount: $elseAlarmCount\n" +
                " wakeLockCount: $wakeLockCount, GpsCount: $gpsCount\n" +
                "$sbOss\n$sbHttp\n$sbReports"
        } catch (e: Exception) {
            // Any exception while building the text gives an empty string instead of being thrown.
            return ""
        }
    }
}
