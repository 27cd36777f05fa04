/*
 * Formats a millisecond timestamp with a localized pattern resource. Timestamps in the current
 * year get month-day patterns and others get year-month-day patterns, with hour and minute added
 * when isMultiRow is true.
 */
package unnamed

import android.text.format.DateFormat
import android.text.format.Time
import com.tencent.wework.common.utils.WwUtil

object TimeFormatHelper {

    fun formatTime(time: Long, isMultiRow: Boolean): String {
        val now = Time()
        now.setToNow()

        val itemTime = Time()
        itemTime.set(time)

        val formatResId: Int
        // For example, a timestamp from last year with isMultiRow false uses common_yyyy_m_d_1.
        if (DateUtil2.isSameYear(now, itemTime)) {
            formatResId = if (isMultiRow) CommonStrings.common_m_d_hh_mm_1 else CommonStrings.common_m_d_1
        } else {
            formatResId = if (isMultiRow) CommonStrings.common_yyyy_m_d_hh_mm_1 else CommonStrings.common_yyyy_m_d_1
        }

        return DateFormat.format(WwUtil.getString(formatResId), time).toString()
    }
}
