/*
 * A text panel on the cell background colour that shows free/busy information. setMaxLine sets how
 * many lines the panel shows from the height it must fit into, using the cell and quarter-cell
 * dimensions. The text view's own ellipsizing then handles any overflow.
 */
package com.tencent.wework.enterprise.todo.calendarchat.freebusy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.todo.calendarchat.views.EllipsizeTextView
import unnamed.ColorIds
import unnamed.DimenIds
import unnamed.LayoutIds
import unnamed.ViewIds

class FreeBusyExhibitionView : LinearLayout {
    constructor(context: Context) : super(context) {
            this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            this.initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            this.initView()
    }

    fun initView() {
            View.inflate(this.context, LayoutIds.freeBusyExhibitionView, this)
            setBackgroundColor(WwUtil.getColor(ColorIds.cellBackground))
            layoutParams = ViewGroup.LayoutParams(-1, -2)
    }

    fun setInfoText(infoText: String) {
            // The view is looked up as an EllipsizeTextView, but only the TextView text property
            // is set.
            val textView: TextView = this.findViewById<EllipsizeTextView>(ViewIds.infoTxt)
            textView.text = infoText
    }

    // Estimates how many lines of text fit into the given height: two per full cell, half a line per quarter cell.
    fun setMaxLine(containerHeight: Int) {
            var maxLines = 0
            // Worked numbers assume a cell height of 100 and a quarter height of 25. A height of
            // 60 gives 60 / 25 = 2 in integer division, and 2 * 0.5 = 1 line.
            if (containerHeight <= WwUtil.getDimensionPixelSize(DimenIds.cellHeight)) {
                    maxLines = (containerHeight / WwUtil.getDimensionPixelSize(DimenIds.quarterCellHeight) * 0.5).toInt()
            } else {
                    // Rounds the height down to whole cells, so 260 becomes 200.
                    val areaHeightModEachHeight = containerHeight / WwUtil.getDimensionPixelSize(DimenIds.cellHeight) * WwUtil.getDimensionPixelSize(
                            DimenIds.cellHeight)
                    // Continuing the example, 200 / 100 * 2 = 4 lines, plus the 60 left over: 60 /
                    // 25 = 2, and 2 * 0.5 = 1, giving 5 lines.
                    maxLines = (areaHeightModEachHeight / WwUtil.getDimensionPixelSize(DimenIds.cellHeight) * 2 + (containerHeight - areaHeightModEachHeight) / WwUtil.getDimensionPixelSize(
                            DimenIds.quarterCellHeight) * 0.5).toInt()
            }

            // Small or zero heights would give 0 lines. The floor keeps at least one line visible.
            if (maxLines < 1) {
                    maxLines = 1
            }
            val targetTextView: TextView = this.findViewById<EllipsizeTextView>(ViewIds.infoTxt)
            targetTextView.maxLines = maxLines
    }
}
