/*
 * Shows one hour label, inflated from a layout and laid out vertically at full width with bottom
 * gravity. Setting time rewrites the label to follow the system 12- or 24-hour setting. View
 * lookups go through a small id cache, so repeated updates skip findViewById once a view has been
 * found.
 */
package com.tencent.wework.enterprise.todo.trid.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import java.util.HashMap
import unnamed.CalendarTimeUtil
import unnamed.LayoutIds
import unnamed.LocaleUtil2
import unnamed.StringIds
import unnamed.ViewIds

class TridTimeRow : LinearLayout {

    /**
     * In 12-hour format, values above 12 show minus 12 (15 shows 3), while 0 through 12 show as
     * they are. The morning tag appears at 0, and the afternoon tag at 12 or at 13 depending on
     * CalendarTimeUtil.isTwelveHourClock. In 24-hour format the value shows unchanged and the tag
     * is not touched.
     */
    var time = 0
        set(time) {
            field = time
            LocaleUtil2.checkLocale()
            if (!DateFormat.is24HourFormat(WwUtil.appContext)) {
                if (time <= 12) {
                    (findCachedView(ViewIds.timeTxt) as TextView).text =
                            WwUtil.formatString(StringIds.hourFormat, time)
                } else {
                    (findCachedView(ViewIds.timeTxt) as TextView).text =
                            WwUtil.formatString(StringIds.hourFormat, time - 12)
                }
                if (time == 0) {
                    (findCachedView(ViewIds.timeTagTxt) as TextView).text = WwUtil.getString(StringIds.amText)
                    (findCachedView(ViewIds.timeTagTxt) as TextView).visibility = View.VISIBLE
                }
                if (CalendarTimeUtil.isTwelveHourClock && time == 12) {
                    (findCachedView(ViewIds.timeTagTxt) as TextView).text = WwUtil.getString(StringIds.pmText)
                    (findCachedView(ViewIds.timeTagTxt) as TextView).visibility = View.VISIBLE
                }
                if (!CalendarTimeUtil.isTwelveHourClock && time == 13) {
                    (findCachedView(ViewIds.timeTagTxt) as TextView).text = WwUtil.getString(StringIds.pmText)
                    (findCachedView(ViewIds.timeTagTxt) as TextView).visibility = View.VISIBLE
                }
            } else {
                (findCachedView(ViewIds.timeTxt) as TextView).text = WwUtil.formatString(StringIds.hourFormat, time)
            }
        }
    private var viewCache: HashMap<Int, View?>? = null

    private fun init() {
        inflate(context, LayoutIds.tridTimeRow, this)
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    /**
     * The map is created on first use. A null lookup is stored too, but since the check is for
     * null, that id is searched again on the next call.
     */
    private fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var result = viewCache!![id]
        if (result == null) {
            result = findViewById(id)
            viewCache!![id] = result
        }
        return result
    }
}
