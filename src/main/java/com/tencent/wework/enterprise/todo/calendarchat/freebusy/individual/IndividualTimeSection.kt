/*
 * Specialises the appointment time section so that its rows are IndividualTimeRow instances and
 * its cell heights come from FreeBusyConfig. A range change is passed on to each
 * AppointmentTimeRow child of the hour container view, together with the click flag.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy.individual

import android.content.Context
import android.util.AttributeSet

import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.AppointmentTimeRow
import com.tencent.wework.enterprise.todo.calendarchat.freebusy.AppointmentTimeSection

import unnamed.FreeBusyConfig
import unnamed.ViewIds

class IndividualTimeSection : AppointmentTimeSection {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
    )

    /**
     * Each row created here uses the PM and 24-hour label handling of IndividualTimeRow.
     */
    override fun createTimeRow(): AppointmentTimeRow {
        return IndividualTimeRow(getContext())
    }

    override fun onRangeChanged(min: Int, max: Int, itemClicked: Boolean) {
        val parent = findViewById<BaseLinearLayout>(ViewIds.hourContainer)
        val count: Int = parent.getChildCount()
        for (i in 0..count) {
            val child =
                    findViewById<BaseLinearLayout>(ViewIds.hourContainer).getChildAt(i)
            // Only AppointmentTimeRow children receive the range; any other child in hourContainer is
            // ignored.
            if (child is AppointmentTimeRow) {
                child.onRangeChanged(min, max, itemClicked)
            }
        }
    }

    /**
     * Row height and quarter-row height are read from FreeBusyConfig, the same source
     * IndividualOneDayLayout uses for its grid offsets.
     */
    override fun getCellHeight(): Int {
        return FreeBusyConfig.rowHeight
    }

    override fun getOneQuarterCellHeight(): Int {
        return FreeBusyConfig.quarterRowHeight
    }
}
