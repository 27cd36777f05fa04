/*
 * A row for one calendar occurrence in a weekday list, showing a weekday label, an optional sonar
 * number, the subject, a time and location line, and a coloured bar. setData first resets each
 * style it may change (colours, bar alpha, background) and then applies the expired and selected
 * states. Because of that reset, a reused row carries no styling over from the occurrence it
 * showed before. Each constructor runs initView, which inflates the children that every lookup
 * needs.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.CalendarBookManager
import unnamed.ResourceIds10
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.StringUtil3
import unnamed.ViewIds10
import unnamed.WrapCalOccurrence
import unnamed.WrapCalendarDetail
import unnamed.timeInfo
import unnamed.isExpired

class WeekDayScheduleView : LinearLayout {
    private fun initView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(WwUtil.getColor(ResourceIds10.week_day_schedule_bg))
        inflate(context, ResourceIds17.week_day_schedule_view, this)
    }

    fun setData(data: WrapCalOccurrence, mSelected: Boolean, hideBottomLine: Boolean) {
        // The bar colour resolves data.color against the occurrence's calendar book type. When the
        // occurrence or its calendarBook is null, WrapCalendarDetail.defaultBookType() is used
        // instead.
        findViewById<View>(ViewIds10.bariier_line).setBackgroundColor(CalendarBookManager.resolveColor(data.color, data.occurrence?.calendarBook?.type ?: WrapCalendarDetail.defaultBookType()))
        findViewById<TextView>(ViewIds10.weekdayTxt).text = data.weekDay
        // The sonar number appears only when it is positive. Zero or a negative value hides the
        // field with GONE, so it takes no space.
        if (data.sonar > 0) {
            findViewById<TextView>(ViewIds10.sonarDayTxt).text = data.sonar.toString()
            findViewById<TextView>(ViewIds10.sonarDayTxt).visibility = VISIBLE
        } else {
            findViewById<TextView>(ViewIds10.sonarDayTxt).visibility = GONE
        }
        // These reset the subject colour, the background and the bar alpha to their defaults
        // before the expired check, which may override them.
        findViewById<TextView>(ViewIds10.subject).setTextColor(WwUtil.getColor(ResourceIds10.text_primary))
        findViewById<LinearLayout>(ViewIds10.descLayout).background = null

        findViewById<View>(ViewIds10.bariier_line).alpha = 1.0f

        // An expired occurrence gets a bar at 0.6 alpha and a subject in the secondary colour.
        if (data.isExpired) {
            findViewById<View>(ViewIds10.bariier_line).alpha = 0.6f
            findViewById<TextView>(ViewIds10.subject).setTextColor(WwUtil.getColor(ResourceIds10.text_secondary))
        }


        // Selection changes only the weekday and sonar text colours: secondary when selected,
        // primary otherwise. It leaves the subject untouched.
        if (mSelected) {
            findViewById<TextView>(ViewIds10.weekdayTxt).setTextColor(WwUtil.getColor(ResourceIds10.text_secondary))
            findViewById<TextView>(ViewIds10.sonarDayTxt).setTextColor(WwUtil.getColor(ResourceIds10.text_secondary))
        } else {
            findViewById<TextView>(ViewIds10.weekdayTxt).setTextColor(WwUtil.getColor(ResourceIds10.text_primary))
            findViewById<TextView>(ViewIds10.sonarDayTxt).setTextColor(WwUtil.getColor(ResourceIds10.text_primary))
        }
        findViewById<TextView>(ViewIds10.subject).text = StringUtil3.utf8String(data.occurrence.event?.subject)
        val location: CharSequence = StringUtil3.utf8String(data.occurrence.event?.location)
        findViewById<TextView>(ViewIds10.infoTxt).run {
            // Without an event the info line is hidden. With an event it shows the time alone when
            // location is empty. Otherwise it formats schedule_time_and_location with timeInfo and
            // the location, for example location "Room 3" yields that string filled with the time
            // and "Room 3".
            if (data.occurrence.event == null) {
                visibility = View.GONE
            } else {
                if (!location.isNullOrEmpty()) {
                    text = WwUtil.formatString(StringRes9.schedule_time_and_location, data.timeInfo, location)
                } else {
                    text = data.timeInfo
                }
                visibility = View.VISIBLE
            }
        }
        // The caller passes true to hide the divider, for example on the last row.
        findViewById<View>(ViewIds10.bottomDivider).visibility = if (hideBottomLine) GONE else VISIBLE
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }
}
