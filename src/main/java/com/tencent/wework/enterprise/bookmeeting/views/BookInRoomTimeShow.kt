/*
 * Shows a right-aligned time label beside every second slot of the timeline, stacked at the same
 * row pitch as BookInRoomTimeLine, and recolours the labels for elapsed and selected slots. Labels
 * are built once from each constructor. updateSelection resets every colour, reapplies the elapsed
 * colouring and then the selection, so the selection colour wins where both apply.
 */
package com.tencent.wework.enterprise.bookmeeting.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.bookmeeting.utils.SelectInfo
import kotlin.math.min
import unnamed.Dimens
import unnamed.MeetingTimeSlots
import unnamed.SkinColors

class BookInRoomTimeShow : FrameLayout {
    private var selectInfo: SelectInfo? = null
    private val slotCount = MeetingTimeSlots.slotCount
    /**
     * Grid line plus row height, matching BookInRoomTimeLine, so label i's top margin lands on
     * slot i's top edge.
     */
    private var hourHeight: Float = (WwUtil.getDimension(Dimens.timelineLineWidth) + WwUtil.getDimension(Dimens.timelineRowHeight)).toFloat()
    private var currentPosition = -1
    private var labels = arrayListOf<TextView>()

    constructor(mContext: Context) : super(mContext) {
        initViews()
    }

    constructor(mContext: Context, attrs: AttributeSet?) : super(mContext, attrs) {
        initViews()
    }

    constructor(
        mContext: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(mContext, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        buildLabels()
    }

    private fun buildLabels() {
        removeAllViews()
        labels.clear()
        for (i in 0..slotCount) {
            // Only even slot indexes get a label, so label k stands for slot 2k.
            if (i % 2 == 0) {
                val label = TextView(context)
                label.text = MeetingTimeSlots.formatSlotTime(i)
                label.setTextColor(WwUtil.getColor(SkinColors.timeLabelColor))
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, WwUtil.getDimension(Dimens.timeLabelTextSize).toFloat())
                label.gravity = Gravity.CENTER_VERTICAL
                val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                lp.topMargin = (hourHeight * i).toInt()
                lp.gravity = Gravity.RIGHT
                addView(label, lp)
                labels.add(label)
            }
        }
        // Reapplies any stored selection to the rebuilt labels.
        updateSelection(selectInfo)
    }

    fun updateCurrentPosition(position: Int) {
        currentPosition = position
        if (position >= 0 && labels.size != 0) {
            // Label k covers slot 2k, so position 5 colours labels 0 to 2 (slots 0, 2, 4); min
            // keeps the index inside the list.
            val pos = min(position / 2, labels.size - 1)
            for (i in 0..pos) {
                labels[i].setTextColor(WwUtil.getColor(SkinColors.pastTimeLabelColor))
            }
        }
    }

    fun updateSelection(selectInfo: SelectInfo?) {
        this.selectInfo = selectInfo
        for (label in labels) {
            label.setTextColor(WwUtil.getColor(SkinColors.timeLabelColor))
        }
        updateCurrentPosition(currentPosition)

        if (selectInfo != null && labels.size != 0) {
            // Negative bounds leave only the elapsed colouring.
            if (selectInfo.timeSection.from < 0 || selectInfo.timeSection.to < 0) {
                return
            }
            // Adding 1 before halving rounds up to the next even slot. For example, from 3 and to
            // 6 give labels 2 and 3 (slots 4 and 6). If from lands past to, the loop does nothing.
            val from = min(selectInfo.timeSection.from.plus(1) / 2, labels.size - 1)
            val to = min(selectInfo.timeSection.to.plus(1) / 2, labels.size - 1)
            for (i in from..to) {
                labels[i].setTextColor(WwUtil.getColor(SkinColors.selectedTimeLabelColor))
            }
        }
    }
}
