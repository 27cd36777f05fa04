/*
 * Builds one half-day block of hour rows inside its hour container. setSectionMode picks the
 * morning or afternoon hour list from the companion's precomputed arrays. It sets the am/pm label
 * and icon when the device uses 12-hour time. It then creates one row per hour through
 * createTimeRow, so subclasses can supply their own row type and cell heights.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import unnamed.ColorIds
import unnamed.DimenIds
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds

open class AppointmentTimeSection : RelativeLayout {
    constructor(context: Context) : super(context) {
        WwUtil.getColor(ColorIds.primaryColor)
        WwUtil.getColor(ColorIds.cellBackground)
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        WwUtil.getColor(ColorIds.primaryColor)
        WwUtil.getColor(ColorIds.cellBackground)
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        WwUtil.getColor(ColorIds.primaryColor)
        WwUtil.getColor(ColorIds.cellBackground)
        this.initView()
    }

    /**
     * Factory hook that setSectionMode calls once per hour. Overriding it changes the row class
     * used for every row.
     */
    open fun createTimeRow(): AppointmentTimeRow {
        return AppointmentTimeRow(this.context)
    }

    fun initView() {
        View.inflate(this.context, LayoutIds.freeBusyTimeSection, this)
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        // Turns off clipping of children and of padding, so child views may draw outside this
        // section's bounds.
        setClipChildren(false)
        clipToPadding = false
    }

    /**
     * Does nothing here. It is open so that subclasses can react to a range change.
     */
    open fun onRangeChanged(start: Int, end: Int, enabled: Boolean) {
    }

    open fun getCellHeight(): Int {
        return WwUtil.getDimensionPixelSize(DimenIds.cellHeight)
    }

    open fun getOneQuarterCellHeight(): Int {
        return WwUtil.getDimensionPixelSize(DimenIds.quarterCellHeight)
    }

    fun setSectionMode(sectionMode: Int) {
        // Values other than AM_MODE (0) and PM_MODE (1) leave the section untouched.
        if (sectionMode >= AM_MODE && sectionMode <= PM_MODE) {
            val is24Hour = DateFormat.is24HourFormat(WwUtil.appContext)
            val timeContainerView: BaseLinearLayout = this.findViewById(ViewIds.hourContainer)
            // Clearing first means each call rebuilds the rows instead of adding to the existing
            // ones.
            timeContainerView.removeAllViews()
            // In 24-hour mode the am/pm text and icon are not changed and keep their current
            // contents.
            if (!is24Hour) {
                if (sectionMode == AM_MODE) {
                    val textView: TextView = this.findViewById(ViewIds.amPmTxt)
                    textView.setText(WwUtil.getString(StringIds.amLabel))
                    this.findViewById<ImageView>(ViewIds.amPmIcon).setImageResource(DrawableIds.amIcon)
                } else if (sectionMode == PM_MODE) {
                    val textView: TextView = this.findViewById(ViewIds.amPmTxt)
                    textView.setText(WwUtil.getString(StringIds.pmLabel))
                    this.findViewById<ImageView>(ViewIds.amPmIcon).setImageResource(DrawableIds.pmIcon)
                }
            }

            val hours = sectionHours

            // The morning list is 0 to 12 (13 rows) and the afternoon list is 1 to 12 (12 rows).
            for (hour in hours[sectionMode]) {
                if (hour != null) {
                    val row: AppointmentTimeRow = this.createTimeRow()
                    // The noon row of the afternoon section only takes a quarter cell.
                    if (sectionMode == PM_MODE && hour == NOON_HOUR) {
                        row.layoutParams = ViewGroup.LayoutParams(-1, this.getOneQuarterCellHeight())
                    } else {
                        row.layoutParams = ViewGroup.LayoutParams(-1, this.getCellHeight())
                    }

                    // These two setters must run before setTimeValue, which reads both of them to
                    // choose the displayed hour.
                    row.setIs24HourFormat(is24Hour)
                    row.setSectionMode(sectionMode)
                    row.setTimeValue(hour)
                    // In 12-hour mode only the morning 11 o'clock row gets the noon label.
                    if (hour == 11 && sectionMode == AM_MODE && !is24Hour) {
                        row.showAmPmLabel()
                    }

                    val targetTimeContainerView: BaseLinearLayout = this.findViewById(ViewIds.hourContainer)
                    targetTimeContainerView.addView(row)
                }
            }
        }

    }

    companion object {
        const val AM_MODE = 0
        const val PM_MODE = 1
        /**
         * Index 0 is the morning list and index 1 the afternoon list, matching AM_MODE and
         * PM_MODE.
         */
        private val sectionHours = arrayOf(buildHours(FIRST_HOUR, NOON_HOUR), buildHours(FIRST_HOUR + 1, NOON_HOUR))
        const val FIRST_HOUR = 0
        const val NOON_HOUR = 12
        /**
         * Returns the same array that setSectionMode reads, not a copy.
         */
        val hoursBySection: Array<Array<Int?>>
            get() {
                return sectionHours
            }

        fun getPmMode(): Int {
            return PM_MODE
        }

        // Hours from first to last, both included.
        private fun buildHours(first: Int, last: Int): Array<Int?> {
            // There are last - first + 1 slots, for example 13 for 0..12. The loop fills every
            // slot in order.
            val result = arrayOfNulls<Int?>(last - first + 1)
            var count = 0

            for (hour in first..last) {
                result[count++] = hour
            }

            return result 
        }
    }
}
