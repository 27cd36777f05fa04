/*
 * Lays hour labels over a row of slot rectangles. setRects stores the rectangles and rebuilds the
 * labels, setting each label's start margin to a rectangle's left edge so the text lines up with
 * its slot. How many slots each label spans depends on the screen width compared with the measured
 * width of a two-digit number.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.DensityUtil
import unnamed.MeetingTimeSlots
import unnamed.ResourceIds10

class BookMeetingItemTimeShow @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var rects: Array<RectF>? = null

    private val slotCount= MeetingTimeSlots.slotCount

    private val labels = ArrayList<TextView>()

    init {
        initialize()
    }

    fun initialize() {

    }

    private fun buildLabels() {
        // With too few rectangles the old labels are left in place; at least slotCount are needed
        // because the loop reads indices up to slotCount - 1.
        if (rects == null || rects!!.size < slotCount) return

        removeAllViews()
        labels.clear()

        val widthDp = (DensityUtil.px2dp(context, WwUtil.getScreenWidth())-32)/24

        val textView = ConfigurableTextView(context)
        textView.setTextSize(11f)
        val textWidth = textView.paint.measureText("24").toInt()

        // For example, a 392 dp screen gives (392 - 32) / 24 = 15 dp; with 7 dp of text the spare
        // 8 dp exceeds 3, so every second slot gets a label, otherwise every fourth.
        val dperslot = if ((widthDp - DensityUtil.px2dp(context, textWidth)) > 3) 2 else 4

        // The range includes slotCount, so one extra label closes the row at the right edge of the
        // last rectangle.
        for (i in 0..slotCount) {
            if ((i % dperslot) == 0) {
                val textView = TextView(context)
                textView.text = (MeetingTimeSlots.slotToTime(i) / 3600).toString()
                textView.setTextColor(WwUtil.getColor(ResourceIds10.timeLabelText))
                textView.setTextSize(11f);
                textView.gravity = Gravity.CENTER_VERTICAL
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                if (i == slotCount) {
                    params.marginStart = rects!![slotCount - 1].right.toInt()
                }else{
                    params.marginStart = rects!![i].left.toInt()
                }
                addView(textView, params)
                labels.add(textView);
            }
        }
    }

    public fun setRects(rectArray: Array<RectF>) {
        this.rects = rectArray
        buildLabels()
    }

}
