/*
 * Binds a photo-and-text list row: one image, three middle texts and two right-side texts each
 * follow their own field of PhotoTextCellData, and the cell's flags then rewrite ConstraintLayout
 * constraints on the image, the first middle text and the right texts. Because a recycled row
 * keeps the constraints of its last bind, each flag path assigns its constraints again instead of
 * relying on the inflated layout.
 */
package com.tencent.wework.common.list.datalist.cell

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.IdRes
import unnamed.ItemViewHolder
import unnamed.LayoutIds
import unnamed.observeDataDefault

open class CommonPhotoTextCell(data: PhotoTextCellData) : BaseDataCell<PhotoTextCellData>(data) {

    override fun createItemView(parent: ViewGroup) =
        inflateView(LayoutIds.photoTextCell, parent)

    /**
     * Each view subscribes to its data with this cell as owner, and only then are the layout
     * constraints adjusted. In ConstraintLayout.LayoutParams, 0 is PARENT_ID and -1 is UNSET.
     */
    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        val itemView = viewHolder.itemView
        val photoImg = itemView.findViewById<PhotoImageView>(IdRes.photoImg)
        photoImg.observeDataDefault(data.image, this)

        val mid1Txt = itemView.findViewById<ConfigurableTextView>(IdRes.mid1Txt)
        mid1Txt.observeDataDefault(data.midText1, this)

        val mid2Txt = itemView.findViewById<ConfigurableTextView>(IdRes.mid2Txt)
        mid2Txt.observeDataDefault(data.midText2, this)

        val mid3Txt = itemView.findViewById<ConfigurableTextView>(IdRes.mid3Txt)
        mid3Txt.observeDataDefault(data.midText3, this)

        val right1Txt = itemView.findViewById<ConfigurableTextView>(IdRes.right1Txt)
        right1Txt.observeDataDefault(data.rightText1, this)

        val right2Txt = itemView.findViewById<ConfigurableTextView>(IdRes.right2Txt)
        right2Txt.observeDataDefault(data.rightText2, this)

        // 注意该设置写在image设置之后
        if (data.highlighted) {
            val photoImgParams = itemView.findViewById<PhotoImageView>(IdRes.photoImg).layoutParams
                    as ConstraintLayout.LayoutParams
            // Highlighted rows pin the photo's bottom to the parent's bottom; other rows clear
            // that constraint so the image keeps only its remaining anchors.
            photoImgParams.bottomToBottom = 0
            // Assigning layoutParams back makes the view request a new layout with the changed
            // constraint.
            photoImg.layoutParams = photoImgParams
        } else {
            val photoImgParams = itemView.findViewById<PhotoImageView>(IdRes.photoImg).layoutParams
                    as ConstraintLayout.LayoutParams
            photoImgParams.bottomToBottom = -1
            photoImg.layoutParams = photoImgParams
        }

        // 注意该设置写在image设置之后
        val mid1Params: ConstraintLayout.LayoutParams
        // Selectable rows constrain the first middle text to both parent edges, which centres it
        // vertically.
        if (data.selectable) {
            mid1Params = itemView.findViewById<ConfigurableTextView>(IdRes.mid1Txt).layoutParams
                    as ConstraintLayout.LayoutParams
            mid1Params.topToTop = 0
            mid1Params.bottomToBottom = 0
        } else {
            mid1Params = itemView.findViewById<ConfigurableTextView>(IdRes.mid1Txt).layoutParams
                    as ConstraintLayout.LayoutParams
            // Non-selectable rows align the text's top with the parent when highlighted, otherwise
            // with the top of the photo view; the bottom constraint is cleared in both cases.
            mid1Params.topToTop = if (data.highlighted) 0 else IdRes.photoImg
            mid1Params.bottomToBottom = -1
        }
        mid1Txt.layoutParams = mid1Params

        // Without the arrow, the divider flag decides where the first right text sits.
        if (!data.arrowVisible) {
            val right1Params: ConstraintLayout.LayoutParams
            // With a divider, the text is centred in the parent: bottomToTop is cleared and bias
            // 0.5 splits the free space evenly.
            if (data.dividerVisible) {
                right1Params = itemView.findViewById<ConfigurableTextView>(IdRes.right1Txt).layoutParams
                        as ConstraintLayout.LayoutParams
                right1Params.topToTop = 0
                right1Params.bottomToBottom = 0
                right1Params.bottomToTop = -1
                right1Params.verticalBias = 0.5f
            } else {
                right1Params = itemView.findViewById<ConfigurableTextView>(IdRes.right1Txt).layoutParams
                        as ConstraintLayout.LayoutParams
                // Without a divider, the text's top lines up with the first middle text and its
                // bottom sits above the second right text; bias 0 pushes it to the top of that
                // span.
                right1Params.topToTop = IdRes.mid1Txt
                right1Params.bottomToBottom = -1
                right1Params.bottomToTop = IdRes.right2Txt
                right1Params.verticalBias = 0f
            }
            right1Txt.layoutParams = right1Params
        } else {
            // With the arrow shown, both right texts take their top from the parent and use biases
            // 0.7 and 0.8; a bias only moves a view that is constrained on both sides, and the
            // bottom constraints are not changed here.
            val right1Params = itemView.findViewById<ConfigurableTextView>(IdRes.right1Txt).layoutParams
                    as ConstraintLayout.LayoutParams
            right1Params.topToTop = 0
            right1Params.verticalBias = 0.7f
            right1Txt.layoutParams = right1Params

            val right2Params = itemView.findViewById<ConfigurableTextView>(IdRes.right2Txt).layoutParams
                    as ConstraintLayout.LayoutParams
            right2Params.topToTop = 0
            right2Params.verticalBias = 0.8f
            right2Txt.layoutParams = right2Params
        }
    }
}
