/*
 * Dispatches accessibility events normally, then passes click, long-click and focus events to
 * WindowReporter, tagged with this delegate's windowType; in a Dialog window, a TextView whose
 * text equals dialogIgnoredText is not reported.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import com.tencent.wework.autoreport.WindowType

class AccessibilityReportDelegate(private val windowType: WindowType) : View.AccessibilityDelegate() {
    companion object {
        private const val TAG: String = "XAccessibilityDelegate"
        private val dialogIgnoredText = "结束录制"
    }

    override fun sendAccessibilityEvent(host: View?, eventType: Int) {
        Log.d(TAG, "AccessibilityEvent-Type:$eventType  view!=null->${host != null}")
        // A null host is logged and dropped; otherwise super runs first, so the checks below only
        // decide reporting.
        host ?: return
        super.sendAccessibilityEvent(host, eventType)

        if (host is TextView && windowType == WindowType.Dialog && host.text == dialogIgnoredText) {
            return
        }

        if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED
            || eventType == AccessibilityEvent.TYPE_VIEW_LONG_CLICKED
            || eventType == AccessibilityEvent.TYPE_VIEW_FOCUSED) {

            WindowReporter.reportWindowEvent(host, eventType, windowType)
        }
    }
}
