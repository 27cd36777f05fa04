/*
 * A singleton Runnable that reports a count of 1 for OFF_TOOL_INCOME through SS each time it runs.
 */
package unnamed

import com.tencent.wework.statistics.SS

object OffToolIncomeReporter : Runnable {
    override fun run() {
        SS.reportCount(SS.EmCountReportItem.OFF_TOOL_INCOME, 1)
    }
}
