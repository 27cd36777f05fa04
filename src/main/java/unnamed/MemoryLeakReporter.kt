/*
 * Turns memory-leak detection results into performance reports for the APM report listener.
 * onReport logs each incoming item and, outside debug mode, forwards only memory items of type 0
 * that carry leak details other than a manual dump, are not excluded by shouldIgnoreLeak, and come
 * from an activity not reported before. filterStackTrace trims framework frames from the stack
 * trace, while the full detail is kept as extra info. The list of reported activity names lives as
 * long as the reporter, so each activity is reported at most once per instance.
 */
package unnamed

import android.content.Context
import com.tencent.wework.apm.model.PerformanceReport
import com.tencent.wework.apm.model.ReportIssue
import okhttp3.OkHttpClient

/**
 * @Description 内存泄露检测工具上报
 */
class MemoryLeakReporter(context: Context?) : BaseLeakReporter(context) {
    
    private val mOkHttpClient = OkHttpClient()
    private val mReportedActivityList = ArrayList<String>()

    override fun onReport(data: TaggedContent?) {
        ApmConfig.getLogger()?.log("report issue content: ${data ?: ""}")

        if (data != null && !ApmConfig.getSettings().isDebugMode()) {
            if (data.tag == "memory" && data.type == 0) {
            val leakSize = data.content["leak_detail"].toString().length
                if (leakSize > 0 && data.content["leak_detail"] != "manual_dump" && !shouldIgnoreLeak(data)) {
                    // Activity names already in the list are skipped, so repeated leaks from one
                    // page produce one report.
                    if (!mReportedActivityList.contains(data.content["activity"].toString())) {

                        val performanceReportItem = PerformanceReport()
                        val reportIssue = ReportIssue()
                        reportIssue.pageName = data.content["activity"].toString()
                        reportIssue.issueType = ReportIssue.IssueType.MEMORY_LEAK.code
                        reportIssue.stackTrace = filterStackTrace(data.content["leak_detail"].toString())
                        reportIssue.otherInfo = data.content["leak_detail"].toString()
                        performanceReportItem.reportLevel = if (ApmConfig.getSettings().isDebugMode()) 2 else 1
                        performanceReportItem.reportIssue = reportIssue

                        // activity 名称不为空的时候，才上报
                        if (reportIssue.pageName.length > 0) {
                            ApmConfig.getReportListener()?.onReport(performanceReportItem)
                            mReportedActivityList.add(reportIssue.pageName)
                        }
                    }
                }
            }
        }
    }

    fun filterStackTrace(detail: String): String {
        return try {
            // Entries separated by ';' become lines, the prefix label is dropped, and lines naming
            // framework packages are removed. Example: "Leak Reference:a.B;java.lang.Object c"
            // becomes "a.B".
            val detail_mutate = detail.replace("Leak Reference:", "").replace(";", "\n")
            val list = detail_mutate.split("\n")
            val modifiedList = list
                .filter { return@filter !(it.contains("android.os") || it.contains("java.lang.Object") || it.contains("dalvik.system") || it.contains("java.util.")) }
                .joinToString("\n")
            modifiedList
        } catch (e: Exception) {
            detail
        }
    }

    /**
     * Returns true for null input, for activity names containing "debug", for leak details naming
     * any listed library or system class (case-insensitive), and when reading the content throws.
     */
    fun shouldIgnoreLeak(data: TaggedContent?): Boolean {
        if (data == null) {
            return true
        }
        return try {
            data.content["activity"].toString().contains("debug", true) ||
                    data.content["leak_detail"].toString().contains("com.tencent.ilinkservice", true) ||
                    data.content["leak_detail"].toString().contains("com.tencent.mapsdk", true) ||
                    data.content["leak_detail"].toString().contains("com.tencent.mm", true) ||
                    data.content["leak_detail"].toString().contains("com.tencent.smtt", true) ||
                    data.content["leak_detail"].toString().contains("org.chromium", true) ||
                    data.content["leak_detail"].toString().contains("com.tencent.wework.common.web.jswebkit.X5WebView", true) ||
                    data.content["leak_detail"].toString().contains("static android.net.ConnectivityManager", true) ||
                    data.content["leak_detail"].toString().contains("android.media.projection.MediaProjection", true)
        } catch (e: Exception) {
            true
        }
    }
}
