/*
 * Collects process memory samples (total, Java and native PSS, Java and native heap, current page,
 * time) into one shared list, and once the list holds MAX_RECORDS_COUNT entries reports the
 * minimum, average and maximum sample as one JSON payload. addRecord reads ProcessMemoryInfo,
 * appends a record and calls checkRecords, which builds the three summaries, logs the average,
 * passes the JSON to the configured reporter and then clears the list. Every step swallows its
 * exceptions.
 */
package com.tencent.wework.apm.sample.memory

import com.google.gson.Gson
import unnamed.ApmConfig
import unnamed.AppFileUtils

//统计内存记录，攒够数量后上报最小、平均、最大值
object MemoryRecords {

	/**
	 * Integer division of the dump interval, so 600 seconds gives 30 samples per report.
	 */
	private val MAX_RECORDS_COUNT = ApmConfig.getResourceConfig()!!.dumpIntervalSec / 20

	private val memoryRecords = ArrayList<MemoryRecord>()

	private fun getAverageMemory(): MemoryRecord {
		if (memoryRecords.isNullOrEmpty()) {
			return MemoryRecord("", "", "", "", "", "","")
		}
		return try {
			// A null PSS value counts as 0. A value that does not parse as a float throws, and the
			// catch returns a blank record.
			val avgTotal = memoryRecords.map { it.totalPss?.toFloat() ?: 0f }.average()
			val avgJava = memoryRecords.map { it.javaPss?.toFloat() ?: 0f }.average()
			val avgNativePss = memoryRecords.map { it.nativePss?.toFloat() ?: 0f }.average()
			val avgJavaHeap = memoryRecords.map { it.javaHeap.toFloat() }.average()
			val avgNativeHeap = memoryRecords.map { it.nativeHeap.toFloat() }.average()
			val f = "%.2f"
			MemoryRecord(f.format(avgTotal),
				f.format(avgJava),
				f.format(avgNativePss),
				f.format(avgJavaHeap),
				f.format(avgNativeHeap),
				"",
				AppFileUtils.instance.formatTimestamp(System.currentTimeMillis())
			)
		} catch (e: Exception) {
			MemoryRecord("", "", "", "", "", "","")
		}
	}

	private fun getMaxRecord(): MemoryRecord {
		if (memoryRecords.isNullOrEmpty()) {
			return MemoryRecord("", "", "", "", "", "","")
		}
		return try {
			var maxRecord = memoryRecords[0]
			var maxValue = maxRecord.totalPss?.toFloat() ?: 0f
			memoryRecords.forEach {
				val curValue = it.totalPss?.toFloat() ?: 0f
				// A strict comparison keeps the earliest sample on ties: totals 100, 300, 300 pick
				// the first 300.
				if (curValue > maxValue) {
					maxRecord = it
					maxValue = curValue
				}
			}
			maxRecord
		} catch (e: Exception) {
			MemoryRecord("", "", "", "", "", "","")
		}
	}

	private fun getMinRecord(): MemoryRecord {
		if (memoryRecords.isNullOrEmpty()) {
			return MemoryRecord("", "", "", "", "", "","")
		}
		return try {
			var minRecord = memoryRecords[0]
			var minValue = minRecord.totalPss?.toFloat() ?: 0f
			memoryRecords.forEach {
				val curValue = it.totalPss?.toFloat() ?: 0f
				if (curValue < minValue) {
					minRecord = it
					minValue = curValue
				}
			}
			minRecord
		} catch (e: Exception) {
			MemoryRecord("", "", "", "", "", "","")
		}
	}

	// 采集一次内存数据，数量足够时上报
	fun addRecord() {
		try {
			// checkRecords clears the list once it reaches the count, so this guard only stops
			// growth after a report has thrown before the clear.
			if (memoryRecords.size > MAX_RECORDS_COUNT + 1) return
			val totalPss: String? = ProcessMemoryInfo.pssMemInfo?.total
			val javaPss: String? = ProcessMemoryInfo.pssMemInfo?.java
			val nativePss: String? = ProcessMemoryInfo.pssMemInfo?.native
			val javaHeap: String = ProcessMemoryInfo.javaHeap
			val nativeHeap: String = ProcessMemoryInfo.nativeHeap
			//记录当前页面
			val topActivity =
				(ApmConfig.getTopActivity()?.javaClass?.simpleName ?: "") + "  ${ApmConfig.getCurrentPageName()}"
			memoryRecords.add(MemoryRecord(totalPss,
				javaPss,
				nativePss,
				javaHeap,
				nativeHeap,
				topActivity,
				AppFileUtils.instance.formatTimestamp(System.currentTimeMillis())
			))
			checkRecords()
		} catch (e: Exception) {
		}
	}

	fun checkRecords() {
		try {
			if (memoryRecords.size >= MAX_RECORDS_COUNT) {
				val average = getAverageMemory()
				val maxRecord = getMaxRecord()
				val minRecord = getMinRecord()
				ApmConfig.getLogger()?.log("report memoryInfo,average:\n ${average.toString()}")
				val data = Gson().toJson(MemoryRecordReport(min = minRecord, average = average, max = maxRecord))
				ApmConfig.getReporter()?.report(data, 0)
				// The clear comes after the report, so a failed report keeps the samples for the
				// next try.
				memoryRecords.clear()
			}
		} catch (e: Exception) {
		}
	}

	data class MemoryRecord(
		var totalPss: String?,
		var javaPss: String?,
		var nativePss: String?,
		var javaHeap: String,
		var nativeHeap: String,
		var topActivity: String,
		var time: String
	) {
		override fun toString(): String {
			// The time field is left out of this text.
			return "totalPss: ${totalPss}, javaPss:${javaPss}, nativePss:${nativePss}, javaHeap:${javaHeap}, nativeHeap:${nativeHeap}, topActivity:${topActivity}"
		}
	}

	data class MemoryRecordReport(
		var min: MemoryRecord,
		var average: MemoryRecord,
		var max: MemoryRecord
	)

}
