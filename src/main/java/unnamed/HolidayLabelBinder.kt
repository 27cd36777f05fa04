/*
 * Shows or hides a TextView label for a holiday or an adjusted workday on a given date. The label
 * appears only for a China locale in a UTC+8 zone, when the setting allows it; otherwise the view
 * is GONE.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.logic.CalendarService
import java.util.Locale
import java.util.TimeZone

object HolidayLabelBinder {
    /**
     * The array is indexed by the calendar type: 0 is empty, 1 is holiday and 2 is workday.
     */
    @JvmField
    val holidayLabels: Array<String> = arrayOf<String>(
        "",
        WwUtil.getString(StringResources.holidayLabel),
        WwUtil.getString(StringResources.workdayLabel)
    )

    /**
     * Only the country code is compared, so any language with country CN matches.
     */
    val isChinaLocale: Boolean
        get() = Locale.CHINA.country == WwUtil.getDefaultLocale().country

    /**
     * 是否在东八区使用本地时区
     */
    val isGmt8Timezone: Boolean
        get() = TimeZone.getTimeZone("GMT+8").getRawOffset() == TimeZone.getDefault().getRawOffset()

    fun bindHolidayLabel(textView: TextView, timestamp: Long) {
        // The timestamp is in milliseconds; the service takes seconds.
        var holiday = CalendarService.getService().GetHolidayAndWorkType(timestamp / 1000).toInt()
        // Out-of-range types fall back to the empty label
        if (holiday < 0 || holiday > 2) {
            holiday = 0
        }
        var workDayColor = -1
        when (holiday) {
            1 -> workDayColor = WwUtil.getColor(textView.context, ResColors.holidayLabelColor)
            2 -> workDayColor = WwUtil.getColor(textView.context, ResColors.workdayLabelColor)
        }
        val label = holidayLabels.get(holiday)
        // A blank label, so type 0, never shows. The zone check compares raw offsets only, so any
        // UTC+8 zone passes.
        var needShow =
            isChinaLocale && !label.isNullOrBlank() && !CalendarTimeUtil.isHolidayLabelDisabled() && isGmt8Timezone
        if (needShow) {
            textView.setTextColor(workDayColor)
            textView.setVisibility(View.VISIBLE)
            textView.setText(label)
        } else {
            textView.setVisibility(View.GONE)
        }
    }
}
