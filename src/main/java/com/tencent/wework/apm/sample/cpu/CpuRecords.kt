/*
 * Collects CPU-rate samples in memory and, once a batch is full, reports their min, average and
 * max as JSON. addRecord tags each sample with the current activity names and a formatted time,
 * then calls checkRecords. checkRecords builds the summary, clears the list and sends the report
 * with type 2 on the main dispatcher. The batch size comes from dumpIntervalSec / 4, read once
 * when the object is first used.
 */
package com.tencent.wework.apm.sample.cpu

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApmConfig
import unnamed.AppFileUtils

object CpuRecords {
    data class CpuRecordReport(var min: CpuRecord, var average: CpuRecord, var max: CpuRecord)

    data class CpuRecord(var cpuRate: Float, var topActivity: String, var time: String) {
    }

    private val cpuRecordList = mutableListOf<CpuRecord>()
    /**
     * Integer division: a dumpIntervalSec of 60 gives 15 samples per report. Values below 4 give
     * 0, so each sample is reported on its own.
     */
    private val maxRecordCount = ApmConfig.instance.resourceConfig.dumpIntervalSec / 4

    suspend fun addRecord(fCpuRate: Float) {
        try {
            // If a report fails before the list is cleared, samples pile up. New ones are dropped
            // once more than maxRecordCount + 1 are held.
            if (cpuRecordList.size > maxRecordCount + 1) return
            val song: String = (ApmConfig.instance.currentActivity?.javaClass?.simpleName?:"")
            val topActivity: String = "$song  ${ApmConfig.instance.topActivityName}"
            val time = AppFileUtils.instance.formatTimestamp(System.currentTimeMillis())
            cpuRecordList.add(CpuRecord(fCpuRate, topActivity, time))
            checkRecords()
        } catch (ignored: Exception) {

        }
    }

    private suspend fun checkRecords() {
        try {
            // With maxRecordCount 15, the 15th sample triggers the report. The list is cleared
            // before reporting, so a failing reporter loses that batch instead of resending it.
            if (cpuRecordList.size >= maxRecordCount) {
                val average = computeAverageRecord()
                val max = findMaxRecord()
                val min = findMinRecord()

                val report = CpuRecordReport(min, average, max)
                val reportText = Gson().toJson(report)

                cpuRecordList.clear()
                ApmConfig.instance.logger?.log("report cpu ,$reportText")

                // The reporter runs on the main thread, and this coroutine suspends until it
                // returns.
                withContext(Dispatchers.Main) {
                    ApmConfig.instance.reporter?.report(reportText, 2)
                }
            }
        } catch (ignored: Exception) {

        }
    }

    private fun computeAverageRecord(): CpuRecord {
        val averageFloat = cpuRecordList.map{
            it.cpuRate
        }.average()
        // Only the rate is kept; activity and time are blank. The list is never empty here because
        // addRecord adds a sample before calling checkRecords.
        return CpuRecord(averageFloat.toFloat(), "", "")
    }

    private fun findMaxRecord(): CpuRecord {
        if(cpuRecordList.isEmpty()){
            return CpuRecord(0f, "", "")
        }
        var max = cpuRecordList[0].cpuRate
        var maxItem: CpuRecord = cpuRecordList[0]
        cpuRecordList.forEach {
            // The strict comparison keeps the earliest of equal maxima: for rates 3, 7, 7 the
            // first 7 is returned.
            if(it.cpuRate > max){
                max = it.cpuRate
                maxItem = it
            }
        }
        return maxItem
    }

    private fun findMinRecord(): CpuRecord {
        if(cpuRecordList.isEmpty()){
            return CpuRecord(0f, "", "")
        }
        var min = cpuRecordList[0].cpuRate
        var minItem: CpuRecord = cpuRecordList[0]
        cpuRecordList.forEach {
            if(it.cpuRate < min){
                min = it.cpuRate
                minItem = it
            }
        }
        return minItem
    }
}
