/*
 * Shows a list cell with three text views whose content follows the cell data, and on each bind
 * repositions the first two inside their ConstraintLayout parent. Two centering flags choose one
 * of four vertical arrangements, and a left-align flag sets the horizontal bias and left margin of
 * the first text. The views' current layout params are edited and then assigned back, so the new
 * constraints apply on the next layout pass.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.MultiTextCenterCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.IdRes
import unnamed.ItemViewHolder
import unnamed.LayoutIds
import unnamed.observeDataDefault

class CommonMultiTextCenterCell(data: MultiTextCenterCellData) :
    BaseDataCell<MultiTextCenterCellData>(data) {
    override fun createItemView(parent: ViewGroup) = inflateView(LayoutIds.multi_text_center_cell, parent)

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid1Txt).observeDataDefault(data.mid1Text, this)
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid2Txt).observeDataDefault(data.mid2Text, this)
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid3Txt).observeDataDefault(data.mid3Text, this)
        // Safe casts give null when a text's params are not ConstraintLayout ones, and every later
        // write uses ?. so it is then skipped.
        val midTop = viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid1Txt).layoutParams as? ConstraintLayout.LayoutParams
        val midBottom = viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid2Txt).layoutParams as? ConstraintLayout.LayoutParams
        //根据两行文本是否垂直居中调整上下约束
        when {
            // The both-flags case must be tested first, since each single-flag branch below would
            // also match it. Each branch writes all four top and bottom fields, so nothing from an
            // earlier bind of a reused view is left behind.
            data.mid1CenterVertical && data.mid2CenterVertical -> {
                midTop?.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                midTop?.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                midBottom?.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                midBottom?.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            data.mid1CenterVertical -> {
                midTop?.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                midTop?.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                midBottom?.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                // topToTop on mid1Txt's id lines up the top edges of the two texts; it does not
                // place mid2Txt below mid1Txt.
                midBottom?.topToTop = viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid1Txt).id
            }
            data.mid2CenterVertical -> {
                midTop?.run {
                    topToTop = viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid2Txt).id
                }
                midTop?.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                midBottom?.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                midBottom?.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            else -> {
                midTop?.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                midTop?.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                midBottom?.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                midBottom?.topToTop = viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid1Txt).id
            }
        }
        // Bias 0 pushes the text against its left constraint. The margin comes from mid1Text's own
        // margin, or 12 dp through dpToPx when mid1Text or its margin is null. Centering resets
        // the margin to 0, so a margin from a previous bind does not remain.
        if (data.mid1AlignLeft) {
            midTop?.horizontalBias = 0f
            midTop?.leftMargin = data.mid1Text?.margin?.left ?: 12.dpToPx()
        } else {
            midTop?.horizontalBias = 0.5f
            midTop?.leftMargin = 0
        }
        // Assigning the params back makes each view apply the edited constraints.
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid1Txt).layoutParams = midTop
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid2Txt).layoutParams = midBottom
    }
}
