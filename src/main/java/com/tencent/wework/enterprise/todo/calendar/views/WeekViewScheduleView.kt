/*
 * Renders one calendar occurrence as a block in the week view: a 70dp-wide, full-height layout
 * whose bar and background are tinted with the calendar book's color. setData fills the subject,
 * the time info and an end-day label for the given day, greys out expired items and binds the view
 * to the event's schedule id. The background alpha chosen there is kept in currentAlpha so that
 * setPressed can raise it while pressed and restore it afterwards.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil

import unnamed.AttrIds
import unnamed.CalendarBookManager
import unnamed.CalendarDataManager
import unnamed.ColorIds
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.StringUtil3
import unnamed.ViewIds10
import unnamed.WrapCalOccurrence
import unnamed.WrapCalendarDetail
import unnamed.endTimeInfo
import unnamed.timeInfo
import unnamed.isAllDay
import unnamed.isEndOfEvent
import unnamed.isExpired

class WeekViewScheduleView : RelativeLayout {
    /**
     * Background alpha to restore when the press ends; setData sets it to normalAlpha (76) or
     * dimmedAlpha (38).
     */
    private var currentAlpha = normalAlpha

    /**
     * Called from every constructor, so each instance is sized, given its default background and
     * filled with the inflated child layout before setData can look up its children.
     */
    fun setupView() {
        layoutParams = RelativeLayout.LayoutParams(defaultWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        this.setBackgroundColor(WwUtil.getColor(ColorIds.calendar_week_view_schedule_default_color))
        View.inflate(context, ResourceIds17.week_view_schedule_view, this)
    }

    /**
     * The color, text colors, alpha and maxLines are all reset on each call, so state from an
     * earlier binding, such as the grey of an expired item, does not carry over.
     */
    fun setData(data: WrapCalOccurrence, currentDay: Int) {
        // Falls back to the default book type when the occurrence or its calendar book is null.
        val resolveColor = CalendarBookManager.helper.resolveColor(data.color, data.occurrence?.calendarBook?.type
                ?: WrapCalendarDetail.defaultBookType())
        findViewById<View>(ViewIds10.bariier_line).setBackgroundColor(resolveColor)
        setBackgroundColor(resolveColor)
        findViewById<TextView>(ViewIds10.subject).setTextColor(WwUtil.getColor(ColorIds.calendar_week_view_schedule_default_text_color))
        findViewById<View>(ViewIds10.bariier_line).alpha = 1f
        findViewById<TextView>(ViewIds10.infoTxt).setTextColor(WwUtil.getAttrColor(context, AttrIds.calendar_week_view_schedule_info_text_color))

        currentAlpha = WeekViewScheduleView.normalAlpha
        if (data.isExpired) {
            findViewById<View>(ViewIds10.bariier_line).alpha = 0.6f
            findViewById<TextView>(ViewIds10.subject).setTextColor(WwUtil.getColor(ColorIds.calendar_color_777777))
            findViewById<TextView>(ViewIds10.infoTxt).setTextColor(WwUtil.getColor(ColorIds.calendar_color_777777))
            currentAlpha = WeekViewScheduleView.dimmedAlpha
        }
        // The background was just set to the solid book color, and this alpha turns it into a tint
        // behind the text.
        background.alpha = currentAlpha

        if (data.isReadable) {
            findViewById<TextView>(ViewIds10.subject).setText(StringUtil3.nullToEmpty(data.occurrence.event?.subject))
        } else {
            findViewById<TextView>(ViewIds10.subject).setText(WwUtil.getString(StringRes9.schedule_unreadable_subject));
        }

        if (data.occurrence.event == null) {
            findViewById<TextView>(ViewIds10.infoTxt).visibility = RelativeLayout.GONE
        } else if (data.isAllDay(currentDay)) {
            findViewById<TextView>(ViewIds10.infoTxt).text = WwUtil.getString(StringRes9.schedule_all_day)
        } else {
            // On the event's end day this text is replaced further down by endTimeInfo.
            findViewById<TextView>(ViewIds10.infoTxt).text = data.timeInfo
            findViewById<TextView>(ViewIds10.infoTxt).visibility = RelativeLayout.VISIBLE
        }
        val scheduleId = data.occurrence.event?.scheduleId
        if (scheduleId != null) {
            CalendarDataManager.bindSchedule(this, scheduleId)
        }
        // Copies infoTxt's colors, so it has to run after the expired branch has set them; the day
        // label then matches the info line, grey or normal.
        findViewById<TextView>(ViewIds10.dayState).setTextColor(findViewById<TextView>(ViewIds10.infoTxt).textColors)
        if (data.isEndOfEvent(currentDay)) {
            findViewById<TextView>(ViewIds10.dayState).text = WwUtil.getString(StringRes9.schedule_end_day)
            findViewById<TextView>(ViewIds10.dayState).visibility = RelativeLayout.VISIBLE
            findViewById<TextView>(ViewIds10.infoTxt).setText(data.endTimeInfo)
            // Subject gets 2 lines while the end-day label is shown and 3 when it is hidden.
            findViewById<TextView>(ViewIds10.subject).maxLines = 2
        } else {
            findViewById<TextView>(ViewIds10.dayState).visibility = RelativeLayout.GONE
            findViewById<TextView>(ViewIds10.subject).maxLines = 3
        }
    }

    /**
     * While pressed the background alpha is 102 (0.4 of 255); on release it goes back to whatever
     * setData chose.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        if (pressed) {
            background.alpha = WeekViewScheduleView.pressedAlpha
        } else {
            background.alpha = currentAlpha
        }
    }

    companion object {
        /**
         * 70dp converted to pixels once, when the companion object is initialised.
         */
        val defaultWidth: Int = WwUtil.dip2px(70f)
        // background alpha values on the 0..255 scale
        val pressedAlpha = (255 * 0.4).toInt()
        val normalAlpha = (255 * 0.3).toInt()
        val highlightAlpha = (255 * 0.6).toInt()
        val dimmedAlpha = (255 * 0.15).toInt()
        val fadedAlpha = (255 * 0.25).toInt()
    }

    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        setupView()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        setupView()
    }
}
