/*
 * Forwards window and event reports to an optional AutoReportListener. Each report is stamped with
 * the current window info from AccessibilityWindowHelper and the current time in milliseconds.
 */
package unnamed

import android.view.View

import com.tencent.wework.autoreport.WindowType

object WindowReporter {
    val INVALID_INDEX = -1
    val homeButtonName = "home_button"

    /**
     * 对外上报窗口类型事件，比如底边sheet，中间dialog，上边snackBar等等
     */
    fun reportWindowEvent(view: View, index: Int, windowType: WindowType) {
        // Nothing is sent while the reporter is null; the window info and timestamp are read at
        // call time for each report.
        reporter?.onViewReport(
                view,
                index,
                AccessibilityWindowHelper.currentWindowInfo(),
                windowType,
                System.currentTimeMillis()
        )
    }

    /**
     * Same stamping as window reports, but it carries event tags and a code instead of a view and
     * an index.
     */
    fun reportEvent(eventTags: String, eventCode: Int) {
        reporter?.onAutoReport(eventTags, eventCode, AccessibilityWindowHelper.currentWindowInfo(), System.currentTimeMillis())
    }

    private var reporter: AutoReportListener? = null

}
