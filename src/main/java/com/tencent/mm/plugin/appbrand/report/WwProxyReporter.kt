/*
 * Forwards every KV report to SmcReporter and, for the CALL_JSAPI_13542 log id, also turns the
 * comma-separated report text into a JsApiReportPb. writeKvData hands the bytes to doWwReport,
 * which builds the protobuf directly when running in the main process. In other processes it wraps
 * the text in ReportMainTask, which is written to a parcel so that runInMainProcess can call
 * buildReportPb there. Both paths end by logging the built object.
 */
package com.tencent.mm.plugin.appbrand.report

import android.os.Parcel
import android.os.Parcelable
import com.tencent.luggage.reporter.ISmcKVReportService
import com.tencent.luggage.wxa.standalone_open_runtime.report.KVReport_CALL_JSAPI_13542
import com.tencent.luggage.wxa.standalone_open_runtime.report.SmcReporter
import com.tencent.mm.plugin.appbrand.ipc.MainProcessTask
import com.tencent.wework.common.utils.WwUtil
import unnamed.JsApiReportPb
import unnamed.Logger3
import unnamed.StringUtil
import unnamed.StringUtils3

class WwProxyReporter : ISmcKVReportService {
    override fun flushSync() {
        SmcReporter.REPORTER.flushSync()
    }

    override fun writeKvData(logId: Int, reportContent: ByteArray, reportNow: Boolean, type: Int, ignoreFreqCheck: Boolean, reportUinType: Int) {
        SmcReporter.REPORTER.writeKvData(logId, reportContent, reportNow, type, ignoreFreqCheck, reportUinType)
        // The id is read from a fresh KVReport_CALL_JSAPI_13542 on each call; reports under any
        // other log id go only to SmcReporter.
        if (logId == KVReport_CALL_JSAPI_13542().id) {
            doWwReport(reportContent)
        }
    }
    class ReportMainTask : MainProcessTask, Parcelable {
        companion object CREATOR : Parcelable.Creator<ReportMainTask> {
            override fun createFromParcel(parcel: Parcel): ReportMainTask {
                return ReportMainTask(parcel)
            }

            override fun newArray(size: Int): Array<ReportMainTask?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Comma-separated report text. It is the only field this class writes to the parcel after
         * the super fields, and a null read back becomes an empty string.
         */
        var reportStr = ""

        constructor() : super()
        constructor(parcel: Parcel) {
            parseFromParcel(parcel)
        }

        override fun parseFromParcel(parcel: Parcel?) {
            reportStr = parcel?.readString() ?: ""
        }

        /**
         * keepMe is called before execAsync, and runInClientProcess calls releaseMe, so the two
         * calls are paired around the task's run.
         */
        fun run() {
            keepMe()
            execAsync()

        }

        override fun runInClientProcess() {
            releaseMe()
        }

        override fun runInMainProcess() {
            val ke = buildReportPb(reportStr)
            Logger3.log(TAG, "doWwReport", ke)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeString(reportStr)
        }
    }

    private fun doWwReport(reportContent: ByteArray) {
        val s = StringUtil.bytesToString(reportContent)
        if (WwUtil.isMainProcess()) {
            val ke = buildReportPb(s)
            Logger3.log(TAG, "doWwReport", ke)
        } else {
            // Outside the main process the report is handed over via IPC
            val task = ReportMainTask()
            task.reportStr = s
            task.run()
        }
    }

    companion object {
        private const val TAG = "WwProxyReporter"
        @Throws(IllegalAccessException::class)
        private fun contentWriteToClass(content: String): KVReport_CALL_JSAPI_13542 {
            // Values go to the declared String and int fields in declaration order. i advances for
            // fields of other types too, so each such field uses up one slot of the split text.
            val split = content.split(",")
            val report = KVReport_CALL_JSAPI_13542()
            KVReport_CALL_JSAPI_13542()
            var i = 0
            val field = KVReport_CALL_JSAPI_13542::class.java.getDeclaredFields()
            for (secField in field){
                if (secField.type == String::class.java) {
                    secField.isAccessible = true
                    secField.set(report, split[i])
                } else if (secField.type == Int::class.javaPrimitiveType) {
                    secField.isAccessible = true
                    secField.setInt(report, split[i].toInt())
                }
                i++
            }
            return report
        }

        fun buildReportPb(reportStr: String): JsApiReportPb? {
            var result: JsApiReportPb? = null
            // Blank text returns null without parsing.
            if (!StringUtils3.isBlankString(reportStr)) {
                try {
                    val ke = JsApiReportPb()
                    // result is set before parsing, so an exception part-way returns a partly
                    // filled object rather than null, for example with fewer than 15 fields or a
                    // non-numeric value.
                    result = ke
                    val split = reportStr.split(",")
                    // Indices 3, 4, 8 and 13 are not read; index 14 holds the error message.
                    ke.column0 = split[0].toLong()
                    ke.column1 = split[1].toByteArray()
                    ke.column2 = split[2].toByteArray()
                    ke.column5 = split[5].toByteArray()
                    ke.column6 = split[6].toByteArray()
                    ke.column7 = split[7].toByteArray()
                    ke.resultCode = split[9].toLong()
                    ke.column10 = split[10].toLong()
                    ke.column11 = split[11].toLong()
                    ke.column12 = split[12].toLong()
                    ke.errMsg = split[14].toByteArray()
                    // Map known error messages to result codes
                    if (split[14].contains("fail:not supported")) {
                        ke.resultCode = -1
                    } else if (split[14].contains("cancel")) {
                        ke.resultCode = 3
                    }
                } catch (e: Exception) {
                    Logger3.log(TAG, "buildReportPb error ", e)
                }
                return result
            }
            return null
        }

    }
}
