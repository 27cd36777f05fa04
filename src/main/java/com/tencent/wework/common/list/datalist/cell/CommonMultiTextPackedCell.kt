/*
 * Shows a list cell with two middle texts, two right texts, a right image and a foldable text,
 * each bound to a field of the cell data, and rewires ConstraintLayout constraints on every bind.
 * When fold text is present, it takes the place of both right texts. Flags then decide whether the
 * first middle text and the first right text are vertically centered, and whether the first right
 * text spans the parent or sits between mid1Txt and right2Txt. Last, the right edge of the second
 * middle text is attached to the first right-side view that the data provides.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.MultiTextPackedCellData
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.msg.views.FolderTextView
import unnamed.IdRes
import unnamed.ItemViewHolder
import unnamed.LayoutIds
import unnamed.observeDataDefault
import unnamed.updateLayoutParam

class CommonMultiTextPackedCell(data: MultiTextPackedCellData) :
    BaseDataCell<MultiTextPackedCellData>(data) {
    override fun createItemView(parent: ViewGroup) = inflateView(LayoutIds.multi_text_packed_cell, parent)

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid1Txt).observeDataDefault(data.mid1Text, this)
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid2Txt).observeDataDefault(data.mid2Text, this)
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.right1Txt).observeDataDefault(data.right1Text, this)
        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.right2Txt).observeDataDefault(data.right2Text, this)
        viewHolder.itemView.findViewById<ImageView>(IdRes.rightImg).observeDataDefault(data.rightImage, this)

        viewHolder.itemView.findViewById<FolderTextView>(IdRes.click4More).observeDataDefault(data.foldText,this)
        // This block runs only when foldText is non-null. It sets click4More's text directly, in
        // addition to the observeDataDefault binding above.
        data.foldText?.let { foldData ->

            //有折叠文本时隐藏右侧文本，显示可折叠文本
            viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.right1Txt).run {
                visibility = View.GONE
            }
            viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.right2Txt).run {
                visibility = View.GONE
            }
            viewHolder.itemView.findViewById<FolderTextView>(IdRes.click4More).run {
                visibility = View.VISIBLE
                viewHolder.itemView.findViewById<FolderTextView>(IdRes.click4More).setEnableFold(true)
                text = foldData.text
            }
        }


        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid1Txt).apply {
            // This is a hard cast, so it throws if mid1Txt's params are not ConstraintLayout ones.
            // Anchoring the bottom to the parent lets the text center vertically, and UNSET
            // removes that bottom anchor.
            val midLayoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            if (data.mid1CenterVertical) {
                midLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                midLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
            this.layoutParams = midLayoutParams
        }

        viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.right1Txt).apply {
            val leftTextParams = this.layoutParams as ConstraintLayout.LayoutParams
            // When centered, right1Txt is anchored to the parent bottom with bias 0.5. Otherwise
            // its bottom is tied to right2Txt's top, and bias 0 keeps it at the top of that range,
            // so the two right texts stack.
            if (data.right1CenterVertical) {
                leftTextParams.bottomToTop  = ConstraintLayout.LayoutParams.UNSET
                leftTextParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                leftTextParams.verticalBias = 0.5f
            } else {
                leftTextParams.bottomToTop = IdRes.right2Txt
                leftTextParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                leftTextParams.verticalBias = 0f
            }
            this.layoutParams = leftTextParams
        }

        // Each branch sets all four horizontal fields and replaces what the other branch may have
        // left on a reused view. The centered case uses the parent on both sides; the other case
        // uses the gap between mid1Txt and right2Txt.
        if (data.right1CenterHorizontal) {
            viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.right1Txt).updateLayoutParam<ConstraintLayout.LayoutParams> {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                leftToRight = ConstraintLayout.LayoutParams.UNSET
                rightToLeft = ConstraintLayout.LayoutParams.UNSET
            }
        } else {
            viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.right1Txt).updateLayoutParam<ConstraintLayout.LayoutParams> {
                leftToLeft = ConstraintLayout.LayoutParams.UNSET
                rightToRight = ConstraintLayout.LayoutParams.UNSET
                leftToRight = IdRes.mid1Txt
                rightToLeft = IdRes.right2Txt
            }
        }



        when {
            // The first non-null of right1Text, foldText and rightImage picks the view that
            // mid2Txt's right edge attaches to. For example, with both right1Text and rightImage
            // set, right1Txt is used. When all three are null, rightToLeft keeps whatever value it
            // already held.
            data.right1Text != null -> {
                viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid2Txt).updateLayoutParam<ConstraintLayout.LayoutParams> {
                    rightToLeft = IdRes.right1Txt
                }
            }
            data.foldText != null -> {
                viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid2Txt).updateLayoutParam<ConstraintLayout.LayoutParams> {
                    rightToLeft = IdRes.click4More
                }
            }

            data.rightImage != null -> {
                viewHolder.itemView.findViewById<ConfigurableTextView>(IdRes.mid2Txt).updateLayoutParam<ConstraintLayout.LayoutParams> {
                    rightToLeft = IdRes.rightImg
                }
            }
        }
    }
}
