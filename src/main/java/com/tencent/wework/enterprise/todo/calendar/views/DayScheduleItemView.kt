/*
 * Shows one calendar occurrence as a row in a day's schedule list. Each constructor calls
 * setupLayout, which inflates the row and moves the coloured bar's left margin to make room for
 * the time column. setData then fills the views for one occurrence on one day of its span. It
 * first sets colours, alpha and backgrounds back to normal and only then applies expired styling,
 * so a reused row keeps nothing from an earlier bind. The location line is built in one builder
 * from meeting-room text, location, event content and calendar name, and it is hidden if it ends
 * up empty.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.weworklocal.foundation.logic.CalendarService
import unnamed.WrapCalendarDetail
import unnamed.AccountProvider
import unnamed.AttrIds
import unnamed.CalendarBookManager
import unnamed.CalendarDataManager
import unnamed.CalendarEmailHelper
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.FontEngine
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ViewIds
import unnamed.WrapCalOccurrence
import unnamed.toUtf8StringAlt
import unnamed.endTimeInfo
import unnamed.timeInfo
import unnamed.isAllDay
import unnamed.isEndOfEvent
import unnamed.isExpired

class DayScheduleItemView : LinearLayout {
    constructor(context: Context) : super(context) {
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setupLayout()
    }

    fun setupLayout() {
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants: full width, height wrapping
        // the content.
        layoutParams = LayoutParams(-1, -2)
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        setBackground(WwUtil.getDrawable(DrawableIds.schedule_item_bg))
        inflate(context, LayoutIds.day_schedule_item_view, this)
        // The margin is changed only when the bar's parent is a ConstraintLayout; in any other
        // case the margin from the layout file stays.
        val timeView = findViewById<View>(ViewIds.bariier_line)
        val timeViewLayoutParams = timeView.layoutParams
        if (timeViewLayoutParams is ConstraintLayout.LayoutParams) {
            val is24H = DateFormat.is24HourFormat(WwUtil.appContext)
            val fontSize = FontEngine.getInstance().getFontLevel()

            // extra margin depending on the font level
            val time24Space = when (fontSize) {
                // Font levels 3 to 7 add 6 to 22 dp in steps of 4 dp; every other level adds
                // nothing.
                3 -> 6f
                4 -> 10f
                5 -> 14f
                6 -> 18f
                7 -> 22f
                else -> 0f
            }
            // For the 12-hour clock, levels 3 to 7 add 8 to 32 dp in steps of 6 dp; every other
            // level adds nothing.
            val time12Space = when (fontSize) {
                3 -> 8f
                4 -> 14f
                5 -> 20f
                6 -> 26f
                7 -> 32f
                else -> 0f
            }

            // Example at font level 5: a 24-hour clock gives 66 + 14 = 80 dp, and a 12-hour clock
            // gives 66 + 20 + 20 = 106 dp. The fixed extra 20 dp applies at every level.
            if (is24H) {  // 24小時時間
                timeViewLayoutParams.leftMargin = WwUtil.dip2px(66 + time24Space)
            } else {
                timeViewLayoutParams.leftMargin = WwUtil.dip2px(66 + 20 + time12Space)
            }
            // The layout is requested on the bar itself so the new margin takes effect.
            findViewById<View>(ViewIds.bariier_line).requestLayout()
        }
    }

    /**
     * datePosition goes to isAllDay and isEndOfEvent, so an event that spans several days can show
     * differently on each day.
     */
    fun setData(data: WrapCalOccurrence, datePosition: Int) {
        findViewById<View>(ViewIds.bariier_line).apply {
            val calColor = data.color
            // If the occurrence or its calendar book is null, the default book type is used.
            // resolveColor turns the event colour and book type into the colour painted on the
            // bar.
            val bookType = data.occurrence?.calendarBook?.type ?: WrapCalendarDetail.defaultBookType()
            val realColor = CalendarBookManager.resolveColor(calColor, bookType)
            setBackgroundColor(realColor)
        }
        findViewById<ConfigurableTextView>(ViewIds.startTime).setTextColor(WwUtil.getColor(ColorIds.text_primary))
        findViewById<ConfigurableTextView>(ViewIds.dayState).setTextColor(WwUtil.getColor(ColorIds.text_secondary))
        findViewById<ConfigurableTextView>(ViewIds.subject).setTextColor(WwUtil.getColor(ColorIds.text_primary))
        findViewById<LinearLayout>(ViewIds.descLayout).setBackground(null)
        findViewById<View>(ViewIds.bariier_line).alpha = 1.0f
        findViewById<ConfigurableTextView>(ViewIds.location).setTextColor(WwUtil.getAttrColor(context, AttrIds.location_text_color))
        // An expired event dims the bar to 60% and uses the expired colour for time, subject and
        // location. dayState picks up the same colour further down by copying startTime's colours.
        if (data.isExpired) {
            findViewById<View>(ViewIds.bariier_line).alpha = 0.6f
            findViewById<ConfigurableTextView>(ViewIds.startTime).setTextColor(WwUtil.getColor(ColorIds.text_expired))
            findViewById<ConfigurableTextView>(ViewIds.subject).setTextColor(WwUtil.getColor(ColorIds.text_expired))
            // 地点颜色与时间一致
            findViewById<ConfigurableTextView>(ViewIds.location).setTextColor(findViewById<ConfigurableTextView>(ViewIds.startTime).textColors)
        }
        if (data.isAllDay(datePosition)) {
            findViewById<ConfigurableTextView>(ViewIds.startTime).text = WwUtil.getString(StringIds.all_day)
        } else {
            findViewById<ConfigurableTextView>(ViewIds.startTime).text = data.timeInfo
        }

        run {
            findViewById<ConfigurableTextView>(ViewIds.dayState).apply {
                setTextColor(this@DayScheduleItemView.findViewById<ConfigurableTextView>(ViewIds.startTime).textColors)
                // On the day the event ends, the end label is shown and startTime is overwritten
                // with endTimeInfo, even if the all-day text was set above.
                if (data.isEndOfEvent(datePosition)) {
                    text = WwUtil.getString(StringIds.day_state_end)
                    visibility = View.VISIBLE
                    this@DayScheduleItemView.findViewById<ConfigurableTextView>(ViewIds.startTime).text = data.endTimeInfo
                } else {
                    visibility = View.GONE
                }
            }
        }

        // An occurrence that isn't readable gets a fixed no-permission subject instead of its own.
        findViewById<ConfigurableTextView>(ViewIds.subject).text = if (data.isReadable) {
            val subject = CalendarEmailHelper.subjectOrDefault(StringUtil.utf8String(data.occurrence.event?.subject))
            subject
        } else {
            WwUtil.getString(StringIds.no_permission_subject)
        }

        val placeSb = SpannableStringBuilder()

        // With permission type 3 there is no meeting-room text.
        val meetingRoomDesc = if (data.permissionType == 3) "" else CalendarEmailHelper.buildMeetingRoomDesc(
                data.occurrence.event,
                data.occurrence.starttime.toInt(),
                data.occurrence.endtime.toInt())

        val realLocation = StringUtil.utf8String(data.occurrence.event?.location)

        // Meeting-room text counts only when permissionType is not 3, and in that case it is
        // already empty. A comma is added only when both parts are non-blank, so room "R1" and
        // location "Hall" give "R1,Hall".
        if( (meetingRoomDesc.isNotBlank() && data.permissionType != 3)
            || (realLocation.isNotBlank())
        ) {
            // 【会议预定】
            placeSb.append(meetingRoomDesc)

            if(meetingRoomDesc.isNotBlank() && realLocation.isNotBlank()) {
                placeSb.append(",")
            }

            // 【地点】
            placeSb.append(realLocation)
        }

        // If there is still no place text and permissionType is not 3, the event content is used
        // when it is non-blank.
        if( (placeSb.isEmpty()) && (data.permissionType != 3)) {
            // 地点为空时显示日程内容
            data.occurrence.event?.apply {
                content?.toUtf8StringAlt()?.takeIf { it.isNotBlank() }?.let { placeSb.append(it) }
            }
        }

        // The name starts as sourceCalendar. It is cleared when the calendar found by the event's
        // sourceId was created by the current account's vid.
        var calendarName: CharSequence = data.sourceCalendar
        data.occurrence.event?.also { eventEntity ->
            eventEntity.sourceId?.apply {
                // 自己创建的日历不显示日历名称
                val calDetail = this.toUtf8StringAlt()?.let { CalendarService.getService().GetCalendarById(it) }
                calDetail?.apply {
                    if(createVid == AccountProvider.get().vid) {
                        calendarName = ""
                    }
                }
            }
        }

        // The schedule id is stored as the view's tag and passed, with this view and its
        // solidColor, to CalendarDataManager.bindScheduleView.
        val scheduleId = data.occurrence.event.scheduleId.toUtf8String()
        tag = scheduleId
        CalendarDataManager.bindScheduleView(this, scheduleId, solidColor)

        // The calendar name is added only for events not from the system. With no place text it
        // stands alone; otherwise the format string combines the name with the existing text and
        // replaces the builder's contents.
        if( calendarName.isNotEmpty() && !data.isFromSystem) {
            placeSb.apply {  // 拼上日历名称
                if(isEmpty()) append(calendarName)
                else {
                    val shareName = WwUtil.getFormatString(StringIds.calendar_name_with_location, calendarName, placeSb.toString())
                    clear()
                    append(shareName)
                }
            }
        }

        // The location view is hidden whenever the builder is empty, including when a previous
        // bind showed it.
        if(placeSb.isEmpty()) {
            findViewById<ConfigurableTextView>(ViewIds.location).visibility = View.GONE
        } else {
            findViewById<ConfigurableTextView>(ViewIds.location).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(ViewIds.location).text = placeSb
        }
    }
}
