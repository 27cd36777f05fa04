/*
 * Collects thread-count samples together with the top page and a timestamp. Once maxRecords
 * samples are held, it logs and reports the minimum, the truncated average and the maximum as JSON
 * through the configured reporter, then clears the list. All exceptions are swallowed.
 */
package com.tencent.wework.apm.sample.thread

import com.google.gson.Gson
import unnamed.AppFileUtils
import unnamed.ApmConfig

object ThreadRecords {
    /**
     * This is read once, on first use. For example, dumpIntervalSec 300 gives 10 samples per
     * report, and a value below 30 gives 0, so every sample is reported on its own.
     */
    private val maxRecords: Int = ApmConfig.instance.resourceConfig!!.dumpIntervalSec / 30

    val records = ArrayList<ThreadRecord>()

    fun addRecord(threadCount: Int) {

        try {
            // This only matters when reporting keeps throwing before the clear. With maxRecords
            // 10, the list grows to 12 and then stops accepting samples.
            if (records.size > maxRecords + 1) {
                return
            }
            val config = ApmConfig.instance
            val topActivity = "${config.topActivity?.javaClass?.simpleName ?: ""}  ${config.topPageName}"

            val timeStr = AppFileUtils.instance.formatTimestamp(System.currentTimeMillis())

            val threadCountInfo = ThreadRecord(threadCount, topActivity, timeStr)
            records.add(threadCountInfo)
            reportAndClear()
        } catch (_: Exception) {
        }
    }

    fun reportAndClear() {
        try {
            if (records.size >= maxRecords) {
                val average = getAverageRecord()
                val max = getMaxRecord()
                val min = getMinRecord()

                val report = ThreadRecordReport(min,average,max)
                val json = Gson().toJson(report)
                val config = ApmConfig.instance
                config.logger?.log("report ThreadInfo,$json")
                config.reporter?.report(json,1)
                // The list is cleared only after a report goes through; if any step throws, the
                // samples are kept for the next attempt.
                records.clear()
            }
        } catch (_: Exception) {
        }
    }

    fun getAverageRecord(): ThreadRecord {
        val temp = ArrayList<Int>(records.size)

        records.forEach {
            temp.add(it.threadCount)
        }

        // For counts 40, 41 and 43, the average is 41.33, which truncates to 41. An empty list
        // gives NaN, which converts to 0.
        val average = temp.average()
        return ThreadRecord(average.toInt(),"","")
    }

    fun getMaxRecord(): ThreadRecord {
        if (records.isEmpty()) {
            return ThreadRecord(0,"","")
        }
        var maxRecord = records[0]
        var max = maxRecord.threadCount
        records.forEach {
            // The strict comparison keeps the earliest record on ties, so its page and time are
            // the ones reported.
            if (it.threadCount > max) {
                maxRecord = it
                max = it.threadCount
            }
        }
        return maxRecord
    }

    fun getMinRecord(): ThreadRecord {
        if (records.isEmpty()) {
            return ThreadRecord(0,"","")
        }
        var minRecord = records[0]
        var min = minRecord.threadCount
        records.forEach {
            if (it.threadCount < min) {
                minRecord = it
                min = it.threadCount
            }
        }
        return minRecord
    }

    data class ThreadRecordReport(
        var min: ThreadRecord,
        var average: ThreadRecord,
        var max: ThreadRecord,
    )
    /**
     * Min and max hold real samples with page and time, while the average carries empty strings.
     */
    data class ThreadRecord(
        var threadCount: Int,
        var topActivity:String,
        var time:String, // timestamp
    )
}
