/*
 * Adapts the shared appointment time row to the individual free/busy view. setTimeValue stores the
 * hour and shows it through Strings.hour_format, adding 12 in PM mode only when the 24-hour flag
 * is set. onRangeChanged always shifts the hour by 12 in PM mode, converts it to minutes and hides
 * the label when it equals either end of the range.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy.individual

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.AppointmentTimeRow
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.AppointmentTimeSection

import unnamed.Strings
import unnamed.ViewIds

class IndividualTimeRow : AppointmentTimeRow {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onRangeChanged(min: Int, max: Int, itemClicked: Boolean) {
        // E.g. hour 3 in PM mode becomes 15, or 900 minutes, so a range ending at 900 hides this
        // label.
        var time: Int = super.time
        if (mode == AppointmentTimeSection.PM_MODE) {
            time += 12
        }
        val label = findViewById<TextView>(ViewIds.timeTxt)
        val minutes = time * 60
        // Hide the label at the start or end of the selected range
        label.visibility =
                if ((minutes == min) || minutes == max) View.GONE else View.VISIBLE
    }

    override fun setTimeValue(value: Int) {
        super.time = value
        var time: Int = value
        if (is24Hour && mode == AppointmentTimeSection.PM_MODE) {
            time += 12
        }
        val label = findViewById<TextView>(ViewIds.timeTxt)
        label.text = WwUtil.u1(Strings.hour_format, time)
    }
}
