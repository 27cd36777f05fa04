/*
 * Samples frame rate at most once per second into an in-memory list and, once 7200 samples have
 * piled up, summarizes them as a min/average/max report. addRecord throttles and appends, then
 * calls checkRecords, which builds the report from the three summary helpers. It serializes the
 * report with Gson, clears the list, logs the report and hands it to the reporter on the main
 * dispatcher.
 */
package com.tencent.wework.apm.sample.fps

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import unnamed.ApmConfig
import unnamed.AppFileUtils

object FpsRecords {

    /**
     * Wall-clock time of the last accepted sample; 0 lets the first call through.
     */
    private var lastAddTime = 0L

    //fps记录
    private val fpsRecordList = ArrayList<FpsRecord>()

    suspend fun addRecord(fps: Int) {
        coroutineScope {
            try {

                //一秒记一次
                val now = System.currentTimeMillis()

                // Calls within 1000 ms of the last accepted sample are dropped, so a burst of
                // frames yields one record.
                if (now - lastAddTime < 1000) {
                    return@coroutineScope
                }


                fpsRecordList.add(
                    FpsRecord(
                        fps,
                        (ApmConfig.instance.topActivity()?.javaClass?.simpleName ?: "") + "  " + ApmConfig.instance.currentPage(),
                        AppFileUtils.instance.formatTimestamp(System.currentTimeMillis())
                    )
                )

                // Updated only after a successful add, so a failed add does not block the next
                // second.
                lastAddTime = now

                checkRecords()

            } catch (e: Exception) {

            }
        }
    }

    suspend fun checkRecords() {

        // 60 * 2 * 60 = 7200 samples, which is about two hours at one sample per second.
        if (fpsRecordList.size >= 60 * 2 * 60) {
            try {
                val average = computeAverageRecord()
                val max = findMaxRecord()
                val min = findMinRecord()

                val r = FpsRecordReport(
                    min = min,
                    average = average,
                    max = max
                )

                val json = Gson().toJson(r)

                //清空
                fpsRecordList.clear()


                ApmConfig.instance.logger()?.log("report fps ," + json)

                withContext(Dispatchers.Main) {
                    ApmConfig.instance.reporter()?.report(json, 3)
                }
            } catch (e: Exception) {

            }
        }

    }

    //计算平均值
    fun computeAverageRecord(): FpsRecord {
        // An empty list averages to NaN, which toInt turns into 0.
        return fpsRecordList.map { it.fps }.average().let { average ->
            FpsRecord(average.toInt(), "", "")
        }
    }

    fun findMaxRecord(): FpsRecord {
        return if (fpsRecordList.isEmpty()) FpsRecord(0, "", "")
        else {
            var maxFps = fpsRecordList.get(0).fps
            var maxRecord = fpsRecordList.get(0)
            for (fpsRecord in fpsRecordList) {
                // Strict comparison keeps the earliest record when several share the maximum.
                if (fpsRecord.fps > maxFps) {
                    maxFps = fpsRecord.fps
                    maxRecord = fpsRecord
                }
            }
            return maxRecord
        }
    }

    fun findMinRecord(): FpsRecord {
        return if (fpsRecordList.isEmpty()) FpsRecord(0, "", "")
        else {
            var fps = fpsRecordList.get(0).fps
            var record = fpsRecordList.get(0)
            for (fpsRecord in fpsRecordList) {
                // Strict comparison keeps the earliest record when several share the minimum.
                if (fpsRecord.fps < fps) {
                    fps = fpsRecord.fps
                    record = fpsRecord
                }
            }

            return record
        }
    }


    data class FpsRecordReport(
        var min: FpsRecord,
        var average: FpsRecord,
        var max: FpsRecord)

    data class FpsRecord(var fps: Int,
                         var topActivity: String,
                         var time: String)

}
