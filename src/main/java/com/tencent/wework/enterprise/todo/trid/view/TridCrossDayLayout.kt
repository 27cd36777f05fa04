/*
 * Lays out one row of cross-day events. `setData` clears the row, then creates a
 * `TridCalEventView` for each item. It sizes and places each one from the item's start day, stop
 * day and index, and sets the row height to cover the lowest event. Widths and x offsets are
 * fractions of a seven-day span scaled to LARGE_HEIGHT, measured from the start of day `pos`, and
 * clicking an event opens its detail activity.
 */
package com.tencent.wework.enterprise.todo.trid.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.api.CalendarEventDetailActivity_Params
import com.tencent.wework.enterprise.todo.calEventDetail.CalendarEventDetailActivity
import com.tencent.wework.foundation.model.pb.WwCalendar
import java.text.ParseException
import unnamed.CalendarTimeUtil
import unnamed.LayoutDimens
import unnamed.Logger3
import unnamed.WrapCalendarDetail
import unnamed.toUtf8StringAlt

class TridCrossDayLayout : FrameLayout {
    constructor(context: Context) : super(context) {
        initLayoutParams()
    }

    /**
     * Width is LARGE_HEIGHT, the span `setData` divides into seven days; `setData` replaces the
     * height given here with `totalHeight`.
     */
    fun initLayoutParams() {
        setLayoutParams(FrameLayout.LayoutParams(LayoutDimens.LARGE_HEIGHT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        initLayoutParams()
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(context, attr, defStyleAttr) {
        initLayoutParams()
    }

    /**
     * Rebuilds all children on each call, so `totalHeight` is reset and old views are removed
     * first.
     */
    @Throws(ParseException::class)
    fun setData(pos: Int, block: WwCalendar.CalOneDayLayoutBlocks) {
        Logger3.s(logTag, pos.toString())
        totalHeight = 0
        removeAllViews()
        // An empty block writes the cleared height and returns.
        if (WwUtil.isArrayEmpty(block.items)) {
            getLayoutParams().height = totalHeight
            requestLayout()
            return
        }
        for (item in block.items) {
            Logger3.s(
                logTag,
                "###resp: ", item.occurrence.event.subject.toUtf8StringAlt(), WwUtil.hasFlag(item.occurrence.event.flag, 1L)
            )
            val ev: TridCalEventView = TridCalEventView(getContext())
            ev.setOnClickListener(object : OnClickListener {

                // Opens the detail screen for this item's occurrence, passing whether its book
                // type equals detailBookType.
                override fun onClick(v: View?) {
                    CalendarEventDetailActivity.start(getContext(), CalendarEventDetailActivity_Params(item.occurrence,
                        item.occurrence.calendarBook.type == WrapCalendarDetail.Companion.detailBookType(),null,true))
                }
            })
            val padding: Int = LayoutDimens.PADDING

            // Width and x offset are fractions of a week, taken from whole-day start and end times
            val start: Long = CalendarTimeUtil.Companion.getDayIndexOfMillis(item.start * 1000L)
            val start_long: Long = CalendarTimeUtil.Companion.getDayStartMillis(start.toInt())

            val end: Long = CalendarTimeUtil.Companion.getDayIndexOfMillis(item.stop * 1000L)
            val end_long: Long = (CalendarTimeUtil.Companion.getDayStartMillis(end.toInt()) + CalendarTimeUtil.Companion.dayMillis - 1)
            val length = (end_long - start_long).toFloat()

            // Example: an event from day `pos` through day `pos`+2 spans 3 days minus 1 ms, so
            // width is about 3/7 of LARGE_HEIGHT and x is 0.
            var width: Int = (((length / (CalendarTimeUtil.Companion.dayMillis * 7)) * LayoutDimens.LARGE_HEIGHT).toInt())
            var x: Float = (((start_long - CalendarTimeUtil.Companion.getDayStartMillis(pos)).toFloat() / (CalendarTimeUtil.Companion.dayMillis * 7)) * LayoutDimens.LARGE_HEIGHT)
            // An event starting before day `pos` gets a negative x. Its width is cut by that
            // overhang and it is pinned to the left edge, so starting one day early removes 1/7 of
            // LARGE_HEIGHT.
            if (x < 0) {
                width = (width + x).toInt()
                x = 0f
            }
            // Each index is one row of PADDING height; index 2 gives y = 2·PADDING and raises
            // `totalHeight` to at least 3·PADDING.
            val y = item.index * padding
            if (totalHeight < (y + padding)) {
                totalHeight = y + padding
            }
            Logger3.s(logTag, "x: " + x + " y: " + y + "  subject: " + item.occurrence.event.subject.toUtf8StringAlt())
            ev.setAttr(padding, width, x, y.toFloat())
            ev.setData(item.occurrence)
            addView(ev)
        }
        getLayoutParams().height = totalHeight
        requestLayout()
    }

    /**
     * Height of the rows laid out by the last `setData`; zero for an empty block.
     */
    var totalHeight: Int = 0
        private set
    private val logTag: String =
        "TridCrossDayLayout"
}
