/*
 * One hour line in a time section, with its height set to a full cell. The section sets the format
 * flag and the section mode before it passes the hour, because the displayed text depends on both.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.DimenIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds

open class AppointmentTimeRow : RelativeLayout {
    /**
     * Holds the hour as passed to setTimeValue, without the afternoon shift applied to the
     * displayed text.
     */
    var time: Int = 0
    var mode: Int = 0
    var is24Hour: Boolean = false

    constructor(ctx: Context) : super(ctx) {
        this.initView()
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        this.initView()
    }

    fun initView() {
        View.inflate(this.context, LayoutIds.freeBusyTimeRow, this)
        layoutParams = ViewGroup.LayoutParams(-1, WwUtil.getDimensionPixelSize(DimenIds.cellHeight))
    }

    /**
     * Shows the am/pm text and fills it with the noon label. The section calls this only for the
     * 11 o'clock morning row in 12-hour mode.
     */
    fun showAmPmLabel() {
        val textView: TextView = this.findViewById(ViewIds.amPmTxt)
        textView.visibility = View.VISIBLE
        val targetTextView: TextView = this.findViewById(ViewIds.amPmTxt)
        targetTextView.setText(WwUtil.getString(StringIds.noonLabel))
    }

    /**
     * Does nothing here. It is open so that subclasses can react to a range change.
     */
    open fun onRangeChanged(start: Int, end: Int, enabled: Boolean) {
    }

    fun getTimeValue(): Int {
        return this.time
    }

    fun setIs24HourFormat(is24HourFormat: Boolean) {
        this.is24Hour = is24HourFormat
    }

    fun setSectionMode(pmMode: Int) {
        mode = pmMode
    }

    open fun setTimeValue(hour: Int) {
        // In 24-hour mode the afternoon section shows hour + 12, so 3 is shown as 15. Every other
        // case shows the hour unchanged.
        val h = if (this.is24Hour && this.mode == AppointmentTimeSection.getPmMode()) hour + 12 else hour
        this.time = hour
        val textView: TextView = this.findViewById(ViewIds.timeTxt)
        textView.text = WwUtil.formatString(StringIds.hourFormat, h)
    }
}
