/*
 * Binds an inflated ConstraintLayout with four text views, two in the middle and two on the right,
 * to four text fields of the data, then changes the constraints of two of them from boolean flags.
 * bottomAligned pins the bottom of the first middle text to the parent. rightCentered decides
 * whether the first right text is centred against the parent or stacked above the second right
 * text. rightArrow picks which of two file-level lambdas sets that view's right edge and margin.
 * Both branches of each flag reset the attributes they touch, so a reused view does not keep the
 * previous cell's layout.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.MultiTextCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes2
import unnamed.LayoutIds5
import unnamed.ViewCacheHolder
import unnamed.observeDataDefault
import unnamed.updateLayoutParam

open class CommonMultiTextCell(data: MultiTextCellData)
    : BaseDataCell<MultiTextCellData>(data) {

    override fun createItemView(parent: ViewGroup): View = inflateView(LayoutIds5.Q, parent)

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        with(viewHolder.itemView) {
            findViewById<ConfigurableTextView>(IdRes2.q3).observeDataDefault(data.mid1Data, this@CommonMultiTextCell)
            findViewById<ConfigurableTextView>(IdRes2.s3).observeDataDefault(data.mid2Data, this@CommonMultiTextCell)
            findViewById<ConfigurableTextView>(IdRes2.b4).observeDataDefault(data.right1Data, this@CommonMultiTextCell)
            findViewById<ConfigurableTextView>(IdRes2.c4).observeDataDefault(data.right2Data, this@CommonMultiTextCell)

            // When bottomAligned is false, UNSET clears the bottom constraint so no
            // bottom-to-parent anchor is left over from an earlier bind.
            findViewById<ConfigurableTextView>(IdRes2.q3).updateLayoutParam<ConstraintLayout.LayoutParams> {
                if (data.bottomAligned) {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                }
            }

            findViewById<ConfigurableTextView>(IdRes2.b4).updateLayoutParam<ConstraintLayout.LayoutParams> {
                // In each branch the other branch's bottom attribute is cleared, so only one
                // bottom anchor is active. Bias 0.5 centres the view between its anchors, and bias
                // 0.0 pushes it to the top of the span that ends at the second right text.
                if(data.rightCentered) {
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    verticalBias = 0.5f
                } else {
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = IdRes2.c4
                    verticalBias = 0.0f
                }
            }

            // With the arrow, the first right text ends 16dp from the parent's right edge. Without
            // it, the text ends 10dp left of the second right text.
            if (data.rightArrow) {
                findViewById<ConfigurableTextView>(IdRes2.b4).updateLayoutParam(showRightArrowParams)
            } else {
                findViewById<ConfigurableTextView>(IdRes2.b4).updateLayoutParam(hideRightArrowParams)
            }
        }
    }
}

/**
 * Ends the first right text at the left edge of the second right text and clears any parent-right
 * anchor. The 10dp margin is converted to pixels each time the lambda runs.
 */
private val hideRightArrowParams: ConstraintLayout.LayoutParams.() -> Unit = {
    rightToLeft = IdRes2.c4
    rightToRight = ConstraintLayout.LayoutParams.UNSET
    rightMargin = dpToPx(10)
}

/**
 * Anchors to the parent's right edge and clears the left-of anchor, so this lambda and
 * hideRightArrowParams never leave both right constraints set, and uses a 16dp margin.
 */
private val showRightArrowParams: ConstraintLayout.LayoutParams.() -> Unit = {
    rightToLeft = ConstraintLayout.LayoutParams.UNSET
    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
    rightMargin = dpToPx(16)
}
