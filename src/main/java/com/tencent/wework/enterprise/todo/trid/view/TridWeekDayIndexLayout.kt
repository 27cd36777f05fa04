/*
 * A fixed-size column header that shows one day's number and weekday name, picks a colour for
 * today or any other day, and binds a holiday label. Each constructor runs init, which sizes the
 * view, inflates its children into it and then calls setupViews. setData(position) must run after
 * that, because it finds the inflated children by id and fills them from CalendarTimeUtil's data
 * for that day index.
 */
package com.tencent.wework.enterprise.todo.trid.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.AttrIds
import unnamed.CalendarTimeUtil
import unnamed.ColorIds
import unnamed.HolidayLabelBinder
import unnamed.LayoutIds
import unnamed.LayoutDimens
import unnamed.ViewIds

class TridWeekDayIndexLayout : RelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        // Width comes from LayoutDimens.COLUMN_WIDTH and height is 60dp converted to pixels, so
        // the size is set in code, not by the inflated layout.
        layoutParams = RelativeLayout.LayoutParams(LayoutDimens.COLUMN_WIDTH, WwUtil.dip2px(60.0f))
        // Inflating with this as root attaches the children directly to this layout, which is what
        // lets setData find them with findViewById.
        inflate(context, LayoutIds.tridWeekDayIndexLayout, this)
        gravity = Gravity.CENTER_VERTICAL
        setupViews()
    }

    /**
     * Empty hook, called last in init.
     */
    fun setupViews() {
    }

    /**
     * The same position is used for the day info, the today check and the holiday label's
     * start-of-day time.
     */
    fun setData(position: Int) {
        val information = CalendarTimeUtil.getDayInfo(position)

        findViewById<TextView>(ViewIds.dayTxt).apply {
            text = information.dayValue.toString()
        }
        findViewById<TextView>(ViewIds.weekdayTxt).apply {
            text = WwUtil.getString(information.weekDayResId)
        }
        // Only the day matching CalendarTimeUtil.getTodayDayIndex() gets the today colour.
        if (position == CalendarTimeUtil.getTodayDayIndex()) {
            findViewById<TextView>(ViewIds.dayTxt).setTextColor(WwUtil.getColor(ColorIds.todayText))
            findViewById<TextView>(ViewIds.weekdayTxt).setTextColor(WwUtil.getColor(ColorIds.todayText))
        } else {
            // The else branch sets the default colour explicitly, so a view first filled for today
            // goes back to normal when it is given another position.
            findViewById<TextView>(ViewIds.dayTxt).setTextColor(WwUtil.getAttrColor(context, AttrIds.defaultTextColor))
            findViewById<TextView>(ViewIds.weekdayTxt).setTextColor(WwUtil.getAttrColor(context, AttrIds.defaultTextColor))
        }
        findViewById<ConfigurableTextView>(ViewIds.vacationTxt).apply {
            HolidayLabelBinder.bindHolidayLabel(this, CalendarTimeUtil.getDayStartMillis(position))
        }
    }
}
