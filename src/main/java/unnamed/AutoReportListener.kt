/*
 * Callback contract for receiving automatic report data and per-view report events with position
 * details.
 */
package unnamed

import android.view.View
import com.tencent.wework.autoreport.WindowType

/**
 * 上报监听器
 */
interface AutoReportListener {

    fun onAutoReport(kvMap: String, source: Int, minT: Long, maxT: Long)

    fun onViewReport(
        view: View, offset: Int, viewHeight: Long, viewPos: WindowType, position: Long
    )
}
