/*
 * A horizontal row that fills its parent's width and wraps its content height, inflated from the
 * placeholder layout. Its am/pm text is hidden when the device uses 24-hour time.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.LayoutIds
import unnamed.ViewIds

class AppointmentPlaceHolderView : LinearLayout {
    constructor(context: Context) : super(context) {
        this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initView()
    }

    fun initView() {
        View.inflate(this.context, LayoutIds.freeBusyPlaceHolderView, this)
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        orientation = HORIZONTAL

        val textView: TextView = findViewById(ViewIds.amPmTxt)
        // The system setting is read once, when the view is built, so a later change shows only in
        // newly built views.
        textView.visibility = if (DateFormat.is24HourFormat(WwUtil.appContext)) GONE else VISIBLE
    }
}
